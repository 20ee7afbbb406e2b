// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no ad server, nothing drawn.
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class InterstitialAd extends FullScreenAd {

    /**
     * Always loads, unlike SDK.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
        answer(new InterstitialAd(), callback::onAdLoaded);
    }
}
