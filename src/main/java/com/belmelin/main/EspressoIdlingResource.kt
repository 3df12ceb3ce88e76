package com.belmelin.main

import java.util.concurrent.atomic.AtomicInteger

/**
 * Counts the app's work in flight, so a UI test can wait until it is idle. A plain counter: the
 * espresso-idling-resource jar is only on the test class path.
 */
object EspressoIdlingResource {
    private val counter = AtomicInteger(0)

    /**
     * True when androidx.test is on the class path, which only a test run has.
     */
    val isTest: Boolean by lazy {
        runCatching { Class.forName("androidx.test.platform.app.InstrumentationRegistry") }.isSuccess
    }

    fun increment() {
        counter.incrementAndGet()
    }

    fun decrement() {
        counter.decrementAndGet()
    }
}
