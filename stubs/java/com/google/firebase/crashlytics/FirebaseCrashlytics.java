// Stand-in for Firebase Crashlytics' entry point (com.google.firebase.crashlytics.FirebaseCrashlytics).
// The served firebase-crashlytics can't start here: there is no FirebaseApp configuration and its
// classes need firebase-sessions, which the served POM can't bring. Written from this app's callers
// only (shared/extensions/ControllersExtensions.kt, ui/BaseActivity.kt): getInstance().recordException(error),
// getInstance().log(message) and getInstance().setCustomKey(key, value). Nothing is sent anywhere: log
// lines are kept, newest last, in a bounded in-memory breadcrumb trail (and written to logcat), and each
// recorded non-fatal is written to logcat with the custom keys and the trail that led to it.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.Map;

public final class FirebaseCrashlytics {

    private static final String TAG = "Crashlytics";
    /** Breadcrumbs kept for the next report: the newest lines up to this many characters. */
    private static final int MAX_TRAIL_CHARS = 64 * 1024;
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final Deque<String> trail = new ArrayDeque<>();
    private final Map<String, String> keys = new LinkedHashMap<>();
    private int trailChars;

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /** Adds a line to the breadcrumb trail that goes with the next recorded exception. */
    public synchronized void log(String message) {
        String line = System.currentTimeMillis() + " " + message;
        trail.addLast(line);
        trailChars += line.length();
        while (trailChars > MAX_TRAIL_CHARS && trail.size() > 1) {
            trailChars -= trail.removeFirst().length();
        }
        Log.i(TAG, message);
    }

    /** Sets a key that goes with the next recorded exception; a later value replaces the earlier. */
    public synchronized void setCustomKey(String key, String value) {
        keys.put(key, value);
    }

    /** Reports a non-fatal: the throwable with the breadcrumbs logged before it. */
    public synchronized void recordException(Throwable throwable) {
        if (throwable == null) {
            Log.w(TAG, "recordException called with null");
            return;
        }
        StringBuilder report = new StringBuilder("non-fatal ").append(throwable);
        for (Map.Entry<String, String> key : keys.entrySet()) {
            report.append("\n  key: ").append(key.getKey()).append(" = ").append(key.getValue());
        }
        for (String line : trail) {
            report.append("\n  log: ").append(line);
        }
        Log.w(TAG, report.toString(), throwable);
    }
}
