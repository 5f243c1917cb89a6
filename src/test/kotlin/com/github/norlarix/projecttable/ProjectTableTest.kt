/*
 * Exercises the mod end to end. The companion starts both entrypoints once, and each test gets a
 * fresh server world and player, with a table placed lazily at one position. An empty config file
 * is loaded before each test. open() installs the one test recipe into the world and uses the
 * block, and menu then reads the player's current handler. Assertions pack several values into one
 * string or list so they are compared at once.
 */
package com.github.norlarix.projecttable

import com.github.norlarix.projecttable.block.ModBlocks
import com.github.norlarix.projecttable.block.entity.ProjectTableBlockEntity
import com.github.norlarix.projecttable.client.*
import com.github.norlarix.projecttable.client.screen.*
import com.github.norlarix.projecttable.config.ProjectTableConfig
import com.github.norlarix.projecttable.utils.GenericTypeChecker
import net.minecraft.*
import org.junit.jupiter.api.*
import org.junit.jupiter.api.Assertions.*
import java.io.File

class ProjectTableTest {
    companion object {
        /**
         * Kotlin puts companion init code into the class's static initializer, so both entrypoints
         * run once, before plank is registered and before any test.
         */
        init {
            ProjectTable.onInitialize()
            ProjectTableClient.onInitializeClient()
        }
        val plank = class_2378.method_10230(class_2378.field_11142, class_2960("test:plank"), class_1792(class_1792.class_1793()))
        val recipe = object : class_3955 { // planks in grid slots 0 and 3 make four
            override fun method_8115(inventory: class_1715, world: class_1937) = (0 until 9).filter { !inventory.method_5438(it).method_7960() } == listOf(0, 3)
            override fun method_8116(inventory: class_1715) = class_1799(plank, 4)
        }
    }

    private val pos = class_2338(0, 64, 0)
    private val block = ModBlocks.PROJECT_TABLE
    private val state = block.method_9564()
    private val world = class_1937(false)
    private val player = class_1657(world)
    /**
     * The cast runs on every read, so it fails until a menu has been opened.
     */
    private val menu get() = player.field_7512 as ProjectTableScreenHandler
    private val table by lazy { place(world) }

    private fun place(world: class_1937) = world.run { method_8652(pos, state, 3); method_8321(pos) as ProjectTableBlockEntity }
    private fun planks(count: Int) = class_1799(plank, count)
    /**
     * load clears earlier properties, so each call replaces every setting, not only the keys
     * named.
     */
    private fun config(text: String) = ProjectTableConfig.load(File.createTempFile("projecttable", "").apply { deleteOnExit(); writeText(text) })
    private fun use(player: class_1657) = block.method_9534(state, player.field_6002, pos, player, class_1268.field_5808, class_3965())
    private fun open() = table.also { world.method_8433().method_20702(listOf(recipe)); use(player) }

    @BeforeEach
    fun defaults() = config("")

    @Test
    fun `start registers the table, placing it creates its block entity, it renders as its model`() {
        val id = ProjectTable.id("project_table")
        assertTrue(class_2378.field_11142.method_10223(id) is class_1747 && class_2378.field_17429.method_10223(id) != null)
        assertSame(class_2378.field_11137.method_10223(id), table.method_11017())
        assertEquals(class_2464.field_11458, block.method_9604(state))
        val asset = { path: String -> javaClass.getResource("/assets/projecttable/$path") }
        (listOf("blockstates", "models/block", "models/item").map { "$it/project_table.json" } + "textures/gui/projecttable.png").forEach { assertNotNull(asset(it), it) }
        assertTrue(asset("lang/en_us.json")!!.readText().contains("\"${block.method_9539()}\": \"Project Table\""))
    }

    @Test
    fun `use opens the menu over the table on the server only`() {
        assertEquals(class_1269.field_5812, open().let { use(player) })
        menu.field_7761[1].method_7673(planks(1))
        assertEquals("1 test:plank block.projecttable.project_table", "${table.method_5438(0)} ${(table.method_5476() as class_2588).method_11022()}")
        // The table is placed in the client player's own world. use gives the same result there,
        // but no menu opens.
        val onClient = class_1657(class_1937(true)).also { place(it.field_6002) }
        assertTrue(use(onClient) == class_1269.field_5812 && onClient.field_7512 == null)
    }

    @Test
    fun `a save loads back, sized by the current rows`() {
        table.method_5447(26, planks(5))
        val saved = class_2487().also(table::method_11007)
        table.method_5448()
        table.method_11014(saved)
        // With one extra row, a new table has 18 slots, and reading the 27-slot save into it does
        // not fail.
        config("extraStorageRows=1")
        val small = place(class_1937(false)).also { it.method_11014(saved) }
        assertEquals("5 test:plank 18", "${table.method_5438(26)} ${small.method_5439()}")
    }

    @Test
    fun `comparator output rises with the contents, breaking drops them and tells comparators, a state of the same block keeps them`() {
        val output = { block.method_9572(state, world, pos) }
        assertTrue(block.method_9498(state) && output() == 0)
        // One plank gives 1 × 14 / 64 / 27, which floors to 0, plus 1 for a non-empty container,
        // so 1. Twenty-seven full stacks give 14 + 1 = 15.
        table.method_5447(9, planks(1))
        assertEquals(1, output())
        for (i in 0 until 27) table.method_5447(i, planks(64))
        assertEquals(15, output())
        // A new state object of the same block keeps the block entity and drops nothing. Air then
        // drops all 27 stacks, empties the table and records one comparator update at pos.
        world.method_8652(pos, class_2680(block), 3)
        assertTrue(world.droppedStacks.isEmpty() && world.method_8321(pos) === table)
        world.method_8652(pos, class_2246.field_10124.method_9564(), 3)
        assertEquals("27 true [$pos]", "${world.droppedStacks[pos]!!.size} ${table.method_5442()} ${world.comparatorUpdates}")
    }

