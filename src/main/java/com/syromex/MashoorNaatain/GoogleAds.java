package com.syromex.MashoorNaatain;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Arrays;

/**
 * 
 * Used by host application classes for google Banner and interstitial ad
 * services.
 * 
 */
public class GoogleAds {

	// Log tag set for android logcat
	private static final String LOG_TAG = "Ads";

	// Boolean value to define status of network
	private boolean isNetworkConnected = false;

	// Holds adview instance for working
	private AdView adview = null;

	// Delay in milliseconds before retrying a banner ad load
	private int googleAdRefreshTime = 15000;

	/**
	 * Interstitial unit id kept from initializeInterstitialAd so callInterstitialAds can request
	 * again once the held ad is used up or fails.
	 */
	private String mAdId;

	/**
	 * Non-null only between a successful load and the ad being dismissed or failing to show.
	 * isInterstitialAdLoaded reports exactly this.
	 */
	public InterstitialAd mInterstitialAd = null;

	/**
	 * When true, the next successful load shows the ad at once. It is set by callInterstitialAds.
	 */
	private boolean showInterstitialAd = false;
	/**
	 * True while the banner is paused by stopAdsCall. Retries are neither posted nor run while it
	 * is set.
	 */
	private boolean isBreakAd = false;

	private Context context;

	private InterstitialAdListener listener = null;

	/**
	 * A Handler allows you to send and process Message and Runnable objects
	 * associated with a thread's MessageQueue
	 */
	private final Handler adsHandler = new Handler();

	/**
	 * Constructor for interstitial ad use only.
	 * 
	 * @param context
	 */
	public GoogleAds(Context context) {
		super();
		this.context = context;
	}

	/**
	 * Banner constructor. The listener is attached before the first load, so a failed first
	 * request already schedules a retry.
	 */
	public GoogleAds(Context context, AdView adview) {
		super();
		this.context = context;
		this.adview = adview;
		setAdsListener();
		RequestConfiguration configuration =
				new RequestConfiguration.Builder()
						.setTestDeviceIds(Arrays.asList("9B4D0297D07695F192F41DB703275C51","F552614BAF53F4D829D7049269231D12"))
						.build();
		MobileAds.setRequestConfiguration(configuration);
		adview.loadAd(new AdRequest.Builder().build());
		isNetworkConnected = Constants.isNetworkConnected(context);
	}

	public void initializeInterstitialAd(String adId) {
		mAdId = adId;
		RequestConfiguration configuration =
				new RequestConfiguration.Builder()
						.setTestDeviceIds(Arrays.asList("9B4D0297D07695F192F41DB703275C51","F552614BAF53F4D829D7049269231D12"))
						.build();
		MobileAds.setRequestConfiguration(configuration);

		MobileAds.initialize(context, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});

