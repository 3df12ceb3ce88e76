// The host's hook that gives each test the Braze SDK of a new app start. Braze keeps its instance
// (with its session, its server config and whether it synced the content cards) in a static field,
// which Robolectric keeps from one test's application to the next in the one process it runs them
// in. Registered beside DataStoreReset, it clears that instance (the SDK's own reset, internal to it)
// before each application starts.
package com.belmelin.host

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

class BrazeReset : TestEnvironmentLifecyclePlugin {

    override fun onSetupApplicationState() {
        val companion = Class.forName("com.braze.Braze").getField("Companion").get(null)
        companion.javaClass.getMethod("clearInstance\$android_sdk_base_release").invoke(companion)
    }
}
