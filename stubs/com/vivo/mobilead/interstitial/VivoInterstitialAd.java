// Stand-in for the ad SDK: not this project's, and no registry here serves it.
// A placeholder interstitial: ready while online, failed while offline; showing it reports onAdShow.
package com.vivo.mobilead.interstitial;

import android.app.Activity;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.util.StandInNetwork;
import com.vivo.mobilead.util.VADLog;

public class VivoInterstitialAd {

    private static final String TAG = "VivoInterstitialAd";

    private final Activity activity;
    private final InterstitialAdParams params;
    private final IAdListener listener;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void load() {
        VADLog.d(TAG, "load " + params.positionId);
        StandInNetwork.load(activity, listener);
    }

    public void showAd() {
        VADLog.d(TAG, "showAd " + params.positionId);
        StandInNetwork.post(listener::onAdShow);
    }
}
