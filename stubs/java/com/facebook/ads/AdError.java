// Stand-in for the ad network's load error; this stand-in fills every load, so it never makes one.
package com.facebook.ads;

/**
 * The SDK's AdError also gives getErrorCode.
 */
public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
