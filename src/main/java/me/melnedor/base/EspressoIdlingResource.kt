package me.melnedor.base

import java.util.concurrent.atomic.AtomicInteger

/**
 * Counts work in flight so UI tests can wait for it. A plain counter: Espresso's idling library is
 * not on the class path.
 */
object EspressoIdlingResource {
    private val counter = AtomicInteger()

    fun increment() {
        counter.incrementAndGet()
    }

    fun decrement() {
        counter.decrementAndGet()
    }
}
