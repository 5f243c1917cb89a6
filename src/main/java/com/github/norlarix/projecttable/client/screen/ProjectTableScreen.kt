/*
 * Builds a container screen whose height grows by 18 px for each configured extra storage row,
 * with a class_507 instance alongside it. Construction and method_25426 both derive the height and
 * the second label's y from ProjectTableConfig.EXTRA_STORAGE_ROWS. method_25426 then lets
 * recipeBook decide the horizontal offset field_2776 and adds a toggle button placed relative to
 * it. Rendering, ticks and clicks all forward to recipeBook. When narrow is true and method_2605
 * returns true, super.method_25394 and unclaimed super clicks are bypassed.
 */
package com.github.norlarix.projecttable.client.screen

import com.github.norlarix.projecttable.ProjectTable
import com.github.norlarix.projecttable.config.ProjectTableConfig
import com.mojang.blaze3d.systems.RenderSystem
import net.minecraft.class_1661
import net.minecraft.class_1713
import net.minecraft.class_1735
import net.minecraft.class_2561
import net.minecraft.class_2960
import net.minecraft.class_344
import net.minecraft.class_4185
import net.minecraft.class_4587
import net.minecraft.class_465
import net.minecraft.class_507
import net.minecraft.class_518

class ProjectTableScreen(handler: ProjectTableScreenHandler, inventory: class_1661, title: class_2561) :
    class_465<ProjectTableScreenHandler>(handler, inventory, title), class_518 {

    /**
     * One instance is kept for the screen's life, and method_2659 hands out this same object.
     */
    private val recipeBook = class_507()
    /**
     * Set in method_25426 when field_22789 is below 379; together with method_2605 it selects the
     * alternate render and click paths.
     */
    private var narrow = false
    /**
     * Holds the last value of field_2797.method_37421() seen by method_37432; starting at -1 makes
     * the first tick take the refresh branch unless the revision itself is -1.
     */
    private var lastRevision = -1


    init {
        // Keeping the normal inventory width of 176px
        field_2792 = 176
        // The possible rows of the config + all variable positions
        field_2779 = 179 + ProjectTableConfig.EXTRA_STORAGE_ROWS.get() * 18

        // Worked example: with 2 extra rows the height is 179 + 36 = 215, so this y is 122, which
        // keeps the label 93 px above the bottom edge.
        field_25270 = field_2779 - 93
        field_25267 = 29

    }

    companion object {
        private val texture = ProjectTable.id("textures/gui/projecttable.png")
        private val recipeButtonTexture = class_2960("textures/gui/recipe_button.png")

    }

    override fun method_25426() {
        super.method_25426()
        narrow = field_22789 < 379
        // Repeats the init calculation so the height reflects the config value at each call; it
        // has to come before field_25270 is derived from it.
        field_2779 = 179 + ProjectTableConfig.EXTRA_STORAGE_ROWS.get() * 18
        field_25270 = field_2779 - 93

        // When field_22787 is null, everything below is skipped: no recipe book setup, no toggle
        // button, and field_2776 is not set here.
        field_22787?.also {
            recipeBook.method_2597(field_22789, field_22790, it, narrow, field_2797)
            field_2776 = recipeBook.method_2595(field_22789, field_2792)
            method_37060(recipeBook)
            method_20085(recipeBook)
            method_37063(
                class_344(
                    field_2776 + 5,
                    field_2800 + 34,
                    20,
                    18,
                    0,
                    0,
                    19,
                    recipeButtonTexture,
                    { button: class_4185 ->
                        recipeBook.method_2579()
                        recipeBook.method_2591()
                        // After toggling, field_2776 is recomputed and the button is moved to
                        // match; otherwise the button would keep its old x while the panel shifts.
                        field_2776 = recipeBook.method_2595(field_22789, field_2792)
                        button.field_22760 = field_2776 + 5
                        button.field_22761 = field_2800 + 34
                    }
                ))
        }
    }

    override fun method_37432() {
        // Refresh the recipe book whenever the handler's revision number changes
        if (lastRevision != field_2797.method_37421()) {
            lastRevision = field_2797.method_37421()

            // The revision is recorded either way, so a change seen while method_2605 is false
            // does not cause a later refresh.
            if (recipeBook.method_2605()) {
                recipeBook.method_2587()
            }
        }

        recipeBook.method_2590()
    }

    override fun method_25394(poseStack: class_4587, mouseX: Int, mouseY: Int, partialTicks: Float) {
        method_25420(poseStack)
        // In this branch super.method_25394 is never called, so only the background and recipeBook
        // are drawn.
        if (recipeBook.method_2605() && narrow) {
            // When narrow draw the background first and only draw the layout afterwards
            method_2389(poseStack, partialTicks, mouseX, mouseY)
            recipeBook.method_25394(poseStack, mouseX, mouseY, partialTicks)
        } else {
            recipeBook.method_25394(poseStack, mouseX, mouseY, partialTicks)
            super.method_25394(poseStack, mouseX, mouseY, partialTicks)
            recipeBook.method_2581(poseStack, field_2776, field_2800, true, partialTicks)
        }

        // Both branches end here, so method_2380 and recipeBook.method_2601 always draw last.
        method_2380(poseStack, mouseX, mouseY)
        recipeBook.method_2601(poseStack, field_2776, field_2800, mouseX, mouseY)
    }

    override fun method_2389(poseStack: class_4587, partialTick: Float, mouseX: Int, mouseY: Int) {
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f)
        RenderSystem.setShaderTexture(0, texture)
        val baseOffsetX = field_2776
        // The vertical position centres field_2779 within field_22790 instead of reading
        // field_2800, while x comes from field_2776.
        val baseOffsetY = (field_22790 - field_2779) / 2
        // draw the crafting/output/player-inv GUI outline
        method_25302(poseStack, baseOffsetX, baseOffsetY, 0, 0,
            field_2792, 83
        )

        // draw extra rows
        for(i in 0..<ProjectTableConfig.EXTRA_STORAGE_ROWS.get()) {
            // Each extra row repeats the 18 px strip at v=83. The 96 px part from v=101 follows,
            // giving 83 + 18n + 96 = 179 + 18n, which equals field_2779. For 2 rows, the strips
            // sit at +83 and +101, and the last part runs to 215.
            method_25302(poseStack, baseOffsetX, baseOffsetY + 83 + i * 18, 0,  83, field_2792, 18)
        }

        // draw normal player inventory
        method_25302(poseStack, baseOffsetX,
            baseOffsetY + 83 + ProjectTableConfig.EXTRA_STORAGE_ROWS.get() * 18, 0, 101,
            field_2792, 96
        )
    }

    override fun method_2388(poseStack: class_4587, mouseX: Int, mouseY: Int) {
        // The second label's y is the value derived from the height, so it moves down with extra
        // rows.
        field_22793.method_30883(poseStack, field_22785, field_25267.toFloat(), field_25268.toFloat(), 4210752)
        field_22793.method_30883(poseStack, field_29347, field_25269.toFloat(), field_25270.toFloat(), 4210752)
    }

    override fun method_2378(x: Int, y: Int, width: Int, height: Int, pointX: Double, pointY: Double): Boolean {
        // Returns false whenever narrow is true and method_2605 returns true, without consulting
        // super.
        return (!narrow || !recipeBook.method_2605()) && super.method_2378(x, y, width, height, pointX, pointY)
    }

    override fun method_25402(mouseX: Double, mouseY: Double, button: Int): Boolean {
        // recipeBook sees the click first; if it takes the click, it becomes the focused element.
        if (recipeBook.method_25402(mouseX, mouseY, button)) {
            method_25395(recipeBook)
            return true
        } else {
            // When narrow is true and method_2605 returns true, unclaimed clicks are swallowed
            // here and never reach super.
            return if (narrow && recipeBook.method_2605()) true else super.method_25402(mouseX, mouseY, button)
        }
    }

    override fun method_2381(
        mouseX: Double,
        mouseY: Double,
        left: Int,
        top: Int,
        button: Int
    ): Boolean {
        // True when the point lies outside the field_2792 by field_2779 rectangle at (left, top);
        // the right and bottom edges count as outside.
        val outside: Boolean = mouseX < left
                || mouseY < top
                || mouseX >= left + field_2792
                || mouseY >= top + field_2779
        // Both conditions must hold, so a point inside the rectangle yields false whatever
        // recipeBook reports.
        return recipeBook.method_2598(mouseX, mouseY, field_2776, field_2800, field_2792, field_2779, button) && outside
    }

    override fun method_2383(slot: class_1735?, invSlot: Int, clickData: Int, actionType: class_1713) {
        // super runs first, then recipeBook receives the slot, which may be null.
        super.method_2383(slot, invSlot, clickData, actionType)
        recipeBook.method_2600(slot)
    }

    override fun method_16891() {
        recipeBook.method_2592()
    }

    override fun method_25432() {
        // recipeBook.method_2607 runs before super.method_25432.
        recipeBook.method_2607()
        super.method_25432()
    }

    override fun method_2659(): class_507 {
        return recipeBook
    }

}
