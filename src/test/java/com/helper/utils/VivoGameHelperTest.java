package com.helper.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class VivoGameHelperTest {

    private AppActivity game;

    @Before
    public void startGame() {
        game = Robolectric.buildActivity(AppActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String lastGameServiceLog() {
        // The last entry under the SDK tag is the most recent call the helper made.
        return ShadowLog.getLogsForTag("VivoUnionSDK").get(ShadowLog.getLogsForTag("VivoUnionSDK").size() - 1).msg;
    }

    @Test
    public void startLogsInThenGetsTheRealNameAnswer() {
        assertTrue(ShadowLog.getLogsForTag("VivoUnionSDK").get(0).msg.startsWith("login"));
        assertEquals("onRealNameStatus: ===============非vivo手机不支持",
                ShadowLog.getLogsForTag("AndroidUtils-Game").get(0).msg);
    }

    @Test
    public void roleIsReportedWithLevelBeforeNameAndAreaOne() {
        // The arguments are id, name, level and area name, yet the report puts level before name
        // and fixes the area id at "1".
        VivoGameHelper.setRoleInfo("r1", "Alice", "7", "S1");
        assertEquals("reportRoleInfo roleId=r1 roleLevel=7 roleName=Alice serviceAreaId=1 serviceAreaName=S1",
                lastGameServiceLog());
    }

    @Test
    public void exitCancelKeepsTheGameRunning() {
        VivoGameHelper.onExit();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Cancel runs onExitCancel, which closes the dialog without finishing the activity.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(game.isFinishing());
    }

    @Test
    public void forumIsOpened() {
        VivoGameHelper.onJumpLeisureSub();
        // The helper asks the SDK for the FORUM jump.
        assertEquals("jumpTo FORUM", lastGameServiceLog());
    }
}
