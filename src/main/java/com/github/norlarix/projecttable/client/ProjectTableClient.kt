/*
 * At client initialization, passes PROJECT_TABLE_SCREEN_HANDLER_TYPE and a reference to the
 * ProjectTableScreen constructor to class_3929.method_17542, then logs one info line.
 */
package com.github.norlarix.projecttable.client

import com.github.norlarix.projecttable.ProjectTable
import com.github.norlarix.projecttable.client.screen.ProjectTableScreen
import net.fabricmc.api.ClientModInitializer
import net.minecraft.class_3929

object ProjectTableClient : ClientModInitializer {
    override fun onInitializeClient() {
        class_3929.method_17542(ProjectTable.PROJECT_TABLE_SCREEN_HANDLER_TYPE, ::ProjectTableScreen)
        ProjectTable.logger.info("{} client initialized", "Project Table")
    }
}
