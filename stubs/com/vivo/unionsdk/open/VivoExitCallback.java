// Stand-in for the game-service SDK: not this project's, and no registry here serves it.
package com.vivo.unionsdk.open;

public interface VivoExitCallback {

    void onExitConfirm();

    void onExitCancel();
}
