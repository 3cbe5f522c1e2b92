// Stand-in for the Google Mobile Ads SDK's LoadAdError: an error code and its message.
package com.google.android.gms.ads;

public class LoadAdError {
    /**
     * No getters here, unlike the SDK's LoadAdError.
     */
    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
