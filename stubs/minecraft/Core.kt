// Stand-in for Minecraft 1.18.2, not the game: ids, registries, items, stacks, NBT, text.
package net.minecraft

data class class_2960(val field_13353: String, val field_13355: String) {
    /**
     * Any characters are accepted here, whereas Minecraft's identifier throws on invalid ones.
     */
    constructor(id: String) : this(id.substringBefore(':', "minecraft"), id.substringAfter(':'))
    override fun toString() = "$field_13353:$field_13355"
}

class class_2378<T> {
    private val entries = HashMap<class_2960, T>()
    fun method_10223(id: class_2960) = entries[id]
    fun method_10221(value: T) = entries.entries.firstOrNull { it.value == value }?.key

    companion object {
        val field_11142 = class_2378<class_1792>()
        val field_11146 = class_2378<class_2248>()
        val field_11137 = class_2378<class_2591<*>>()
        val field_17429 = class_2378<class_3917<*>>()
        fun <V, T : V> method_10230(registry: class_2378<V>, id: class_2960, value: T) = value.also { registry.entries[id] = it }
    }
}

open class class_1792(settings: class_1793) { open class class_1793 }
class class_1747(block: class_2248, settings: class_1792.class_1793) : class_1792(settings)

class class_1799(private val item: class_1792?, private var count: Int) {
    fun method_7909() = item
    fun method_7960() = item == null || count <= 0
    fun method_7947() = if (method_7960()) 0 else count
    /**
     * Every stack's limit is 64 here, whereas Minecraft takes it from the item.
     */
    fun method_7914() = 64
    fun method_7933(amount: Int) { count += amount }
    fun method_7972() = class_1799(item, count)
    fun method_7971(amount: Int) = class_1799(item, minOf(amount, method_7947())).also { count -= it.count }
    override fun toString() = "$count ${item?.let { class_2378.field_11142.method_10221(it) }}"

    companion object { val field_8037 = class_1799(null, 0) }
}

class class_2371<E>(list: MutableList<E>) : MutableList<E> by list {
    companion object { fun <E> method_10213(size: Int, default: E) = class_2371(MutableList(size) { default }) }
}

class class_2487 { val field_11515 = HashMap<String, Any>() }

interface class_2561
class class_2588(private val key: String) : class_2561 { fun method_11022() = key }

enum class class_2350 { field_11036, field_11043 }

data class class_2338(private val x: Int, private val y: Int, private val z: Int) {
    fun method_10263() = x
    fun method_10264() = y
    fun method_10260() = z
}

class class_243(private val x: Double, private val y: Double, private val z: Double) {
    fun method_1028(x: Double, y: Double, z: Double) = listOf(this.x - x, this.y - y, this.z - z).sumOf { it * it }
}

enum class class_1269 { field_5812, field_5811 }
enum class class_1268 { field_5808 }
class class_3965
