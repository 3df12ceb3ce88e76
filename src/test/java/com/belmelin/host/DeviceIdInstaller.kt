// The host's hook that gives the device its ANDROID_ID, which every Android device has from its
// first start and Robolectric leaves unset (the app sends it with every request: DeviceInterceptor).
// Registered beside AndroidKeyStoreInstaller in src/test/resources/META-INF/services, so it runs for
// every test and for the start command; each run gets a new random id, as a new install sees one.
package com.belmelin.host

import android.provider.Settings
import java.security.SecureRandom
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

class DeviceIdInstaller : TestEnvironmentLifecyclePlugin {

    override fun onSetupApplicationState() {
        val id = ByteArray(8).also { SecureRandom().nextBytes(it) }.joinToString("") { "%02x".format(it) }
        // Robolectric keeps the secure settings in memory, for any content resolver.
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, id)
        // Robolectric runs all tests in one process and resets the settings between them: a request
        // still in flight from a finished test can meet the reset device (no ANDROID_ID). Android's
        // crash handler would end the whole run (exit 10); here the failure is printed instead.
        Thread.setDefaultUncaughtExceptionHandler { thread, failure ->
            System.err.println("Uncaught in ${thread.name}: ${failure.stackTraceToString()}")
        }
    }
}
