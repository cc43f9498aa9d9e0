/*
 * Robolectric tests for the launcher splash. Each test starts it from the manifest's launch
 * intent, with the storage and location permissions either held or not. They check which
 * permissions are asked for, whether the splash ad is loaded, and that the splash then starts
 * AppActivity and finishes. Network state, main-looper time and the permission answer are all
 * driven by hand, so each test fixes the order in which the splash sees them.
 */
package com.helper.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Looper;

import com.vivo.mobilead.splash.VivoSplashAd;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SplashAdShowActivityTest {

    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private static final String LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;

    private final Application app = RuntimeEnvironment.getApplication();

    private ActivityController<SplashAdShowActivity> launch(boolean granted) {
        // Granting before setup means onCreate already finds both permissions held.
        if (granted) shadowOf(app).grantPermissions(STORAGE, LOCATION);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails unless the manifest's launcher entry is the splash.
        assertEquals(SplashAdShowActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SplashAdShowActivity.class, intent).setup();
    }

    private void goOffline() {
        // With no active network, StandInNetwork.online is false, so the splash ad answers onNoAD
        // instead of presenting.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private static void assertHandedOver(SplashAdShowActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    private static boolean adLoaded() {
        // VivoSplashAd.loadAd logs under this tag before anything else, so any entry means loadAd
        // was called.
        return !ShadowLog.getLogsForTag("VivoSplashAd").isEmpty();
    }

    private static void answer(SplashAdShowActivity splash, String permission) {
        // Answers request code 100 with the one permission refused.
        splash.onRequestPermissionsResult(100, new String[] {permission}, new int[] {PackageManager.PERMISSION_DENIED});
    }

    @Test
    public void firstLaunchIsLoggedOnceAndMissingPermissionsAreAsked() {
        SplashAdShowActivity splash = launch(false).get();
        // Both missing permissions are asked for in this order, and no ad loads while the answer
        // is pending.
        assertEquals(Arrays.asList(STORAGE, LOCATION),
                Arrays.asList(shadowOf(splash).getLastRequestedPermission().requestedPermissions));
        assertFalse(adLoaded());
        // The second launch adds no AndroidUtils event, so the first-launch event is logged once
        // across launches.
        launch(false);
        assertEquals(1, ShadowLog.getLogsForTag("AndroidUtils").size());
    }

    @Test
    public void splashAdPresentsThenDismissesToTheGame() {
        SplashAdShowActivity splash = launch(true).get();
        // idle runs the posted onADPresent but not the dismiss, which is delayed by the countdown.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals("开屏广告展示成功")));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Advancing by the 5000 ms countdown runs the dismiss, which hands over because the splash
        // is not yet finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(VivoSplashAd.COUNTDOWN_MILLIS));
        assertHandedOver(splash);
    }

    @Test
    public void noSplashAdOfflineGoesToTheGame() {
        goOffline();
        SplashAdShowActivity splash = launch(true).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertHandedOver(splash);
    }

    @Test
    public void comingBackAfterAPauseGoesToTheGameOnce() {
        goOffline();
        // Offline, a pause and resume alone already hand over.
        SplashAdShowActivity splash = launch(true).pause().resume().get();
        assertHandedOver(splash);
        shadowOf(Looper.getMainLooper()).idle();
        // The later onNoAD must not start the game a second time.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void permissionAnswerLoadsTheAdFromAndroidQ() {
        // The answer arrives while paused, as it would behind the system's permission screen.
        ActivityController<SplashAdShowActivity> splash = launch(false).pause();
        answer(splash.get(), STORAGE);
        // At the runner's default SDK level, even a refused storage answer leads to the ad
        // loading, and the splash stays open.
        assertFalse(splash.resume().get().isFinishing());
        assertTrue(adLoaded());
    }

    @Test
    public void refusedPhoneStateBelowAndroidQGoesToTheGameWithoutTheAd() {
        SplashAdShowActivity splash = launch(false).get();
        // Set to P (28) to take the below-Q path; the finally block restores the level so that
        // later tests are not affected.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            answer(splash, Manifest.permission.READ_PHONE_STATE);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM);
        }
        // Refusing READ_PHONE_STATE below Q skips the ad and goes straight to the game.
        assertFalse(adLoaded());
        assertHandedOver(splash);
    }
}
