// Stand-in for the ad SDK: not this project's, and no registry here serves it.
package com.vivo.mobilead.util;

import android.util.Log;

public class VADLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
