/*
 * Shows a splash ad at launch and then hands control to AppActivity. onCreate logs a one-time
 * launch event. On API 23 and later it runs checkAndRequestPermissions before fetchSplashAd; older
 * versions fetch at once. Every exit ends in goMainActivity, which starts AppActivity and finishes
 * this activity: the ad being dismissed, no ad being served, loading throwing, a required
 * permission being refused, or a resume after a pause. The isForceMain flag links the permission
 * flow to the lifecycle callbacks: onPause sets it and the permission answer clears it.
 */
package com.helper.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.test.app.R;
import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.vivo.mobilead.util.VADLog;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.javascript.AppActivity;


public class SplashAdShowActivity extends Activity {

    private static final String TAG = "SplashAdShowActivity";
    private static final String SplashAdID = "YOUR_SPLASH_AD_ID";

    private static final String APP_TITLE = "HEYTAP广告联盟";
    private static final String APP_DESC = "让天下没有难做的广告";

    private SplashAdParams adParams;
    private static final int REQUEST_PERMISSIONS_CODE = 100;
    private List<String> mNeedRequestPMSList = new ArrayList<String>();
    private boolean isForceMain = false;

    private boolean mCanJump = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The event is logged only while the stored value is still the empty default; writing "1"
        // right after makes every later launch skip it.
        if (SPUtils.get(this, "SplashAdShow", "").toString().equals("")) {
            AndroidUtils.eventLog("SplashAdShow", "1");
            SPUtils.put(this, "SplashAdShow", "1");
        }
        // From Android 10 on, force dark is switched off on the content view so the system does
        // not recolor the splash layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ViewGroup rootview = getWindow().getDecorView().findViewById(android.R.id.content);
            rootview.setForceDarkAllowed(false);
        }
        // 分机型先
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            // Above API 22, that is from API 23 where dangerous permissions are granted at
            // runtime, the ad request waits until the permission check or its answer.
            checkAndRequestPermissions();
        } else {
            fetchSplashAd();
        }
    }

    /**
     * Builds the ad parameters and starts the load, after which the listener decides when to
     * leave. onADDismissed and onNoAD both lead to goMainActivity, while onADPresent and
     * onADClicked only log, so the activity stays until the ad goes away or fails.
     */
    private void fetchSplashAd() {
        try {
            SplashAdParams.Builder builder = new SplashAdParams.Builder(SplashAdID);
            builder.setFetchTimeout(3000);
            builder.setAppTitle("方块消除");
            builder.setAppDesc("");
            String backUrl = "vivobrowser://browser.vivo.com?i=12";
            String btnName = "test";
            BackUrlInfo backUrlInfo = new BackUrlInfo(backUrl, btnName);
            builder.setBackUrlInfo(backUrlInfo);
            builder.setSplashOrientation(1);
            adParams = builder.build();


            VivoSplashAd splashAd = new VivoSplashAd(this, new SplashAdListener() {
                @Override
                public void onADDismissed() {
                    VADLog.d(TAG, "开屏广告消失");
                    goMainActivity();
                }

                @Override
                public void onNoAD(AdError error) {
                    VADLog.d(TAG, "开屏没有广告：========" + error.toString());
                    goMainActivity();
                }

                @Override
                public void onADPresent() {
                    VADLog.d(TAG, "开屏广告展示成功");
                }

                @Override
                public void onADClicked() {
                    Log.d(TAG, "开屏广告点击");
                }
            }, adParams);
            splashAd.loadAd();
        } catch (Exception e) {
            Log.w(TAG, "直接finish(),跳转应用主页面 ======", e);
            // 捕获异常后也直接跳转应用主页面
            goMainActivity();
        }
    }

    /**
     * Reached from both leaving listener callbacks, the exception path, a refused permission and
     * onResume, so more than one of them can fire for the same launch.
     */
    public void goMainActivity() {
        // Only the first call leaves: a later ad callback must not start AppActivity again.
        if (isFinishing()) return;
        Intent intent = new Intent(this, AppActivity.class);
        startActivity(intent);
        // 跳转到 AppActivity 就把本页面关闭
        finish();
    }

    /**
     * Collects each permission not yet granted and asks for all of them in one dialog; the answer
     * returns in onRequestPermissionsResult under REQUEST_PERMISSIONS_CODE. For example, on
     * Android 9 with only storage granted, the list holds READ_PHONE_STATE and
     * ACCESS_FINE_LOCATION, the logged size is 2, and the dialog is shown.
     */
    private void checkAndRequestPermissions() {
        // READ_PHONE_STATE在android10以上对应用不可见，不再需要申请
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                mNeedRequestPMSList.add(Manifest.permission.READ_PHONE_STATE);
            }
        }

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        Log.d(TAG, "checkAndRequestPermissions: " + mNeedRequestPMSList.size());
        //如果为0，就是所有权限都已经允许了，就直接调用SDK获取广告
        if (mNeedRequestPMSList.size() == 0) {
            Log.d(TAG, "权限都已经有了，那么直接调用SDK请求广告11111: ");
            fetchSplashAd();
        } else {
            //申请权限
            ActivityCompat.requestPermissions(this, mNeedRequestPMSList.toArray(new String[0]), REQUEST_PERMISSIONS_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Answers tagged with any other request code are ignored.
        if (requestCode == REQUEST_PERMISSIONS_CODE) {
            // The pause before this answer was the permission dialog, not the user leaving.
            isForceMain = false;
            Log.d(TAG, "onRequestPermissionsResult: " + hasNecessaryPMSGranted());
            // Re-checks the live grant state instead of reading grantResults.
            if (hasNecessaryPMSGranted()) {
                Log.d(TAG, "权限都已经有了，那么直接调用SDK请求广告22222: ");
                //必要的权限已经被允许了，那么就直接调用SDK获取广告
                fetchSplashAd();
            } else {
                //有必要的权限没有允许，那么跳转到媒体app主页面
                goMainActivity();
            }
        }
    }

    /**
     * Always true from Android 10 on; below it, true only when READ_PHONE_STATE is granted,
     * whatever was decided for storage and location.
     */
    private boolean hasNecessaryPMSGranted() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Still set means the activity was paused for a reason other than the permission dialog,
        // so on return the splash is abandoned and the app moves on to AppActivity.
        if (isForceMain) {
            goMainActivity();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any pause sets this flag; only the permission answer clears it.
        isForceMain = true;
    }
}
