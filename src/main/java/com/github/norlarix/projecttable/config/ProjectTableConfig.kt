/*
 * Keeps settings from a properties file. Each Supplier reads the loaded properties on every get,
 * and load clears them first, so keys absent from the newest file fall back to their defaults.
 */
package com.github.norlarix.projecttable.config

import java.io.File
import java.util.Properties
import java.util.function.Supplier

// config/projecttable.properties in the game's folder; a missing file or key keeps the default
object ProjectTableConfig {
    private val properties = Properties()

    val EXTRA_STORAGE_ROWS = Supplier { properties.getProperty("extraStorageRows")?.toInt() ?: 2 }
    val STORAGE_INTERACTIONS = Supplier { properties.getProperty("storageInteractions")?.toBoolean() ?: true }
    val INSERT_INTO_GRID = Supplier { properties.getProperty("insertIntoGrid")?.toBoolean() ?: false }

    fun load(file: File = File("config", "projecttable.properties")) {
        properties.clear()
        if (file.isFile) file.reader().use(properties::load)
    }
}
