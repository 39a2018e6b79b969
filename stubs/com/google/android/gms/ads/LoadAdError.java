// Stand-in for Google Mobile Ads, which can't be had here (see README): the members that this
// app calls, with the real SDK's signatures.
package com.google.android.gms.ads;

public class LoadAdError {
    private final String message;

    public LoadAdError(int code, String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
