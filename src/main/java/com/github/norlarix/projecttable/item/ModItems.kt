/*
 * Provides an empty initialize hook and a helper that passes an item to class_2378.method_10230
 * under a ProjectTable id.
 */
package com.github.norlarix.projecttable.item

import com.github.norlarix.projecttable.ProjectTable
import net.minecraft.class_1792
import net.minecraft.class_2378

object ModItems {
    fun initialize() {}
}

fun <T : class_1792> register(item: T, id: String): T = class_2378.method_10230(class_2378.field_11142, ProjectTable.id(id), item)
