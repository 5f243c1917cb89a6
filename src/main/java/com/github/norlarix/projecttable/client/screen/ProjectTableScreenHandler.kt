/*
 * Runs the table's crafting menu over one container: container slots 0 to 8 form the 3x3 grid, the
 * rest are storage, and the result sits in a separate one-slot inventory. Each grid change goes
 * through craftingGrid, which writes the container and calls method_7609, and that call sets the
 * result from the first matching crafting recipe or clears it. Menu slots run result (0), grid (1
 * to 9), storage (10 up to storageEnd), then 27 main inventory slots and 9 hotbar slots. Quick
 * moves and the recipe book members rely on that order.
 */
package com.github.norlarix.projecttable.client.screen

import com.github.norlarix.projecttable.ProjectTable
import com.github.norlarix.projecttable.config.ProjectTableConfig
import net.minecraft.*

// Slots: the result, the grid, the container's storage, the player's inventory, the hotbar
class ProjectTableScreenHandler(
    syncId: Int,
    playerInventory: class_1661,
    private val container: class_1263 = class_1277((1 + ProjectTableConfig.EXTRA_STORAGE_ROWS.get()) * 9),
    private val context: class_3914 = class_3914.field_17304
) : class_1729<class_1715>(ProjectTable.PROJECT_TABLE_SCREEN_HANDLER_TYPE, syncId) {

    private val player = playerInventory.field_7546
    private val result = class_1277(1)

    // The grid is the container's slots 0..8; class_1715's own list stays empty, so nothing reads it
    private val craftingGrid = object : class_1715(this, 3, 3) {
        // Only these three members are routed to the container, and each write or removal
        // recomputes the result. Changes made to the container directly, not through this grid,
        // leave the result as it was.
        override fun method_5438(slot: Int) = container.method_5438(slot)
        override fun method_5434(slot: Int, amount: Int) = container.method_5434(slot, amount).also { method_7609(this) }
        override fun method_5447(slot: Int, stack: class_1799) {
            container.method_5447(slot, stack)
            method_7609(this)
        }
    }

    // This is the menu index one past the last storage slot: one result slot plus the container
    // size. With two extra rows the container has 27 slots, giving 28, so the player's slots are
    // 28 to 63.
    private val storageEnd = 1 + container.method_5439()

    init {
        method_7621(class_1734(player, craftingGrid, result, 0, 124, 35))
        for (i in 0 until 9) method_7621(class_1735(craftingGrid, i, 30 + i % 3 * 18, 17 + i / 3 * 18))
        // One 18px strip per extra row below the 83px top part
        for (i in 9 until container.method_5439()) method_7621(class_1735(container, i, 8 + i % 9 * 18, 84 + (i / 9 - 1) * 18))
        // For a 27-slot container this is 98 + 2 × 18 = 134, and the hotbar sits 58 lower, at 192.
        val inventoryTop = 98 + (container.method_5439() / 9 - 1) * 18
        for (i in 0 until 27) method_7621(class_1735(playerInventory, 9 + i, 8 + i % 9 * 18, inventoryTop + i / 9 * 18))
        for (i in 0 until 9) method_7621(class_1735(playerInventory, i, 8 + i * 18, inventoryTop + 58))
        method_7609(craftingGrid)
    }

    override fun method_7609(inventory: class_1263) {
        super.method_7609(inventory)
        // The default context runs nothing, so a menu built without a world, as through the
        // registered type, never fills its result itself.
        context.method_17393 { world, _ ->
            val recipe = world.method_8433().method_8132(class_3956.field_17545, craftingGrid, world)
            result.method_5447(0, recipe.map { it.method_8116(craftingGrid) }.orElse(class_1799.field_8037))
        }
    }

    override fun method_7597(player: class_1657) = container.method_5443(player)

    override fun method_7601(player: class_1657, index: Int): class_1799 {
        val slot = field_7761[index]
        val stack = slot.method_7677()
        // The result moves only where an empty slot takes it whole
        if (stack.method_7960() || index == 0 && field_7761.drop(storageEnd).none { it.method_7677().method_7960() }) return class_1799.field_8037
        val original = stack.method_7972()
        // From the result, grid or storage, the stack goes to the player's slots, starting at the
        // hotbar end only for the result. From the player, it goes to storage first; if nothing
        // fits there, it moves between main inventory and hotbar. A partial move counts as moved.
        val moved = when {
            index < storageEnd -> method_7616(stack, storageEnd, field_7761.size, index == 0)
            method_7616(stack, 10, storageEnd, false) -> true
            index < storageEnd + 27 -> method_7616(stack, storageEnd + 27, field_7761.size, false)
            else -> method_7616(stack, storageEnd, storageEnd + 27, false)
        }
        if (!moved) return class_1799.field_8037
        slot.method_7673(stack)
        slot.method_7667(player, original)
        return original
    }

    override fun method_7654(finder: class_1662) = (0 until 9).forEach { finder.method_7404(container.method_5438(it)) }

    override fun method_7657() = (0 until 9).forEach { craftingGrid.method_5447(it, class_1799.field_8037) }

    override fun method_7652(recipe: class_1860<in class_1715>) = recipe.method_8115(craftingGrid, player.field_6002)

    override fun method_7655() = 0

    override fun method_7653() = 3

    override fun method_7656() = 3

    override fun method_7658() = 10

    override fun method_30264() = class_5421.field_25763

    override fun method_32339(index: Int) = index != method_7655()
}
