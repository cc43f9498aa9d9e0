// Stand-in for the ad SDK: not this project's, and no registry here serves it.
package com.vivo.mobilead.video;

public class VideoAdParams {

    final String positionId;

    private VideoAdParams(String positionId) {
        this.positionId = positionId;
    }

    public static class Builder {

        private final String positionId;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        public VideoAdParams build() {
            return new VideoAdParams(positionId);
        }
    }
}
