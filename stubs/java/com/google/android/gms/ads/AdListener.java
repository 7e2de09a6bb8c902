// Stand-in for Google Mobile Ads' AdListener, not the real SDK: only the callback the stand-in AdView makes.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
