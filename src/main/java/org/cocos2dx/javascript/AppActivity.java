package org.cocos2dx.javascript;

import android.os.Bundle;
import android.util.Log;

import com.helper.utils.VivoAdsHelper;
import com.helper.utils.VivoGameHelper;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game screen that the splash hands over to. It starts the ad and game-service helpers.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("AppActivity", "onCreate: starting VivoAdsHelper and VivoGameHelper");
        VivoAdsHelper.init(this);
        VivoGameHelper.init(this);
    }
}
