// Stand-in for Minecraft 1.18.2's client, not the game: screens and widgets; it draws nothing.
package net.minecraft

class class_4587
class class_327 { fun method_30883(matrices: class_4587, text: class_2561, x: Float, y: Float, color: Int) = 0 }
interface class_364 { fun method_25402(mouseX: Double, mouseY: Double, button: Int) = false }
interface class_4068 { fun method_25394(matrices: class_4587, mouseX: Int, mouseY: Int, delta: Float) {} }
interface class_518 { fun method_16891(); fun method_2659(): class_507 }

open class class_437(val field_22785: class_2561) : class_4068, class_364 {
    var field_22787: class_310? = null
    var field_22789 = 0
    var field_22790 = 0
    val field_22793 = class_327()
    val field_22786 = ArrayList<class_364>()

    fun method_25423(client: class_310, width: Int, height: Int) {
        field_22787 = client; field_22789 = width; field_22790 = height
        field_22786.clear(); method_25426()
    }
    open fun method_25426() {}
    open fun method_25432() {}
    fun <T : class_4068> method_37060(drawable: T) = drawable
    fun <T> method_37063(child: T): T where T : class_364, T : class_4068 = child.also { field_22786 += it }
    fun method_20085(element: class_364) {}
    fun method_25395(element: class_364) {}
    fun method_25420(matrices: class_4587) {}
    fun method_25302(matrices: class_4587, x: Int, y: Int, u: Int, v: Int, width: Int, height: Int) {}
}

abstract class class_465<T : class_1703>(val field_2797: T, inventory: class_1661, title: class_2561) : class_437(title) {
    var field_2792 = 176
    var field_2779 = 166
    var field_2776 = 0
    var field_2800 = 0
    var field_25267 = 8
    var field_25268 = 6
    var field_25269 = 8
    var field_25270 = field_2779 - 94
    val field_29347: class_2561 = class_2588("container.inventory")

    override fun method_25426() {
        field_2776 = (field_22789 - field_2792) / 2
        field_2800 = (field_22790 - field_2779) / 2
    }
    override fun method_25394(matrices: class_4587, mouseX: Int, mouseY: Int, delta: Float) {
        method_2389(matrices, delta, mouseX, mouseY)
        method_2388(matrices, mouseX, mouseY)
    }
    abstract fun method_2389(matrices: class_4587, delta: Float, mouseX: Int, mouseY: Int)
    open fun method_2388(matrices: class_4587, mouseX: Int, mouseY: Int) {}
    fun method_2380(matrices: class_4587, x: Int, y: Int) {}
    open fun method_37432() {}
    open fun method_2383(slot: class_1735?, slotId: Int, button: Int, actionType: class_1713) {}
    /**
     * Points on the far edges count as inside here, while Minecraft's check leaves them out.
     */
    open fun method_2378(x: Int, y: Int, width: Int, height: Int, pointX: Double, pointY: Double) =
        pointX - field_2776 in x - 1.0..x + width + 1.0 && pointY - field_2800 in y - 1.0..y + height + 1.0
    abstract fun method_2381(mouseX: Double, mouseY: Double, left: Int, top: Int, button: Int): Boolean
}

open class class_4185(var field_22760: Int, var field_22761: Int, private val onPress: class_4185.class_4241) : class_4068, class_364 {
    fun interface class_4241 { fun onPress(button: class_4185) }
    fun method_25306() = onPress.onPress(this)
}

class class_344(x: Int, y: Int, width: Int, height: Int, u: Int, v: Int, hoveredVOffset: Int, texture: class_2960, onPress: class_4185.class_4241) :
    class_4185(x, y, onPress)

class class_507 : class_4068, class_364 {
    private var open = false
    private var narrow = false
    fun method_2597(parentWidth: Int, parentHeight: Int, client: class_310, narrow: Boolean, handler: class_1729<*>) { this.narrow = narrow }
    fun method_2595(width: Int, backgroundWidth: Int) = if (open && !narrow) 177 + (width - backgroundWidth - 200) / 2 else (width - backgroundWidth) / 2
    fun method_2605() = open
    /**
     * Here any point outside the 147-wide strip left of x counts as outside, with no test against
     * the screen's own box as Minecraft makes.
     */
    fun method_2598(mouseX: Double, mouseY: Double, x: Int, y: Int, width: Int, height: Int, button: Int) =
        !open || mouseX !in x - 147.0..x.toDouble() || mouseY !in y.toDouble()..y + height.toDouble()
    fun method_2591() { open = !open }
    fun method_2579() {}
    fun method_2587() {}
    fun method_2590() {}
    fun method_2592() {}
    fun method_2607() {}
    fun method_2600(slot: class_1735?) {}
    fun method_2581(matrices: class_4587, x: Int, y: Int, notInventory: Boolean, delta: Float) {}
    fun method_2601(matrices: class_4587, x: Int, y: Int, mouseX: Int, mouseY: Int) {}
}

class class_310(val field_1724: class_1657, private val width: Int, private val height: Int) {
    var field_1755: class_437? = null
    /**
     * The previous screen's method_25432 is not called here, unlike Minecraft, which tells the old
     * screen it was removed.
     */
    fun method_1507(screen: class_437?) { field_1755 = screen?.also { it.method_25423(this, width, height) } }
}

object class_3929 {
    private val providers = HashMap<class_3917<*>, class_3930<*, *>>()
    fun <M : class_1703, U : class_437> method_17542(type: class_3917<out M>, provider: class_3930<M, U>) { providers[type] = provider }
    /**
     * A type with no registered provider throws here, whereas Minecraft logs a warning and opens
     * nothing.
     */
    fun <T : class_1703> method_17541(type: class_3917<T>, client: class_310, id: Int, title: class_2561) {
        val inventory = client.field_1724.field_7514
        val handler = type.method_17434(id, inventory).also { client.field_1724.field_7512 = it }
        client.method_1507((providers[type] as class_3930<T, *>).create(handler, inventory, title))
    }
    fun interface class_3930<T : class_1703, U : class_437> { fun create(handler: T, playerInventory: class_1661, title: class_2561): U }
}
