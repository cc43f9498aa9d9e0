// Stand-in for the ad SDK: not this project's, and no registry here serves it.
package com.vivo.ad.video;

public interface VideoAdListener {

    void onAdLoad();

    void onAdFailed(String reason);

    void onVideoStart();

    void onVideoCompletion();

    void onVideoClose(int type);

    void onVideoCloseAfterComplete();

    void onVideoError(String reason);

    void onFrequency();

    void onNetError(String errorMsg);

    void onRequestLimit();

    void onVideoCached();

    void onRewardVerify();
}
