// Stand-in for Crashlytics' utility class (com.google.firebase.crashlytics.internal.common.CommonUtils),
// whose artifact is not on the class path here (see FirebaseCrashlytics). Written from this app's
// caller only (Activity.checkForRootedDevice in ControllersExtensions.kt): isRooted(context). A device
// counts as rooted when its build is signed with test keys or an su binary sits in one of Android's
// system or data folders. Under Robolectric the build tags are "robolectric" and the host has no
// /system or /data/local, so the answer there is false.
package com.google.firebase.crashlytics.internal.common;

import android.content.Context;
import android.os.Build;

import java.io.File;

public final class CommonUtils {

    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/system/sbin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su",
            "/system/app/Superuser.apk",
    };

    private CommonUtils() {
    }

    public static boolean isRooted(Context context) {
        String tags = Build.TAGS;
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
