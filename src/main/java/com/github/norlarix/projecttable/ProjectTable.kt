/*
 * Starts the mod when the loader calls onInitialize. The config is read first. Then the table's
 * block entity type and its menu type are registered under the single id project_table in this
 * mod's namespace, and the items are initialized.
 */
package com.github.norlarix.projecttable

import com.github.norlarix.projecttable.block.ModBlocks
import com.github.norlarix.projecttable.client.screen.ProjectTableScreenHandler
import com.github.norlarix.projecttable.config.ProjectTableConfig
import com.github.norlarix.projecttable.item.ModItems
import net.fabricmc.api.ModInitializer
import net.minecraft.*
import org.slf4j.LoggerFactory

object ProjectTable : ModInitializer {
    const val MOD_ID = "projecttable"
    val logger = LoggerFactory.getLogger(MOD_ID)

    /**
     * Only a sync id and an inventory reach this factory, so each menu built here gets its own
     * container, sized by the config at that moment, and the default context.
     */
    val PROJECT_TABLE_SCREEN_HANDLER_TYPE = class_3917 { syncId, inventory -> ProjectTableScreenHandler(syncId, inventory) }

    fun id(path: String) = class_2960(MOD_ID, path)

    override fun onInitialize() {
        ProjectTableConfig.load()
        // Reading ModBlocks registers the block and its item
        class_2378.method_10230(class_2378.field_11137, id("project_table"), ModBlocks.PROJECT_TABLE_ENTITY_TYPE)
        class_2378.method_10230(class_2378.field_17429, id("project_table"), PROJECT_TABLE_SCREEN_HANDLER_TYPE)
        ModItems.initialize()
        logger.info("{} initialized", "Project Table")
    }
}
