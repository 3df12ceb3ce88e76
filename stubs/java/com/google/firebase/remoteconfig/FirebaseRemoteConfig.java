// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig). The
// served firebase-config can't start here (no FirebaseApp configuration; its classes need firebase-abt,
// which the served POM can't bring). Written from this app's callers only: getInstance() (ServiceModule,
// NetworkModule), getString(key) (NetworkModule, UpcomingAppointmentViewHolder) and
// getBoolean(key) (PrescriptionDetailsActivity). There is no Remote Config server to fetch from, and
// no caller in src/main/java sets in-app defaults (setDefaultsAsync) or fetches (fetchAndActivate), so
// every key is unset and gets Remote Config's documented static defaults: "" for a string and false
// for a boolean. The values map is where set or fetched values would live.
package com.google.firebase.remoteconfig;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FirebaseRemoteConfig {

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    /** Active values by key; nothing fills it yet (see the header). */
    private final Map<String, String> values = new ConcurrentHashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** The active value of key, or "" when the key has none. */
    public String getString(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }

    /** True for the values Remote Config reads as true ("1", "true", "t", "yes", "y", "on"); else false. */
    public boolean getBoolean(String key) {
        switch (getString(key).trim().toLowerCase(Locale.ROOT)) {
            case "1":
            case "true":
            case "t":
            case "yes":
            case "y":
            case "on":
                return true;
            default:
                return false;
        }
    }
}
