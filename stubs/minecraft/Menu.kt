// Stand-in for Minecraft 1.18.2, not the game: screen handlers, slots, recipes.
package net.minecraft

import java.util.Optional

class class_3917<T : class_1703>(private val factory: class_3918<T>) {
    fun method_17434(syncId: Int, playerInventory: class_1661) = factory.create(syncId, playerInventory)
    fun interface class_3918<T : class_1703> { fun create(syncId: Int, playerInventory: class_1661): T }
}

fun interface class_3914 {
    fun method_17393(function: (class_1937, class_2338) -> Unit)

    companion object {
        val field_17304 = class_3914 {}
        fun method_17392(world: class_1937, pos: class_2338) = class_3914 { it(world, pos) }
    }
}

enum class class_1713

abstract class class_1703(type: class_3917<*>?, syncId: Int) {
    val field_7761 = class_2371(ArrayList<class_1735>())
    private var revision = 0

    fun method_37421() = revision
    fun method_7621(slot: class_1735) = slot.also { field_7761 += it }
    abstract fun method_7597(player: class_1657): Boolean
    abstract fun method_7601(player: class_1657, index: Int): class_1799
    open fun method_7609(inventory: class_1263) { revision++ }

    /**
     * Here stacks merge when their items are equal, and an empty slot takes the whole stack. There
     * is no slot limit, insert check or NBT comparison, all of which Minecraft applies.
     */
    fun method_7616(stack: class_1799, startIndex: Int, endIndex: Int, fromLast: Boolean): Boolean {
        val before = stack.method_7947()
        val slots = (startIndex until endIndex).map { field_7761[it] }.let { if (fromLast) it.reversed() else it }
        for (slot in slots.sortedBy { it.method_7677().method_7960() }) {
            val here = slot.method_7677()
            if (stack.method_7960()) break
            if (here.method_7960()) slot.method_7673(stack.method_7971(stack.method_7947()))
            else if (here.method_7909() == stack.method_7909()) here.method_7933(stack.method_7971(here.method_7914() - here.method_7947()).method_7947()).also { slot.method_7668() }
        }
        return stack.method_7947() != before
    }

    companion object {
        fun method_7608(entity: class_2586?): Int {
            val inventory = entity as? class_1263 ?: return 0
            val stacks = (0 until inventory.method_5439()).map(inventory::method_5438).filter { !it.method_7960() }
            return (stacks.sumOf { it.method_7947() * 14.0 / minOf(inventory.method_5444(), it.method_7914()) } / inventory.method_5439()).toInt() + minOf(stacks.size, 1)
        }
    }
}

open class class_1735(private val inventory: class_1263, private val index: Int, x: Int, y: Int) {
    fun method_7677() = inventory.method_5438(index)
    fun method_7673(stack: class_1799) { inventory.method_5447(index, stack); method_7668() }
    fun method_7668() = inventory.method_5431()
    open fun method_7667(player: class_1657, stack: class_1799) = method_7668()
}

/**
 * Writes and removals here never call the handler's method_7609, unlike Minecraft's crafting
 * inventory, which calls it on each one.
 */
open class class_1715(handler: class_1703, width: Int, height: Int) : class_1277(width * height)

class class_1734(player: class_1657, private val input: class_1715, inventory: class_1263, index: Int, x: Int, y: Int) : class_1735(inventory, index, x, y) {
    /**
     * Only one item per filled grid slot is removed here, whereas Minecraft also puts recipe
     * remainders, such as empty buckets, back in the grid.
     */
    override fun method_7667(player: class_1657, stack: class_1799) =
        (0 until input.method_5439()).filter { !input.method_5438(it).method_7960() }.forEach { input.method_5434(it, 1) }
}

class class_1662 {
    val field_7550 = HashMap<class_1792, Int>()
    fun method_7404(stack: class_1799) { if (!stack.method_7960()) field_7550.merge(stack.method_7909()!!, stack.method_7947(), Int::plus) }
}

enum class class_5421 { field_25763 }

abstract class class_1729<C : class_1263>(type: class_3917<*>?, syncId: Int) : class_1703(type, syncId) {
    abstract fun method_7654(finder: class_1662)
    abstract fun method_7657()
    abstract fun method_7652(recipe: class_1860<in C>): Boolean
    abstract fun method_7655(): Int
    abstract fun method_7653(): Int
    abstract fun method_7656(): Int
    abstract fun method_7658(): Int
    abstract fun method_30264(): class_5421
    abstract fun method_32339(index: Int): Boolean
}

interface class_1860<C : class_1263> {
    fun method_8115(inventory: C, world: class_1937): Boolean
    fun method_8116(inventory: C): class_1799
    fun method_17716(): class_3956<*>
}

interface class_3955 : class_1860<class_1715> { override fun method_17716() = class_3956.field_17545 }

class class_3956<T : class_1860<*>> { companion object { val field_17545 = class_3956<class_3955>() } }

class class_1863 {
    private val recipes = ArrayList<class_1860<*>>()
    fun method_20702(recipes: Iterable<class_1860<*>>) { this.recipes.clear(); this.recipes += recipes }
    fun <C : class_1263, T : class_1860<C>> method_8132(type: class_3956<T>, inventory: C, world: class_1937) =
        Optional.ofNullable(recipes.filter { it.method_17716() == type }.map { it as T }.firstOrNull { it.method_8115(inventory, world) })
}
