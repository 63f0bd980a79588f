package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's ad request: an ad service is not rebuilt here, and a request carries
 * nothing.
 */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
