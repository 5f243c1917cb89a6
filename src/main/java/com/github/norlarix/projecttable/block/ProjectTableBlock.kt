/*
 * Defines the table block. It creates a ProjectTableBlockEntity for each placed block and opens
 * that entity's menu when a player uses it. When it is replaced by a different block, it scatters
 * the stored items. It also reports a comparator signal taken from the entity's contents.
 */
package com.github.norlarix.projecttable.block

import com.github.norlarix.projecttable.block.entity.ProjectTableBlockEntity
import net.minecraft.class_1264
import net.minecraft.class_1268
import net.minecraft.class_1269
import net.minecraft.class_1657
import net.minecraft.class_1703
import net.minecraft.class_1937
import net.minecraft.class_2237
import net.minecraft.class_2338
import net.minecraft.class_2464
import net.minecraft.class_2498
import net.minecraft.class_2586
import net.minecraft.class_2680
import net.minecraft.class_3614
import net.minecraft.class_3965
import net.minecraft.class_4970

class ProjectTableBlock : class_2237(
    class_4970.class_2251.method_9637(class_3614.field_15932).method_9626(class_2498.field_11547).method_9632(2.5F)
) {
    override fun method_10123(pos: class_2338, state: class_2680): class_2586 =
        ProjectTableBlockEntity(pos, state)

    // Blocks with entities render nothing by default, so the model has to be requested explicitly
    @Deprecated(
        "Deprecated in Java",
        ReplaceWith("render_type in model json")
    )
    override fun method_9604(state: class_2680): class_2464 =
        class_2464.field_11458

    @Deprecated("Deprecated in Java")
    override fun method_9534(state: class_2680, level: class_1937, pos: class_2338, player: class_1657, hand: class_1268, hit: class_3965): class_1269 {
        // Only the server side asks the state for a menu provider and opens it; a null provider
        // opens nothing. Both sides return the same result.
        if (!level.method_8608()) {
            state.method_26196(level, pos)
                ?.let { player.method_17355(it) }
        }
        return class_1269.field_5812
    }

    @Deprecated("Deprecated in Java")
    override fun method_9536(state: class_2680, level: class_1937, pos: class_2338, newState: class_2680, isMoving: Boolean) {
        // Comparing blocks rather than states keeps the inventory across state changes of this
        // same block. Only a real replacement or removal drops the items and notifies neighbours
        // so comparator readings refresh.
        if (state.method_26204() != newState.method_26204()) {
            val be = level.method_8321(pos)
            if (be is ProjectTableBlockEntity) {
                class_1264.method_5451(level, pos, be)
                level.method_8455(pos, this)
            }
        }
        // Called after scattering, so the entity is still readable while its items drop.
        super.method_9536(state, level, pos, newState, isMoving)
    }

    @Deprecated(
        "Deprecated in Java",
        ReplaceWith("true")
    )
    override fun method_9498(state: class_2680): Boolean =
        true

    @Deprecated(
        "Deprecated in Java",
        ReplaceWith(
            "AbstractContainerMenu.getRedstoneSignalFromBlockEntity(level.getBlockEntity(pos))",
            "net.minecraft.world.inventory.AbstractContainerMenu"
        )
    )
    /**
     * The signal level is derived from how full the entity's slots are, using the shared menu
     * helper.
     */
    override fun method_9572(state: class_2680, level: class_1937, pos: class_2338): Int =
        class_1703.method_7608(level.method_8321(pos))
}
