/*
 * Splash screen that preloads an interstitial ad and, after a delay, asks for it to be shown
 * before moving on to MainActivity. A runnable posted on a Handler drives the timing: onPause
 * removes it and onResume posts it again. The ad listener callbacks finish the hand-off.
 * mOpenActivity links the two parts: it is set when the runnable requests the ad, and the closed
 * or failed callback starts MainActivity only while it is set.
 */
package com.syromex.MashoorNaatain;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

//This is introduction Activity
public class SplashActivity extends AppCompatActivity implements InterstitialAdListener {

    TextView textView,textView1, textViewPrivacy;
    ImageView imageView,goToMain;
    private ProgressBar spinner;
    private int wordNo;
    long mAdValue = 0;
    private boolean mFromNotification = false;
    private boolean mDbOptComplete = false;

    private boolean mAdInitialize = true;

    private boolean activityClosed = false;
    int SPLASH_DISPLAY_LENGTH = 3000;
    protected Context mContext;
    Intent mainIntent;
    private ProgressDialog progressDialog;
    GoogleAds mGoogleAds;
    boolean mOpenActivity = false;
    boolean mIsBreakAd = false;
    /**
     * Delay before the runnable first fires, and the value it tests; at its initial 2000 the first
     * run goes straight to showing the ad.
     */
    private long mTimePassed = 2000;
    private int mAdFailCount = 0;
    private final Handler handler = new Handler();
    private static final int AD_TIMEOUT = 5000;

    private static final int MSG_AD_TIMEOUT = 1001;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mContext = this;

        textView = findViewById(R.id.text);
        mGoogleAds = new GoogleAds(mContext);
        mGoogleAds.initializeInterstitialAd(getString(R.string.admob_interstitial_id));
        mGoogleAds.setInterstitialAdListener(this);
    }


    private void startMainActivity() {
        mainIntent = new Intent(SplashActivity.this, MainActivity.class);

        SplashActivity.this.startActivity(mainIntent);
        finish();
    }

    @Override
    protected void onResume() {
        activityClosed = false;
        // Removing before posting leaves a single pending runnable even if onResume runs again
        // without a matching onPause.
        handler.removeCallbacks(sendUpdatesToUI);
        handler.postDelayed(sendUpdatesToUI, mTimePassed);

        // An ad load is requested here only when none is loaded yet, so coming back to the screen
        // does not request another.
        if (!mGoogleAds.isInterstitialAdLoaded()){
            mGoogleAds.callInterstitialAds(false);
        }

        super.onResume();
    }

    @Override
    protected void onPause() {
        activityClosed = true;
        handler.removeCallbacks(sendUpdatesToUI);
        super.onPause();
    }

    private Runnable sendUpdatesToUI = new Runnable() {
        public void run() {
            if (mTimePassed >= 2000) {
                mOpenActivity = true;
                mGoogleAds.showInterstitialAds(false);
            } else {
                // Keeps polling once a second while online, with fewer than three ad failures, and
                // either under the five-second timeout or with database work still pending;
                // otherwise it opens MainActivity directly.
                if ((Constants.isNetworkConnected(mContext) && mAdFailCount < 3)
                        && (mTimePassed < AD_TIMEOUT || !mDbOptComplete)) {
                    mTimePassed = mTimePassed + 1000;
                    handler.postDelayed(this, 1000);
                } else {
                    startMainActivity();
                }
            }
        }
    };

    @Override
    public void adLoaded() {
        mAdInitialize = true;
    }

    @Override
    public void adClosed() {
        if (mOpenActivity) {
            // Clearing the flag before starting means MainActivity is started only once, even if
            // another close or failure callback arrives later.
            mOpenActivity = false;

            startMainActivity();
        }
    }

    @Override
    public void AdFailed() {
        if (mOpenActivity) {
            mOpenActivity = false;

            startMainActivity();
        }
    }
}
