// The host's hook that gives each test the empty preferences DataStore of a new install. The app
// keeps its DataStore in a file-level delegate (preferencesDataStore in data_local's
// PersistenceModule), which makes one instance per process, as Android starts one process per app
// start. Robolectric runs all tests in one process and gives each a new files folder: the instance
// of an earlier test would keep that test's values and write into a folder that is gone. Registered
// beside DeviceIdInstaller, it empties the delegate before each application starts.
package com.belmelin.host

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

class DataStoreReset : TestEnvironmentLifecyclePlugin {

    override fun onSetupApplicationState() {
        val delegate = Class.forName("com.belmelin.data_local.injection.PersistenceModuleKt")
            .getDeclaredField("dataStore\$delegate").apply { isAccessible = true }.get(null)
        delegate.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(delegate, null)
    }
}
