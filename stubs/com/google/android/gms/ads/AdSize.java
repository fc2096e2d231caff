// Stand-in for the Google Mobile Ads SDK (not rebuilt here): an ad's size, which nothing reads.
package com.google.android.gms.ads;

public class AdSize {
    public AdSize(int width, int height) {
    }
}
