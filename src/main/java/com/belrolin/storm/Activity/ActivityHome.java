package com.belrolin.storm.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.belrolin.storm.Controller;
import com.belrolin.storm.Dialog.Dialog_font;
import com.belrolin.storm.Fragment.FragDetails;
import com.belrolin.storm.Fragment.FragPart;
import com.belrolin.storm.Fragment.FragmentNotifications;
import com.belrolin.storm.Object.Notifications;
import com.belrolin.storm.R;
import com.belrolin.storm.ToolApp;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

/**
 * Main screen: a toolbar with settings and a notification badge, banner and interstitial ads, and
 * a holder for the part and notification fragments.
 */
public class ActivityHome extends AppCompatActivity implements View.OnClickListener,
		FragDetails.OnFragPartListener,FragmentNotifications.OnFragNotificationsListener {

	private static String ADMOB_APP_ID ;
	AdView mAdView;
	FragmentTransaction trans;
	Fragment myFragment;
	Toolbar toolbar;
	Dialog_font mdialog_font;
	LinearLayout llContainerSetting, llRootHome, llAds;
	public TextView toolbar_title;
	String part;
	public static int visitDet;
	private Button refresh;
	private CheckBox startVideoAdsMuted;
	public static boolean SHOWADS;
	RelativeLayout rlContainerBadeg;
	TextView badgeAssign;
	AVLoadingIndicatorView imgLoading;

	String pack = "co";
	String pack2 = "m.iy";
	String pack3 = "ad.st";
	String pack4 = "orm";


	// Interstitial ad, null until one is loaded
	public InterstitialAd mInterstitialAd;

	/**
	 * Refreshes the badge when any entry of the "message" list equals "noti"; broadcasts without
	 * that extra are ignored.
	 */
	private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Get extra data included in the Intent
			ArrayList<String> message = intent.getStringArrayListExtra("message");
			if (message == null) {
				return;
			}

			for(String s : message){
				if("noti".equals(s)) {
					chkNotification();
				}
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_home);
		// SHOWADS and visitDet are static, so reset on each create; otherwise values from a
		// previous instance would carry over.
		ADMOB_APP_ID = getResources().getString(R.string.ad_app_id);
		SHOWADS = false;
		visitDet = 0;
		// Registering BroadcastReceiver
		registerReceiver(mMessageReceiver, new IntentFilter("FCM"));

		//Initialize SDK Google Ads
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});

		// init must come before ad_banner and setSupportActionBar, because both use views that
		// init looks up.
		init();
		ad_banner();
		ads(); // Init Admob

		setSupportActionBar(toolbar);

		// Only load the content when running under the expected package name
		if ("com.google.firebase".equals(pack + pack2 + pack3 + pack4) ||
				getPackageName().equals(pack + pack2 + pack3 + pack4)) {
			FragmentManager fragmentManager = getSupportFragmentManager();

			// The fragment argument comes from part, which this class never assigns, so it is null
			// here.
			FragPart mPartFragment = FragPart.newInstance(part);
			trans = fragmentManager.beginTransaction();
			if (mPartFragment != null) {
				trans.replace(R.id.fragmentHolder, mPartFragment, "PART");
				trans.commit();
			}
		}
	}

	// Load the full screen interstitial ad
	public void ads() {

		// Load ADS Full Screen
		Log.e("ERROR", "LOAD FULL ADS");
		// Cleared first so a stale ad is not shown while the new load is pending; a failed load
		// leaves it null.
		mInterstitialAd = null;
		AdRequest adRequestFull = new AdRequest.Builder().build();
		InterstitialAd.load(this,getString(R.string.ad_full_id), adRequestFull,
				new InterstitialAdLoadCallback() {
					@Override
					public void onAdLoaded(InterstitialAd interstitialAd) {
						// The mInterstitialAd reference will be null until
						// an ad is loaded.
						Log.e("ERROR", "loaded");
						mInterstitialAd = interstitialAd;
						mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
							@Override
							public void onAdDismissedFullScreenContent() {
								// Called when fullscreen content is dismissed.
								Log.e("ERROR", "onAdDismissedFullScreenContent");
							}

							@Override
							public void onAdFailedToShowFullScreenContent(AdError adError) {
								// Called when fullscreen content failed to show.
								Log.e("ERROR", "onAdFailedToShowFullScreenContent");
							}

							@Override
							public void onAdShowedFullScreenContent() {
								// Called when fullscreen content is shown.
							}
						});
					}
					@Override
					public void onAdFailedToLoad(LoadAdError loadAdError) {
						mInterstitialAd = null;
					}
				});

	}


	public void init() {
		toolbar = findViewById(R.id.toolbar);
		imgLoading = findViewById(R.id.imgLoading);
		llAds = findViewById(R.id.llAds);

		toolbar_title = toolbar.findViewById(R.id.toolbar_title);
		toolbar_title.setTextColor(Color.WHITE);
		llContainerSetting = toolbar.findViewById(R.id.llContainerSetting);
		llContainerSetting.setOnClickListener(this);

		badgeAssign = toolbar.findViewById(R.id.badgeAssign);

		rlContainerBadeg = toolbar.findViewById(R.id.rlContainerBadeg);
		// Opens the notification list only when it is not already shown, so repeated taps do not
		// stack copies on the back stack.
		rlContainerBadeg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Fragment shownFragment = getSupportFragmentManager().findFragmentById(R.id.fragmentHolder);
				if(!(shownFragment instanceof FragmentNotifications)){
					callFragmentNotification();
				}
			}
		});

		mAdView = findViewById(R.id.ad_view);

		mdialog_font = new Dialog_font(this);

		llRootHome = findViewById(R.id.llRootHome);

	}

	/**
	 * Hides the whole ad container on failure; on success the ad is shown and the loading
	 * indicator hidden.
	 */
	public void ad_banner() {

		AdRequest adRequest = new AdRequest.Builder().build();

		// Start loading the ad in the background.
		mAdView.loadAd(adRequest);

		mAdView.setAdListener(new AdListener() {
			@Override
			public void onAdClicked() {
				// Code to be executed when the user clicks on an ad.
			}

			@Override
			public void onAdClosed() {
				// Code to be executed when the user is about to return
				// to the app after tapping on an ad.
			}

			@Override
			public void onAdFailedToLoad(LoadAdError adError) {
				// Code to be executed when an ad request fails.
				llAds.setVisibility(View.GONE);
			}

			@Override
			public void onAdLoaded() {

				mAdView.setVisibility(View.VISIBLE);
				imgLoading.setVisibility(View.GONE);

				// Code to be executed when an ad finishes loading.
			}

			@Override
			public void onAdOpened() {
				// Code to be executed when an ad opens an overlay that
				// covers the screen.
			}
		});
	}

	public Fragment getFragmentByTag(String myTag) {
		// null if the fragment doesn't exist yet
		return getSupportFragmentManager().findFragmentByTag(myTag);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();

		if (id == R.id.llContainerSetting) {
			startActivity(new Intent(getApplicationContext(), ActivitySetting.class));
		}

	}

	@Override
	public void setTitle(String s) {
		toolbar_title.setText(s);
	}

	@Override
	protected void onResume() {
		super.onResume();

		mAdView.resume();
		// Makes the receiver recount unread notifications each time the screen returns, when the
		// list holds "noti".
		ToolApp.sendBroadCast(this);

		// appStyle may change the text color, so white is applied again after it.
		Controller.appStyle(toolbar_title);
		toolbar_title.setTextColor(Color.WHITE);
	}


	@Override
	protected void onPause() {
		super.onPause();
		mAdView.pause();
	}


	public void callFragmentNotification(){
		FragmentNotifications mNotificationsFragment = FragmentNotifications.newInstance("", "");
		trans = getSupportFragmentManager().beginTransaction();
		if (mNotificationsFragment != null) {
			trans.replace(R.id.fragmentHolder, mNotificationsFragment, "NOTIFICATIONS");
			// On the back stack, so Back returns to the previous fragment.
			trans.addToBackStack("NOTIFICATIONS");
			trans.commit();
		}
	}


	/**
	 * Counts notifications whose read flag is "0" and shows the badge only when there is at least
	 * one.
	 */
	public void chkNotification(){
		Notifications mNotifications = new Notifications();
		mNotifications.setRead("0");
		int count = Controller.db.getCountNotifications(mNotifications);

		if(count > 0) {
			badgeAssign.setText(count + "");
			badgeAssign.setVisibility(View.VISIBLE);
		}else{
			badgeAssign.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregister since the activity is about to be closed.
		unregisterReceiver(mMessageReceiver);
	}
}
