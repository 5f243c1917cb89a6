/*
 * Holds the table's inventory, saves and loads it through NBT tags, and opens
 * ProjectTableScreenHandler for players. Container calls go through DelegatedContainer to the
 * simple container. A listener on that container marks the entity changed on every edit.
 * Automation rules read the config on each query, but the slot count is fixed when the entity is
 * built.
 */
package com.github.norlarix.projecttable.block.entity

import com.github.norlarix.projecttable.block.ModBlocks
import com.github.norlarix.projecttable.client.screen.ProjectTableScreenHandler
import com.github.norlarix.projecttable.config.ProjectTableConfig
import com.github.norlarix.projecttable.utils.DelegatedContainer
import com.github.norlarix.projecttable.utils.containerToNonNullList
import com.github.norlarix.projecttable.utils.nonNullListIntoContainer
import net.minecraft.class_1262
import net.minecraft.class_1263
import net.minecraft.class_1277
import net.minecraft.class_1278
import net.minecraft.class_1657
import net.minecraft.class_1661
import net.minecraft.class_1703
import net.minecraft.class_1799
import net.minecraft.class_2338
import net.minecraft.class_2350
import net.minecraft.class_2371
import net.minecraft.class_2487
import net.minecraft.class_2561
import net.minecraft.class_2588
import net.minecraft.class_2624
import net.minecraft.class_2680
import net.minecraft.class_3914

class ProjectTableBlockEntity(pos: class_2338, state: class_2680)
    : class_2624(ModBlocks.PROJECT_TABLE_ENTITY_TYPE, pos, state), DelegatedContainer, class_1278 {

    // The first 9 slots form the crafting grid, the rest is storage
    private val items: class_1277 = class_1277(
        (1 + ProjectTableConfig.EXTRA_STORAGE_ROWS.get()) * 9
    )

    init {
        // Without this listener, edits would not mark the entity for saving.
        items.method_5489 { method_5431() }
    }

    override fun method_11007(tag: class_2487) {
        super.method_11007(tag)
        class_1262.method_5426(tag, containerToNonNullList(items))
    }

    override fun method_11014(tag: class_2487) {
        super.method_11014(tag)
        // A fresh list sized to the current container is filled from the tag. Slots absent from
        // the tag load as empty.
        val inventory = class_2371.method_10213(items.method_5439(), class_1799.field_8037)
        class_1262.method_5429(tag, inventory)
        nonNullListIntoContainer(items, inventory)
    }

    /**
     * Compares squared distances, so the player must be within 5 blocks of the block's centre.
     */
    override fun method_5443(player: class_1657): Boolean =
        player.method_19538().method_1028(
            method_11016().method_10263() + 0.5,
            method_11016().method_10264() + 0.5,
            method_11016().method_10260() + 0.5
        ) < 5.0 * 5.0

    override fun method_5494(side: class_2350): IntArray =
        if (ProjectTableConfig.STORAGE_INTERACTIONS.get()) {
            if (ProjectTableConfig.INSERT_INTO_GRID.get()) {
                IntArray(items.method_5439()) { it }
            } else {
                // Example: with 27 slots, this exposes indices 9 to 26, which is 18 entries.
                IntArray(items.method_5439() - 9) { it + 9 }
            }
        } else {
            IntArray(0)
        }

    /**
     * With grid insertion on, the field_11036 side feeds only the grid, and every other side,
     * including a null direction, feeds only storage.
     */
    override fun method_5492(index: Int, itemStack: class_1799, direction: class_2350?): Boolean =
        if (!ProjectTableConfig.STORAGE_INTERACTIONS.get()) {
            false
        } else if (index < 9) {
            ProjectTableConfig.INSERT_INTO_GRID.get() && direction == class_2350.field_11036
        } else if (ProjectTableConfig.INSERT_INTO_GRID.get()) {
            direction != class_2350.field_11036
        } else {
            // Index is not in the crafting grid, direction is irrelevant
            true
        }

    /**
     * Extraction ignores direction and never touches the grid.
     */
    override fun method_5493(index: Int, stack: class_1799, direction: class_2350): Boolean =
        if (!ProjectTableConfig.STORAGE_INTERACTIONS.get()) {
            false
        } else {
            index >= 9
        }

    override val delegateContainer: class_1263
        get() = items

    override fun method_17823(): class_2561 =
        class_2588(method_11010().method_26204().method_9539())

    /**
     * The access object ties the menu's checks to this entity's level and position.
     */
    override fun method_5465(containerId: Int, inventory: class_1661): class_1703 =
        ProjectTableScreenHandler(containerId, inventory, this, class_3914.method_17392(inventory.field_7546.field_6002, method_11016()))

}
