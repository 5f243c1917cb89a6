// Stand-in for Minecraft 1.18.2, not the game: blocks, inventories, world, player.
package net.minecraft

class class_3614 { companion object { val field_15932 = class_3614(); val field_15959 = class_3614() } }
class class_2498 { companion object { val field_11547 = class_2498() } }
enum class class_2464 { field_11458, field_11455 }

open class class_4970(settings: class_4970.class_2251) {
    class class_2251 {
        fun method_9626(sounds: class_2498) = this
        fun method_9632(strength: Float) = this
        companion object { fun method_9637(material: class_3614) = class_2251() }
    }

    open fun method_9604(state: class_2680) = class_2464.field_11458
    open fun method_9534(state: class_2680, world: class_1937, pos: class_2338, player: class_1657, hand: class_1268, hit: class_3965) = class_1269.field_5811
    open fun method_9536(state: class_2680, world: class_1937, pos: class_2338, newState: class_2680, moved: Boolean) {
        if (this is class_2343 && newState.method_26204() != this) world.method_8544(pos)
    }
    open fun method_9498(state: class_2680) = false
    open fun method_9572(state: class_2680, world: class_1937, pos: class_2338) = 0
}

open class class_2248(settings: class_4970.class_2251) : class_4970(settings) {
    private val defaultState = class_2680(this)
    fun method_9564() = defaultState
    fun method_9539() = "block." + class_2378.field_11146.method_10221(this).toString().replace(':', '.')
}

object class_2246 { val field_10124 = class_2248(class_4970.class_2251.method_9637(class_3614.field_15959)) }

interface class_2343 { fun method_10123(pos: class_2338, state: class_2680): class_2586? }

abstract class class_2237(settings: class_4970.class_2251) : class_2248(settings), class_2343 {
    override fun method_9604(state: class_2680) = class_2464.field_11455
}

class class_2680(private val block: class_2248) {
    fun method_26204() = block
    fun method_26196(world: class_1937, pos: class_2338) = world.method_8321(pos) as? class_2624
}

class class_2591<T : class_2586>(factory: class_5559<out T>, blocks: Set<class_2248>, type: Nothing?) {
    fun interface class_5559<T : class_2586> { fun create(pos: class_2338, state: class_2680): T }
}

abstract class class_2586(private val type: class_2591<*>, private val pos: class_2338, private val state: class_2680) {
    fun method_11017() = type
    fun method_11016() = pos
    fun method_11010() = state
    open fun method_11007(nbt: class_2487) {}
    open fun method_11014(nbt: class_2487) {}
    open fun method_5431() {}
}

abstract class class_2624(type: class_2591<*>, pos: class_2338, state: class_2680) : class_2586(type, pos, state), class_1263 {
    abstract fun method_17823(): class_2561
    abstract fun method_5465(syncId: Int, inventory: class_1661): class_1703
    fun method_5476() = method_17823()
}

class class_1937(private val isClient: Boolean) {
    private val states = HashMap<class_2338, class_2680>()
    private val blockEntities = HashMap<class_2338, class_2586>()
    private val recipeManager = class_1863()
    val droppedStacks = HashMap<class_2338, MutableList<class_1799>>()
    val comparatorUpdates = ArrayList<class_2338>()

    fun method_8608() = isClient
    fun method_8433() = recipeManager
    fun method_8321(pos: class_2338) = blockEntities[pos]
    fun method_8544(pos: class_2338) = blockEntities.remove(pos)
    fun method_8455(pos: class_2338, block: class_2248) = comparatorUpdates.add(pos)
    /**
     * The flags are ignored, and no neighbours or clients are updated. Only the old block's
     * replace hook runs, and a block entity is made only where none exists.
     */
    fun method_8652(pos: class_2338, state: class_2680, flags: Int) {
        val old = states.put(pos, state)
        old?.method_26204()?.method_9536(old, this, pos, state, false)
        val block = state.method_26204()
        if (block is class_2343 && pos !in blockEntities) block.method_10123(pos, state)?.let { blockEntities[pos] = it }
    }
}

class class_1657(val field_6002: class_1937) {
    var field_22467 = class_243(0.0, 0.0, 0.0)
    val field_7514 = class_1661(this)
    var field_7512: class_1703? = null
    private var syncId = 0

    fun method_19538() = field_22467
    /**
     * Any player opens the menu here, with sync ids counting up without bound. In Minecraft only
     * the server player does, with ids from 1 to 100.
     */
    fun method_17355(factory: class_2624) { field_7512 = factory.method_5465(++syncId, field_7514) }
}

interface class_1263 {
    fun method_5439(): Int
    fun method_5442(): Boolean
    fun method_5438(slot: Int): class_1799
    fun method_5434(slot: Int, amount: Int): class_1799
    fun method_5441(slot: Int): class_1799
    fun method_5447(slot: Int, stack: class_1799)
    fun method_5444() = 64
    fun method_5431()
    fun method_5443(player: class_1657): Boolean
    fun method_5448()
}

interface class_1278 : class_1263 {
    fun method_5494(side: class_2350): IntArray
    fun method_5492(slot: Int, stack: class_1799, direction: class_2350?): Boolean
    fun method_5493(slot: Int, stack: class_1799, direction: class_2350): Boolean
}

open class class_1277(size: Int) : class_1263 {
    private val stacks = class_2371.method_10213(size, class_1799.field_8037)
    private val listeners = ArrayList<(class_1263) -> Unit>()
    fun method_5489(listener: (class_1263) -> Unit) = listeners.add(listener)
    override fun method_5439() = stacks.size
    override fun method_5442() = (0 until method_5439()).all { method_5438(it).method_7960() }
    override fun method_5438(slot: Int) = stacks[slot]
    override fun method_5434(slot: Int, amount: Int) = method_5438(slot).method_7971(amount).also { method_5431() }
    override fun method_5441(slot: Int) = method_5438(slot).also { method_5447(slot, class_1799.field_8037) }
    override fun method_5447(slot: Int, stack: class_1799) { stacks[slot] = stack; method_5431() }
    override fun method_5431() = listeners.forEach { it(this) }
    override fun method_5443(player: class_1657) = true
    override fun method_5448() = (0 until method_5439()).forEach { method_5447(it, class_1799.field_8037) }
}

/**
 * This inventory has 36 slots; Minecraft's also holds four armour slots and the offhand, 41 in
 * all.
 */
class class_1661(val field_7546: class_1657) : class_1277(36)

object class_1262 {
    fun method_5426(nbt: class_2487, stacks: class_2371<class_1799>) = nbt.apply { field_11515["Items"] = stacks.map { it.method_7972() } }

    /**
     * A missing Items key throws here, where Minecraft reads an empty list. Entries also come back
     * by position, not by a saved slot number.
     */
    fun method_5429(nbt: class_2487, stacks: class_2371<class_1799>) =
        (nbt.field_11515["Items"] as List<*>).take(stacks.size).forEachIndexed { slot, stack -> stacks[slot] = (stack as class_1799).method_7972() }
}

object class_1264 {
    /**
     * Drops are recorded in droppedStacks here, not spawned as item entities.
     */
    fun method_5451(world: class_1937, pos: class_2338, inventory: class_1263) = (0 until inventory.method_5439()).map(inventory::method_5438)
        .filter { !it.method_7960() }.forEach { world.droppedStacks.getOrPut(pos, ::ArrayList) += it.method_7971(it.method_7947()) }
}
