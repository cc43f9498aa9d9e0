// Stand-in for the ad SDK: not this project's, and no registry here serves it.
// A placeholder rewarded video: loaded while online, a network error while offline; showing it plays
// through at once: start, completion, reward, close.
package com.vivo.mobilead.video;

import android.app.Activity;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.util.StandInNetwork;
import com.vivo.mobilead.util.VADLog;

public class VivoVideoAd {

    private static final String TAG = "VivoVideoAd";

    private final Activity activity;
    private final VideoAdParams params;
    private final VideoAdListener listener;

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        VADLog.d(TAG, "loadAd " + params.positionId);
        if (StandInNetwork.online(activity)) {
            StandInNetwork.post(listener::onAdLoad);
        } else {
            StandInNetwork.post(() -> listener.onNetError(StandInNetwork.NO_NETWORK_MESSAGE));
        }
    }

    public void showAd(Activity activity) {
        VADLog.d(TAG, "showAd " + params.positionId);
        StandInNetwork.post(() -> {
            listener.onVideoStart();
            listener.onVideoCompletion();
            listener.onRewardVerify();
            listener.onVideoCloseAfterComplete();
        });
    }
}
