// Stand-in for Datadog's logger (SDK v1), which no registry serves; it is the type of
// MyApplication.ddLogger. Written from this app's callers only: ddLogger.log(priority, message) and
// ddLogger.i(message). Nothing is sent to Datadog: each message is written to android.util.Log under
// the tag given to the constructor. (The package is this stand-in's choice: no caller names it.)
package com.datadog.android.log;

import android.util.Log;

public class Logger {

    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void log(int priority, String message) {
        Log.println(priority, tag, message == null ? "null" : message);
    }

    public void i(String message) {
        log(Log.INFO, message);
    }
}
