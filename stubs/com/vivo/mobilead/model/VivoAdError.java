// Stand-in for the ad SDK: not this project's, and no registry here serves it.
package com.vivo.mobilead.model;

public class VivoAdError {

    private final int code;
    private final String message;

    public VivoAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "VivoAdError{code=" + code + ", message=" + message + "}";
    }
}
