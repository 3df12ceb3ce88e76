package com.belmelin.main.security

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Debug
import java.io.File

/**
 * The environment checks MainActivity makes on every resume.
 */
class AppSecurityRepository(private val context: Context) {

    /** A build signed with test keys, or an su binary where rooting tools put it. */
    fun deviceIsRooted(): Boolean =
        Build.TAGS?.contains("test-keys") == true ||
            SU_PATHS.any { File(it).exists() }

    /** A debugger attached, or an app built debuggable. */
    fun appIsBeingReverseEngineered(): Boolean =
        Debug.isDebuggerConnected() ||
            context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    private companion object {
        val SU_PATHS = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk", "/data/local/xbin/su")
    }
}
