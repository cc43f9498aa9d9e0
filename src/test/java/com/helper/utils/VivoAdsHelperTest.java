package com.helper.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class VivoAdsHelperTest {

    private static final String REWARD_SCRIPT = "evalString: window.AndroidUtils.rewardedVideoCallbackSuccessed()";

    private AppActivity game;

    @Before
    public void startGame() {
        // A new activity per test also re-initialises the helper with it.
        game = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private void goOffline() {
        shadowOf((ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private static List<String> idleAndReadLog() {
        shadowOf(Looper.getMainLooper()).idle();
        // Message texts in logging order, across all tags.
        return ShadowLog.getLogs().stream().map(log -> log.msg).collect(Collectors.toList());
    }

    private View loadBanner() {
        VivoAdsHelper.loadBannerAds();
        ViewGroup content = game.findViewById(android.R.id.content);
        // The banner is expected to be the last child added to the content frame.
        return content.getChildAt(content.getChildCount() - 1);
    }

    @Test
    public void bannerSitsAtTheBottomFullWidthAndShowsWhenReady() {
        View banner = loadBanner();
        Point screen = new Point();
        game.getWindowManager().getDefaultDisplay().getSize(screen);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(screen.x, params.width);
        // Height is width / 6.4 rounded: a 480-pixel-wide screen gives a 75-pixel bar.
        assertEquals(Math.round(screen.x / 6.4f), params.height);
        assertEquals(Gravity.BOTTOM, params.gravity);

        // Hiding before the ad is ready makes it GONE, yet the onAdReady run by the idle makes it
        // VISIBLE again.
        VivoAdsHelper.onHideBannerAds();
        assertEquals(View.GONE, banner.getVisibility());
        idleAndReadLog();
        assertEquals(View.VISIBLE, banner.getVisibility());
        VivoAdsHelper.onHideBannerAds();
        VivoAdsHelper.onShowBannerAds();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void loadingTheBannerAgainReplacesTheOldOne() {
        View first = loadBanner();
        loadBanner();
        // The first banner is detached when the second loads.
        assertNull(first.getParent());
    }

    @Test
    public void bannerNeverReadyOfflineStaysHidden() {
        goOffline();
        View banner = loadBanner();
        idleAndReadLog();
        VivoAdsHelper.onHideBannerAds();
        VivoAdsHelper.onShowBannerAds();
        // Offline, onAdFailed keeps it GONE, and even onShowBannerAds does not reveal it.
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void interstitialIsShownWhenReady() {
        VivoAdsHelper.onLoadIntersAds();
        List<String> log = idleAndReadLog();
        int ready = log.indexOf("插屏广告加载成功: ");
        // The interstitial is shown only after its ready log, from the ready callback.
        assertTrue(ready >= 0 && log.indexOf("插屏广告曝光: ") > ready);
    }

    @Test
    public void rewardReachesTheGameOnlyAfterRewardVerify() {
        VivoAdsHelper.onLoadVideoAds();
        List<String> log = idleAndReadLog();
        int verified = log.indexOf(log.stream().filter(msg -> msg.startsWith("onRewardVerify")).findFirst().get());
        // The reward script is logged exactly two entries after the first onRewardVerify log, so
        // the reward follows verification, not completion or close.
        assertEquals(verified + 2, log.indexOf(REWARD_SCRIPT));
    }

    @Test
    public void noRewardOffline() {
        goOffline();
        VivoAdsHelper.onLoadVideoAds();
        List<String> log = idleAndReadLog();
        // Offline, the video load ends in onNetError and the reward script is never run.
        assertTrue(log.contains("onNetError: 网络错误"));
        assertFalse(log.contains(REWARD_SCRIPT));
    }
}
