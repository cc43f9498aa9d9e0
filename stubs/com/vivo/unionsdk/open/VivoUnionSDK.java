// Stand-in for the game-service SDK: not this project's, and no registry here serves it.
// There is no account service here: login and the forum are logged, the real-name check answers 5
// (not the maker's phone), a role report is logged field by field, and exit asks in a plain dialog.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class VivoUnionSDK {

    private static final String TAG = "VivoUnionSDK";
    private static final int NOT_THE_MAKERS_PHONE = 5;

    public static void login(Activity activity) {
        Log.d(TAG, "login asked for; there is no account service to sign in to");
    }

    public static void fillRealNameInfo(Activity activity, FillRealNameCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onRealNameStatus(NOT_THE_MAKERS_PHONE));
    }

    public static void reportRoleInfo(VivoRoleInfo info) {
        Log.d(TAG, "reportRoleInfo roleId=" + info.roleId + " roleLevel=" + info.roleLevel
                + " roleName=" + info.roleName + " serviceAreaId=" + info.serviceAreaId
                + " serviceAreaName=" + info.serviceAreaName);
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        activity.runOnUiThread(() -> new AlertDialog.Builder(activity)
                .setMessage("Leave the game?")
                .setPositiveButton("Exit", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("Cancel", (dialog, which) -> callback.onExitCancel())
                .show());
    }

    public static void jumpTo(VivoConstants.JumpType type) {
        Log.d(TAG, "jumpTo " + type);
    }
}
