/*
 * Copies stacks between a class_1263 container and a class_2371 list, slot by slot by index, in
 * either direction.
 */
package com.github.norlarix.projecttable.utils

import net.minecraft.class_1263
import net.minecraft.class_1799
import net.minecraft.class_2371

fun containerToNonNullList(container: class_1263): class_2371<class_1799> {
    // The list is built with the container's slot count and class_1799.field_8037 as its default
    // element, so every index the loop writes already exists.
    val inventory = class_2371.method_10213(container.method_5439(), class_1799.field_8037)
    for (i in 0 until container.method_5439()) {
        inventory[i] = container.method_5438(i)
    }
    return inventory
}

fun nonNullListIntoContainer(container: class_1263, nonNullList: class_2371<class_1799>) {
    // Only indices present on both sides are written: a 5-element list into a 3-slot container
    // sets slots 0 to 2, and extra container slots stay untouched.
    for (i in 0 until nonNullList.size.coerceAtMost(container.method_5439())) {
        container.method_5447(i, nonNullList[i])
    }
}
