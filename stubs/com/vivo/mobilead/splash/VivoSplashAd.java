// Stand-in for the ad SDK: not this project's, and no registry here serves it.
// Online, the placeholder ad presents, then is dismissed when its countdown ends, unless the splash
// has already finished; offline, there is no ad.
package com.vivo.mobilead.splash;

import android.app.Activity;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.util.StandInNetwork;
import com.vivo.mobilead.util.VADLog;

public class VivoSplashAd {

    private static final String TAG = "VivoSplashAd";
    public static final long COUNTDOWN_MILLIS = 5000;

    private final Activity activity;
    private final SplashAdListener listener;
    private final SplashAdParams params;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.activity = activity;
        this.listener = listener;
        this.params = params;
    }

    public void loadAd() {
        VADLog.d(TAG, "loadAd " + params.positionId);
        if (!StandInNetwork.online(activity)) {
            StandInNetwork.post(() -> listener.onNoAD(
                    new AdError(StandInNetwork.NO_NETWORK, StandInNetwork.NO_NETWORK_MESSAGE)));
            return;
        }
        StandInNetwork.post(listener::onADPresent);
        StandInNetwork.postDelayed(() -> {
            if (!activity.isFinishing()) listener.onADDismissed();
        }, COUNTDOWN_MILLIS);
    }
}