    @Test
    fun `type checker accepts a subclass only`() =
        assertEquals(listOf(true, false), listOf(1, "1").map { GenericTypeChecker<Number>().checkType(it) })

    @Test
    fun `config reads its keys, a missing key keeps its default`() {
        val values = { ProjectTableConfig.run { "${EXTRA_STORAGE_ROWS.get()} ${STORAGE_INTERACTIONS.get()} ${INSERT_INTO_GRID.get()}" } }
        config("extraStorageRows=4\nstorageInteractions=false\ninsertIntoGrid=true")
        assertEquals("4 false true", values())
        config("insertIntoGrid=true")
        // A key missing from the new file falls back even though an earlier load set it.
        assertEquals("2 true true", values())
    }

    @Test
    fun `hoppers see and move what the settings allow`() {
        val (up, side) = class_2350.field_11036 to class_2350.field_11043
        // first slot seen; insert grid from above, from a side, storage from above, from a side; extract grid, storage
        for ((flags, expected) in listOf("false false" to "null 000000", "false true" to "null 000000", "true false" to "9 001101", "true true" to "0 100101")) {
            config("storageInteractions=${flags.substringBefore(' ')}\ninsertIntoGrid=${flags.substringAfter(' ')}")
            val rules = listOf(0 to up, 0 to side, 9 to up, 9 to side).map { (slot, from) -> table.method_5492(slot, planks(1), from) } +
                listOf(0, 9).map { table.method_5493(it, planks(1), side) }
            assertEquals(expected, "${table.method_5494(side).firstOrNull()} " + rules.joinToString("") { if (it) "1" else "0" }, flags)
        }
    }

    @Test
    fun `the grid crafts and taking the result uses up the ingredients, with the recipe book members`() {
        open()
        menu.field_7761[1].method_7673(planks(2))
        menu.field_7761[4].method_7673(planks(1))
        assertEquals(mapOf(plank to 3), class_1662().also(menu::method_7654).field_7550)
        assertTrue(menu.method_7652(recipe))
        assertEquals("[0, 3, 3, 10, field_25763, false, true]", menu.run {
            "${listOf(method_7655(), method_7653(), method_7656(), method_7658(), method_30264(), method_32339(0), method_32339(1))}"
        })
        // Taking the result puts 4 planks in player slot 8 and uses one plank per grid slot. That
        // leaves 1 in slot 0 and none in slot 3, which matches no recipe, so the result empties.
        menu.method_7601(player, 0)
        assertEquals("4 test:plank 1 test:plank 0", "${player.field_7514.method_5438(8)} ${table.method_5438(0)} ${table.method_5438(3).method_7947()}")
        assertTrue(menu.field_7761[0].method_7677().method_7960())
        // Clearing goes through the grid, so the whole table ends empty.
        menu.method_7657()
        assertTrue(table.method_5442())
    }

    @Test
    fun `quick move goes from storage to the player and back`() {
        open().method_5447(9, planks(5))
        // Menu slot 10 is container slot 9, and its stack goes to the first main inventory slot,
        // player slot 9. Menu slot 28 then sends it back to the first storage slot.
        menu.method_7601(player, 10)
        assertEquals("5 test:plank", "${player.field_7514.method_5438(9)}")
        menu.method_7601(player, 28)
        assertEquals("5 test:plank", "${table.method_5438(9)}")
    }

    @Test
    fun `the menu is usable within 5 blocks`() {
        open()
        // A z of 4.5 or 6.5 puts the player on either side of the reach limit.
        assertEquals(listOf(true, false), listOf(4.5, 6.5).map { player.field_22467 = class_243(0.5, 64.5, it); menu.method_7597(player) })
    }

    @Test
    fun `client start registers the screen, with its size, recipe book button and narrow layout`() {
        val (wide, narrow) = listOf(400, 300).map {
            val client = class_310(class_1657(class_1937(true)), it, 300)
            class_3929.method_17541(ProjectTable.PROJECT_TABLE_SCREEN_HANDLER_TYPE, client, 1, class_2588("title"))
            client.field_1755 as ProjectTableScreen
        }
        // Both screens are 300 high, so the 215-high background sits at (300 - 215) / 2 = 42.
        assertEquals(listOf(176, 215, 122, 42), wide.run { listOf(field_2792, field_2779, field_25270, field_2800) })
        wide.method_25394(class_4587(), 0, 0, 0f)
        wide.method_37432()
        val button = wide.field_22786.last() as class_4185
        button.method_25306()
        // Opening the book moves the wide screen to 177 + (400 - 176 - 200) / 2 = 189, with the
        // button 5 to its right. Closing returns it to (400 - 176) / 2 = 112.
        assertTrue(wide.method_2659().method_2605() && wide.field_2776 == 189 && button.field_22760 == 194 && !wide.method_2381(100.0, 60.0, 189, 42, 0))
        button.method_25306()
        assertTrue(wide.field_2776 == 112 && button.field_22760 == 117)
        // The point (143, 60) lies 31, 18 from the screen corner, inside grid slot 0's box at 30,
        // 17.
        assertTrue(wide.method_2378(30, 17, 16, 16, 143.0, 60.0) && !wide.method_25402(0.0, 0.0, 0))
        (narrow.field_22786.last() as class_4185).method_25306()
        // On the narrow screen, an open book takes a click at the corner, and the grid slot's box
        // no longer counts as under the mouse.
        assertTrue(narrow.method_25402(0.0, 0.0, 0) && !narrow.method_2378(30, 17, 16, 16, narrow.field_2776 + 31.0, 60.0))
        narrow.method_25432()
    }
}
