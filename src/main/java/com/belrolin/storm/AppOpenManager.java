/*
 * Shows an app-open ad when the process comes to the foreground, on the activity most recently
 * started or resumed. The constructor registers the instance twice. Activity callbacks keep
 * currentActivity up to date, and the process lifecycle drives onStart. onStart shows the held ad,
 * or calls fetchAd when no ad or no activity is held. A loaded ad reaches appOpenAd later through
 * the load callback, so a foregrounding that starts a load cannot show that ad itself.
 */
package com.belrolin.storm;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Shows an app-open ad each time the app comes to the foreground, once one has been loaded;
 * AppOpenManager_LifecycleAdapter passes it the process's ON_START.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * The application supplies the context for AppOpenAd.load and the ad unit id string resource.
     */
    private final Controller myApplication;
    /**
     * Null until a load succeeds; set back to null on a failed load and after a shown ad is
     * dismissed.
     */
    AppOpenAd appOpenAd;
    /**
     * Kept through pause and stop; cleared only when this same activity is destroyed.
     */
    private Activity currentActivity;

    public AppOpenManager(Controller myApplication) {
        this.myApplication = myApplication;
        // Both registrations are needed: without the activity callbacks currentActivity stays
        // null, and onStart would only ever load.
        myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Either missing piece means nothing can be shown now. If an ad is held but no activity
        // is, a fresh load replaces it.
        if (appOpenAd == null || currentActivity == null) {
            fetchAd();
        } else {
            // Setting the callback right before each show makes every dismissal start the next
            // load.
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Each ad is shown once: the next foregrounding needs a new one.
                    appOpenAd = null;
                    fetchAd();
                }
            });
            appOpenAd.show(currentActivity);
        }
    }

    public void fetchAd() {
        // Each call starts a separate request, and whichever callback arrives last decides
        // appOpenAd.
        AppOpenAd.load(myApplication, myApplication.getString(R.string.ad_open_id), new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failure also drops any ad held before, so the next onStart loads again
                        // instead of showing.
                        appOpenAd = null;
                    }
                });
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The identity check keeps the newer activity when an older one is destroyed after the
        // newer one has started.
        if (currentActivity == activity)
            currentActivity = null;
    }
}