		// No request while an ad is held, so a loaded ad is never replaced by a new one.
		if (mInterstitialAd == null) {
			AdRequest adRequest = new AdRequest.Builder().build();
			InterstitialAd.load(context, adId,
					adRequest, new InterstitialAdLoadCallback() {
						@Override
						public void onAdLoaded(InterstitialAd interstitialAd) {
							mInterstitialAd = interstitialAd;
							if(listener!=null)
								listener.adLoaded();
							// Honours a deferred show request from callInterstitialAds.
							// mInterstitialAd is already set, so the show finds it.
							if(showInterstitialAd)
								showInterstitialAds(false);
							mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
								@Override
								public void onAdDismissedFullScreenContent() {
									if(listener!=null)
										listener.adClosed();
									// Cleared so the next callInterstitialAds or onResume requests
									// a new ad.
									mInterstitialAd = null;
								}

								@Override
								public void onAdFailedToShowFullScreenContent(AdError adError) {
									// Called when ad fails to show.
									mInterstitialAd = null;
									if(listener!=null)
										listener.AdFailed();
								}

								@Override
								public void onAdShowedFullScreenContent() {
									// Called when ad is shown.
									Log.d("TAG", "The ad was shown.");
								}
							});
						}

						@Override
						public void onAdFailedToLoad(LoadAdError loadAdError) {
							mInterstitialAd = null;
							String error =
									String.format(
											"domain: %s, code: %d, message: %s",
											loadAdError.getDomain(),
											loadAdError.getCode(),
											loadAdError.getMessage());
							if(listener!=null)
								listener.AdFailed();
						}
					});
		}
	}

	/**
	 * Requests only when no ad is held. If one is already loaded, nothing happens and the show
	 * flag is left unchanged.
	 */
	public void callInterstitialAds( boolean showInterstitialAd){
		if(mInterstitialAd == null) {
			this.showInterstitialAd = showInterstitialAd;
			initializeInterstitialAd(mAdId);
		}
	}

	/**
	 * Without a held ad, this reports straight to the listener: failed true becomes AdFailed,
	 * otherwise adClosed, so a caller waiting on either callback still proceeds. context must be
	 * an Activity, or the cast throws.
	 */
	public void showInterstitialAds(boolean failed){
		if(mInterstitialAd != null) {
			mInterstitialAd.show(((Activity)context));
		}else {
			if(listener!=null) {
				if(failed)
					listener.AdFailed();
				else
					listener.adClosed();
			}
		}
	}

	// Method created for ad calling in onCreate or onResume
	public void startAdsCall() {
		// Does nothing for an instance built without an AdView.
		if (adview != null) {
			// Method called to provide logging for android
			Log.e(LOG_TAG, "Starts");
			// Reset first, so retries scheduled below are allowed to run.
			isBreakAd = false;
			// Check for data connection
			if (!isNetworkConnected && !Constants.isNetworkConnected(context)) {
				// If data connection is not available mark isNetworkConnected false
				isNetworkConnected = false;
				// Remove any pending retry before scheduling a new one
				adsHandler.removeCallbacks(sendUpdatesToUI);
				if (!isBreakAd)
				// Schedule a check for the connection after the refresh delay
					adsHandler.postDelayed(sendUpdatesToUI,
							googleAdRefreshTime);
			} else {
				adview.resume();
				AdRequest adRequest = new AdRequest.Builder().build();
				adview.loadAd(adRequest);
			}
		}
	}

	// Runnable that retries loading the banner ad after the refresh delay
	private Runnable sendUpdatesToUI = new Runnable() {
		// Drops a retry that arrives after stopAdsCall.
		public void run() {
			Log.v(LOG_TAG, "Recall");
			if (isBreakAd) {
				return;
			}
			adsHandler.removeCallbacks(sendUpdatesToUI);
			updateUIAds();
		}
	};

	// Method used to update ads if data connection changes
	private final void updateUIAds() {
		// When online, pending retries are dropped and the banner loads. When offline, a retry is
		// rescheduled every 15000 ms until a connection appears or the banner is stopped.
		if (Constants.isNetworkConnected(context)) {
			isNetworkConnected = true;
			adsHandler.removeCallbacks(sendUpdatesToUI);
			AdRequest adRequest = new AdRequest.Builder().build();
			adview.loadAd(adRequest);
		} else {
			isNetworkConnected = false;
			adsHandler.removeCallbacks(sendUpdatesToUI);
			if (!isBreakAd) {
				adsHandler.postDelayed(sendUpdatesToUI, googleAdRefreshTime);
			}
		}
	}


	// Method to pause the banner ad and stop pending retries
	public void stopAdsCall() {
		if (adview != null) {
			Log.e(LOG_TAG, "Pause");
			// Set before removing callbacks, so a retry already running returns early.
			isBreakAd = true;
			adview.pause();
			adsHandler.removeCallbacks(sendUpdatesToUI);
		}
	}

	public boolean isInterstitialAdLoaded() {
		return mInterstitialAd != null;
	}

	// Method to register Google Ad view listener
	private void setAdsListener() {
		adview.setAdListener(new AdListener() {
			/**
			 * Code to be executed when an ad finishes loading.
			 */
			public void onAdLoaded() {
			}

			/**
			 * Code to be executed when an ad request fails.
			 */
			public void onAdFailedToLoad(LoadAdError errorCode) {
				// Method called to provide logging for android
				Log.d(LOG_TAG, "onAdFailedToLoad: " + getErrorReason(errorCode.getCode()));
				// Any load failure is treated as offline, so the next startAdsCall checks the
				// network before loading.
				isNetworkConnected = false;
				adsHandler.removeCallbacks(sendUpdatesToUI);
				if (!isBreakAd) {
					adsHandler.postDelayed(sendUpdatesToUI,
							googleAdRefreshTime);
				}
			}

			/**
			 * Code to be executed when an ad opens an overlay that covers the
			 * screen.
			 */
			public void onAdOpened() {
				Log.d(LOG_TAG, "onAdOpened");
			}

			/**
			 * Code to be executed when the user has returned to the application
			 * after clicking on an ad.
			 */
			public void onAdClosed() {
				Log.d(LOG_TAG, "onAdClosed");
			}
		});
	}

	// Method to specify error reason if any
	private String getErrorReason(int errorCode) {
		// Codes not listed give an empty string.
		String errorReason = "";
		switch (errorCode) {
		case AdRequest.ERROR_CODE_INTERNAL_ERROR:
			errorReason = "Internal error";
			break;
		case AdRequest.ERROR_CODE_INVALID_REQUEST:
			errorReason = "Invalid request";
			break;
		case AdRequest.ERROR_CODE_NETWORK_ERROR:
			errorReason = "Network Error";
			break;
		case AdRequest.ERROR_CODE_NO_FILL:
			errorReason = "No fill";
			break;
		}
		return errorReason;
	}

	/**
	 * Replaces any earlier listener. Null stops all interstitial callbacks.
	 */
	public void setInterstitialAdListener(InterstitialAdListener listner){
		this.listener = listner;
	}

}
