// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no ad server, nothing drawn.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A banner slot: a load answers on the main looper with a loaded ad. */
public class AdView extends View {
    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Always reports loaded; the SDK can fail.
     */
    public void loadAd(AdRequest adRequest) {
        post(() -> {
            if (adListener != null)
                adListener.onAdLoaded();
        });
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void resume() {
    }

    public void pause() {
    }
}
