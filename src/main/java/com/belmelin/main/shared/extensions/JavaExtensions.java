/*
 * Finds the activity that is currently not paused by reading, through reflection, the activity
 * records held by the process's ActivityThread. It looks up the current thread object, reads its
 * activity map and returns the activity of the first record whose paused flag is false. Every
 * failure path yields null.
 */
package com.belmelin.main.shared.extensions;

import android.annotation.SuppressLint;
import android.app.Activity;

import java.lang.reflect.Field;
import java.util.Map;

public class JavaExtensions {
    /**
     * Returns null when the map is missing, when every record is paused, or when any reflective
     * step throws, so every caller must handle null.
     */
    public static Activity getActivity() {
        try {
            @SuppressLint("PrivateApi") Class activityThreadClass = Class.forName("android.app.ActivityThread");
            // currentActivityThread is static, which is why invoke gets a null receiver.
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            // This cast is unchecked. A value of another type would only surface later as an
            // exception, which the catch below turns into null.
            Map<Object, Object> activities = (Map<Object, Object>) activitiesField.get(activityThread);
            if (activities == null)
                return null;
            // The first activity record that is not paused holds the foreground activity
            for (Object activityRecord : activities.values()) {
                Class activityRecordClass = activityRecord.getClass();
                Field pausedField = activityRecordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);

                // "First" follows the map's iteration order, so when two records are not paused,
                // whichever the map yields first is returned.
                if (!pausedField.getBoolean(activityRecord)) {
                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    Activity activity = (Activity) activityField.get(activityRecord);
                    return activity;
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }
}
