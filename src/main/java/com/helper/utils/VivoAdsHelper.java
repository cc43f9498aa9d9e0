/*
 * Wraps the vivo ad SDK for banner, interstitial and rewarded video ads behind static methods that
 * share one AppActivity and the ad objects in static fields. init must run first: it stores the
 * activity and builds the parameter objects that each load method reads. Each load method creates
 * a new ad object per call and shows it from its own ready callback, so a load also shows the ad.
 * View changes are posted with runOnUiThread, and the reward notice goes to the game's JavaScript
 * on the GL thread.
 */
package com.helper.utils;

import android.graphics.Point;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class VivoAdsHelper {

    private static final String TAG = "AndroidUtils-ads";

    // 声明广告展示需要的组件
    private static AppActivity mActivity;
    private static FrameLayout flContainer;
    /**
     * Set in initBannerAds to the activity's content view; banner views are added to it and
     * removed from it.
     */
    private static ViewGroup _bannerContainer;

    // 广告位id

    private static final String BannerAdsID   = "YOUR_BANNER_AD_ID";

    private static final String InterstitialAdsID   = "YOUR_INTERSTITIAL_AD_ID";

    private static final String VideoAdsID   = "YOUR_VIDEO_AD_ID";

    /**
     * Set true by the banner's onAdReady and false by onAdFailed; onShowBannerAds changes nothing
     * while it is false.
     */
    private static boolean isShowBannerAds = false;

    // 声明广告的实例
    private static VivoBannerAd vivoBannerAd;
    private static BannerAdParams adBannerParams;
    private static VivoInterstitialAd vivoInterstitialAd;
    private static InterstitialAdParams adIntersParams;
    private static VivoVideoAd vivoVideoAd;
    private static VideoAdParams adVideoParams;

    /**
     * Holds the view of the newest banner; the show and hide methods act on this one only.
     */
    private static View bannerView;

    /**
     * Every other method reads mActivity or the parameter objects built here, so this must be
     * called before any load or show call.
     */
    public static void init(AppActivity app) {
        // 初始化对象
        mActivity = app;

        // 初始化所有需要的广告
        initBannerAds();
        initInterstitialAds();
        initVideoAds();
    }

    public static void initBannerAds() {

        // 获取广告容器
        _bannerContainer = mActivity.findViewById(android.R.id.content);

        // 初始化 Banner 广告参数
        BannerAdParams.Builder builder = new BannerAdParams.Builder(BannerAdsID);
        builder.setRefreshIntervalSeconds(30);

        String backUrl = "";
        String btnName = "我是 Banner 的 btn_Name";
        BackUrlInfo backUrlInfo = new BackUrlInfo(backUrl, btnName);
        builder.setBackUrlInfo(backUrlInfo);

        adBannerParams = builder.build();
    }

    /**
     * Replaces any current banner with a new one: the old ad is destroyed, its view is removed,
     * and the new view is added at the bottom of the content view. When the new ad reports ready,
     * onAdReady calls onShowBannerAds, which also undoes an earlier onHideBannerAds.
     */
    public static void loadBannerAds() {
        // Each call builds a new banner, so the one before it is destroyed and removed first.
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
            // The old view is copied to a local because bannerView is reassigned below before the
            // posted removal runs; reading the field inside the lambda would remove the new banner
            // instead.
            View oldBannerView = bannerView;
            mActivity.runOnUiThread(() -> _bannerContainer.removeView(oldBannerView));
        }
        vivoBannerAd = new VivoBannerAd(mActivity, adBannerParams, new IAdListener() {
            @Override
            public void onAdShow() {
                Log.d(TAG, "banner显示");
            }

            @Override
            public void onAdFailed(VivoAdError adError) {
                isShowBannerAds = false;
                Log.d(TAG, "banner显示失败: " + adError.toString());
            }

            @Override
            public void onAdReady() {
                isShowBannerAds = true;
                onShowBannerAds();
                Log.d(TAG, "banner加载成功回调: ");
            }

            @Override
            public void onAdClick() {
                Log.d(TAG, "banner广告点击回调");
            }

            @Override
            public void onAdClosed() {
                Log.d(TAG, "banner广告关系回调");
            }
        });

        // When getAdView gives null, nothing is added and bannerView stays null, so show and hide
        // then do nothing.
        bannerView = vivoBannerAd.getAdView();
        // 将AdView添加到Activity中
        if (bannerView != null) {
            mActivity.runOnUiThread(() -> _bannerContainer.addView(bannerView, getUnifiedBannerLayoutParams()));
        }
    }

    /**
     * Makes the banner as wide as the screen with a 6.4 to 1 width-to-height ratio, pinned to the
     * bottom. For a 1080-pixel-wide screen the height is round(1080 / 6.4) = round(168.75) = 169
     * pixels.
     */
    private static FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        Point screenSize = new Point();
        mActivity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                screenSize.x,
                Math.round(screenSize.x / 6.4f)
        );
        layoutParams.gravity = Gravity.BOTTOM;
        return layoutParams;
    }

    /**
     * The visibility change is posted to the UI thread, since Android views may only be changed
     * there.
     */
    public static void onShowBannerAds() {
        if (isShowBannerAds) {
            mActivity.runOnUiThread(() -> {
                if (bannerView != null) bannerView.setVisibility(View.VISIBLE);
            });
        }
    }


    /**
     * GONE takes the banner out of the layout without destroying the ad, so onShowBannerAds can
     * bring the same view back.
     */
    public static void onHideBannerAds() {
        if (bannerView != null) {
            mActivity.runOnUiThread(() -> bannerView.setVisibility(View.GONE));
        }
    }

    public static void initInterstitialAds() {
        InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(InterstitialAdsID);

        String backUrl = "vivobrowser://browser.vivo.com";
        String btnName = "testabcdteststststststtsst";
        BackUrlInfo backUrlInfo = new BackUrlInfo(backUrl,btnName);
        builder.setBackUrlInfo(backUrlInfo);
        adIntersParams = builder.build();
    }

    /**
     * Each call creates a fresh interstitial and starts loading; onAdReady shows it at once, so
     * callers need no separate show step. A failed load only logs, and vivoInterstitialAd keeps
     * the instance that failed.
     */
    public static void onLoadIntersAds() {
        vivoInterstitialAd = new VivoInterstitialAd(mActivity, adIntersParams, new IAdListener() {
            @Override
            public void onAdShow() {
                Log.d(TAG, "插屏广告曝光: ");
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.d(TAG, "插屏广告加载失败: " + vivoAdError.toString());
            }

            @Override
            public void onAdReady() {
                Log.d(TAG, "插屏广告加载成功: ");
                onShowIntersAds();
            }

            @Override
            public void onAdClick() {
                Log.d(TAG, "插屏广告点击: ");
            }

            @Override
            public void onAdClosed() {
                Log.d(TAG, "当插屏广告关闭时调用: ");
            }
        });
        vivoInterstitialAd.load();
    }

    /**
     * The null check covers a call made before the first onLoadIntersAds.
     */
    public static void onShowIntersAds() {
       if (null != vivoInterstitialAd) vivoInterstitialAd.showAd();
    }

    /**
     * Video parameters carry only the ad ID.
     */
    public static void initVideoAds() {
        VideoAdParams.Builder builder = new VideoAdParams.Builder(VideoAdsID);
        adVideoParams = builder.build();
    }

    /**
     * Follows the interstitial pattern: onAdLoad calls onShowVideoAds straight away. Only
     * onRewardVerify calls into the game; failures, errors, rate limits and closes just log, so
     * the game gets no callback for them.
     */
    public static void onLoadVideoAds() {
        vivoVideoAd = new VivoVideoAd(mActivity, adVideoParams, new VideoAdListener() {
            @Override
            public void onAdLoad() {
                Log.d(TAG, "加载video广告成功");
                onShowVideoAds();
            }

            @Override
            public void onAdFailed(String s) {
                Log.d(TAG, "加载video广告加载失败");
            }

            @Override
            public void onVideoStart() {
                Log.d(TAG, "视频广告开始播放");
            }

            @Override
            public void onVideoCompletion() {
                Log.d(TAG, "视频播放完成");
            }

            @Override
            public void onVideoClose(int type) {
                Log.d(TAG, "onVideoClose: " + type);
            }

            @Override
            public void onVideoCloseAfterComplete() {
                // 此处不给用户奖励，奖励在 onRewardVerify 回调中处理
                Log.d(TAG, "onVideoCloseAfterComplete: " + "视频播放完成后移除视频返回应用，不\n"
                        + "再建立在此处给用户奖励");
            }

            @Override
            public void onVideoError(String s) {
                Log.d(TAG, "onVideoError: " + "视频播放错误");
            }

            @Override
            public void onFrequency() {
                Log.d(TAG, "onFrequency: " + "频繁请求广告（一分钟内只能请求一\n"
                        + "次）\n");
            }

            @Override
            public void onNetError(String errorMsg) {
                Log.d(TAG, "onNetError: " + "网络错误");
            }


            @Override
            public void onRequestLimit() {
                Log.d(TAG, "onRequestLimit: " + "限制视频请求，比如视频播放过程中禁\n"
                        + "止再次请求视频\n");
            }

            @Override
            public void onVideoCached() {
                Log.d(TAG, "onVideoCached: " + "视频缓存好了，可以在此回调收到后再\n"
                        + "展示广告（新增）\n");
            }

            @Override
            public void onRewardVerify() {
                Log.d(TAG, "onRewardVerify: " + "可以给用户奖励了（新增），不再建议\n"
                        + "在 onVideoCloseAfterComplete 中给用户\n"
                        + "奖励\n");

                // The script call is posted to the GL thread, where the Cocos JavaScript engine
                // runs; the string names a function the game's script must define on
                // window.AndroidUtils.
                mActivity.runOnGLThread(() -> {
                    // 通知游戏及时展示奖励
                    Log.d(TAG, "TopOn onRewardedVideoCompleted --------> ");
                    Cocos2dxJavascriptJavaBridge.evalString("window.AndroidUtils.rewardedVideoCallbackSuccessed()");
                });
            }
        });
        vivoVideoAd.loadAd();
    }

    public static void onShowVideoAds() {
        // showAd is given the stored activity to present over; vivoVideoAd stays null until the
        // first onLoadVideoAds.
        if (null != vivoVideoAd) vivoVideoAd.showAd(mActivity);
    }

}
