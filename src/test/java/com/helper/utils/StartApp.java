package com.helper.utils;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;

/**
 * Starts the app in its host, Robolectric, as Android would: the launcher activity from the manifest,
 * the permission request answered by a user who allows it, then the hand-over to the game screen.
 * Not one of the tests: the README's start command runs it by name.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("start: launching " + launch.getComponent().getClassName());
        Activity splash = start(launch);

        // The system's permission screen, which the user answers here.
        shadowOf(splash).getNextStartedActivity();
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        System.out.println("start: permissions asked for " + Arrays.toString(asked) + ", the user allows them");
        shadowOf(app).grantPermissions(asked);
        int[] granted = new int[asked.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        splash.onRequestPermissionsResult(100, asked, granted);

        Intent next = null;
        for (int second = 0; next == null && second < 30; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            next = shadowOf(splash).getNextStartedActivity();
        }
        System.out.println("start: the splash hands over to " + next.getComponent().getClassName());
        start(next);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("start: the game screen is up");
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> activity = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(activity, intent).setup().get();
    }
}
