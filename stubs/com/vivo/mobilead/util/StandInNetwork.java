// Stand-in for the ad SDK: not this project's, and no registry here serves it.
// There is no ad network here: an ad is a placeholder, served while the device is online and refused
// while it is offline. Callbacks go to the main looper, never inside the call that asked.
package com.vivo.mobilead.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public final class StandInNetwork {

    public static final int NO_NETWORK = 402;
    public static final String NO_NETWORK_MESSAGE = "no network connection";

    private StandInNetwork() {
    }

    public static boolean online(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /** Loads a banner or interstitial: onAdReady while online, onAdFailed while offline. */
    public static void load(Context context, IAdListener listener) {
        if (online(context)) {
            post(listener::onAdReady);
        } else {
            post(() -> listener.onAdFailed(new VivoAdError(NO_NETWORK, NO_NETWORK_MESSAGE)));
        }
    }

    public static void post(Runnable callback) {
        postDelayed(callback, 0);
    }

    public static void postDelayed(Runnable callback, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(callback, delayMillis);
    }
}
