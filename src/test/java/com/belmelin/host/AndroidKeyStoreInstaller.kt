// The host's hook that installs the AndroidKeyStore stand-in (stubs/java/com/belmelin/host/
// AndroidKeyStoreProvider), as the Android platform installs its key store provider in every app
// process. Robolectric finds this plugin through META-INF/services/org.robolectric.pluginapi
// .TestEnvironmentLifecyclePlugin (src/test/resources) and runs it before it creates the application,
// for every test and for anything else started under Robolectric from the test class path. Each run
// installs a fresh, empty key store, as each test also gets fresh application data.
package com.belmelin.host

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

class AndroidKeyStoreInstaller : TestEnvironmentLifecyclePlugin {

    override fun onSetupApplicationState() {
        AndroidKeyStoreProvider.install()
    }
}
