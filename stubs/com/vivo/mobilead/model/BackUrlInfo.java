// Stand-in for the ad SDK: not this project's, and no registry here serves it.
// Where the user goes back to after leaving through an ad; no ad here leaves the app.
package com.vivo.mobilead.model;

public class BackUrlInfo {

    public BackUrlInfo(String backUrl, String btnName) {
    }
}
