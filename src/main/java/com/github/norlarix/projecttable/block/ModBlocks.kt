/*
 * Registers the project table block, plus an item for it under the same identifier, then builds
 * the entity type bound to that block. PROJECT_TABLE_ENTITY_TYPE reads PROJECT_TABLE, so the block
 * must be declared first.
 */
package com.github.norlarix.projecttable.block

import com.github.norlarix.projecttable.ProjectTable
import com.github.norlarix.projecttable.block.entity.ProjectTableBlockEntity
import net.fabricmc.fabric.api.item.v1.FabricItemSettings
import net.minecraft.class_1747
import net.minecraft.class_2248
import net.minecraft.class_2378
import net.minecraft.class_2591

/**
 * When asked for, the item is registered before the block under the shared id, and the registered
 * block is returned typed as T.
 */
internal fun <T: class_2248> register(block: T, name: String, shouldRegisterItem: Boolean): T {
    val resourceLocation = ProjectTable.id(name)
    if (shouldRegisterItem) {
        val blockItem = class_1747(block, FabricItemSettings())
        class_2378.method_10230(class_2378.field_11142, resourceLocation, blockItem)
    }
    return class_2378.method_10230(class_2378.field_11146, resourceLocation, block)
}

object ModBlocks {
    val PROJECT_TABLE = register(ProjectTableBlock(), "project_table", true)

    val PROJECT_TABLE_ENTITY_TYPE = class_2591(::ProjectTableBlockEntity, setOf(PROJECT_TABLE), null)
}
