// The example: the host's part, as the loader and the game would do it. Not a test, and not in the jar.
import com.github.norlarix.projecttable.ProjectTable
import com.github.norlarix.projecttable.block.ModBlocks
import net.fabricmc.api.ClientModInitializer
import net.fabricmc.api.ModInitializer
import net.minecraft.*

fun main() {
    // fabric.mod.json lists main, then client; each is a Kotlin object
    for (name in Regex("\"value\": \"([\\w.]+)\"").findAll(ProjectTable::class.java.getResource("/fabric.mod.json")!!.readText())) {
        // Entrypoint classes are Kotlin objects, whose static INSTANCE field holds the one
        // instance. Types other than the two initializers are skipped.
        when (val entrypoint = Class.forName(name.groupValues[1]).getField("INSTANCE").get(null)) {
            is ModInitializer -> entrypoint.onInitialize()
            is ClientModInitializer -> entrypoint.onInitializeClient()
        }
    }
    val world = class_1937(false)
    val player = class_1657(world)
    val pos = class_2338(0, 64, 0)
    val state = ModBlocks.PROJECT_TABLE.method_9564()
    world.method_8652(pos, state, 3)
    val table = world.method_8321(pos) as class_2624
    // Using the block in a server world gives the player its menu, which the next line reads back.
    state.method_26204().method_9534(state, world, pos, player, class_1268.field_5808, class_3965())
    val menu = player.field_7512!!
    val client = class_310(class_1657(class_1937(true)), 400, 300)
    // Builds a client-side menu and screen through the registered screen provider, titled with the
    // table's name.
    class_3929.method_17541(ProjectTable.PROJECT_TABLE_SCREEN_HANDLER_TYPE, client, 1, table.method_5476())
    println("placed: ${table.method_5439()} slots; used: ${menu.field_7761.size} slots; client: ${client.field_1755!!.javaClass.simpleName}")

    val plank = class_2378.method_10230(class_2378.field_11142, class_2960("example:plank"), class_1792(class_1792.class_1793()))
    world.method_8433().method_20702(listOf(object : class_3955 {
        override fun method_8115(inventory: class_1715, world: class_1937) = (0 until 9).filter { !inventory.method_5438(it).method_7960() } == listOf(1, 4)
        override fun method_8116(inventory: class_1715) = class_1799(plank, 4)
    }))
    // Menu slots 2 and 5 are grid slots 1 and 4, the two this recipe wants, so the result shows 4
    // planks.
    for (slot in listOf(2, 5)) menu.field_7761[slot].method_7673(class_1799(plank, 3))
    println("crafts: ${menu.field_7761[0].method_7677()}")
    // Quick-moving the result puts 4 planks in player slot 8, the last hotbar slot, and leaves 2
    // in grid slot 1.
    menu.method_7601(player, 0)
    println("taken: the player has ${player.field_7514.method_5438(8)}, the grid keeps ${table.method_5438(1)}")
    // Replacing the table with air drops what its container still holds.
    world.method_8652(pos, class_2246.field_10124.method_9564(), 3)
    println("broken: dropped ${world.droppedStacks[pos]}")
}
