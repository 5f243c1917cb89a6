/*
 * An implementing class acts as a class_1263 by supplying only delegateContainer; each member
 * overridden here passes its arguments through unchanged and returns the delegate's result.
 */
package com.github.norlarix.projecttable.utils

import net.minecraft.class_1263
import net.minecraft.class_1799

/**
 * A container that forwards every operation to [delegateContainer].
 */
interface DelegatedContainer: class_1263 {
    /**
     * Read again on every call, so later calls follow whatever container it currently returns;
     * returning this would make each override call itself endlessly.
     */
    val delegateContainer: class_1263

    override fun method_5439(): Int {
        return delegateContainer.method_5439()
    }

    override fun method_5442(): Boolean {
        return delegateContainer.method_5442()
    }

    override fun method_5438(slot: Int): class_1799 {
        return delegateContainer.method_5438(slot)
    }

    /**
     * Slot and amount are not checked here; out-of-range values are left to the delegate.
     */
    override fun method_5434(slot: Int, amount: Int): class_1799 {
        return delegateContainer.method_5434(slot, amount)
    }

    override fun method_5441(slot: Int): class_1799 {
        return delegateContainer.method_5441(slot)
    }

    override fun method_5447(slot: Int, stack: class_1799) {
        delegateContainer.method_5447(slot, stack)
    }

    override fun method_5444(): Int {
        return delegateContainer.method_5444()
    }

    override fun method_5448() {
        delegateContainer.method_5448()
    }
}
