// Stand-in for the ad SDK: not this project's, and no registry here serves it.
// The banner is a placeholder: a solid bar with the word "AD" on it, ready at once while online.
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.util.StandInNetwork;
import com.vivo.mobilead.util.VADLog;

public class VivoBannerAd {

    private static final String TAG = "VivoBannerAd";

    private final TextView adView;

    public VivoBannerAd(Activity activity, BannerAdParams params, IAdListener listener) {
        adView = new TextView(activity);
        adView.setText("AD");
        adView.setGravity(Gravity.CENTER);
        adView.setTextColor(Color.WHITE);
        adView.setBackgroundColor(Color.rgb(0x1E, 0x5A, 0xA0));
        VADLog.d(TAG, "load " + params.positionId);
        StandInNetwork.load(activity, listener);
    }

    public View getAdView() {
        return adView;
    }

    public void destroy() {
        // Nothing to release: the placeholder holds no request and is never refreshed.
    }
}
