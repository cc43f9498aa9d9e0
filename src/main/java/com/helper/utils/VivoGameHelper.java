/*
 * Wraps the vivo union SDK for login, real-name verification, exit confirmation, role reporting
 * and a forum jump, all through static methods on one stored AppActivity. init stores the
 * activity, then starts login and the real-name check back to back without waiting for either to
 * finish.
 */
package com.helper.utils;

import android.util.Log;

import com.vivo.unionsdk.open.FillRealNameCallback;
import com.vivo.unionsdk.open.VivoConstants;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.cocos2dx.javascript.AppActivity;

public class VivoGameHelper {

    private static final String TAG = "AndroidUtils-Game";
    private static AppActivity mActivity;

    public static void init(AppActivity app) {
        mActivity = app;
        doLogin();
        onVerifiedInfo();
    }

    /**
     * Shows the SDK's exit prompt; on confirm the process kills itself, and on cancel nothing
     * happens and the game keeps running.
     */
    public static void onExit() {
        VivoUnionSDK.exit(mActivity, new VivoExitCallback() {
            @Override
            public void onExitConfirm() {
                // 确认退出后结束游戏进程
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }

            @Override
            public void onExitCancel() {

            }
        });
    }

    public static void doLogin() {
        VivoUnionSDK.login(mActivity);
    }

    public static void setRoleInfo(String roleId, String roleName, String roleLevel, String serverName) {
        // The constructor receives roleId, roleLevel, roleName, "1", serverName, an order that
        // differs from this method's own parameters, so keep that mapping when either signature
        // changes.
        VivoRoleInfo roleInfo = new VivoRoleInfo(roleId, roleLevel, roleName, "1", serverName);
        VivoUnionSDK.reportRoleInfo(roleInfo); //游戏上报接口
    }


    /**
     * Each status is only logged and nothing is passed back to the game; codes outside 0 to 5 fall
     * to the empty default.
     */
    public static void onVerifiedInfo() {
        VivoUnionSDK.fillRealNameInfo(mActivity, new FillRealNameCallback() {
            @Override
            public void onRealNameStatus(int status) {
                switch (status) {
                    case 0:

                        Log.d(TAG,"onRealNameStatus: ==============用户已实名制");

                        //用户已实名制
                        break;
                    case 1:

                        Log.d(TAG,"onRealNameStatus: ==============实名制成功");
                        //实名制成功
                        break;
                    case 2:
                        //实名制失败

                        Log.d(TAG,"onRealNameStatus: ==============实名制失败");
                        break;
                    case 3:
                        //实名状态未知

                        Log.d(TAG,"onRealNameStatus: ==============实名状态未知");
                        break;

                    case 5:
                        //非vivo手机不支持调用该方法

                        Log.d(TAG,"onRealNameStatus: ===============非vivo手机不支持");
                        break;

                    case 4:
                        //apk版本不支持，请去应用商店更新vivo服务安全插件

                        Log.d(TAG,"onRealNameStatus: ==============apk版本不支持，请去应用商店更新vivo服务安全插件");
                        break;
                    default:
                        break;
                }
            }
        });
    }


    public static void onPay() {

    }

    /**
     * Opens the SDK's forum page through its jump call.
     */
    public static void onJumpLeisureSub() {
        VivoUnionSDK.jumpTo(VivoConstants.JumpType.FORUM);
    }

}
