package com.helper.utils;

import android.util.Log;

/**
 * The game's event log. No analytics service is named, so events go to the log.
 */
public class AndroidUtils {

    private static final String TAG = "AndroidUtils";

    public static void eventLog(String event, String value) {
        Log.d(TAG, "event " + event + " = " + value);
    }
}
