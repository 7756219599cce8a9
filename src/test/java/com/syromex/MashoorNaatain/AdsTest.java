/*
 * Checks how the ad wrappers and the screens that use them behave without a network: the splash
 * must still move on, list taps must still open their detail, the GoogleAds interstitial must
 * report failure, and the banner must retry every 15 seconds until connectivity returns. goOffline
 * replaces the shadow ConnectivityManager's active network, the same source
 * Constants.isNetworkConnected reads, and idleFor advances the main looper's clock so delayed
 * posts run.
 */
package com.syromex.MashoorNaatain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    /**
     * Captured before any test changes it, so a test can restore the default connected network
     * after going offline.
     */
    private final NetworkInfo online = connectivity.getActiveNetworkInfo();

    private void goOffline() {
        // A DISCONNECTED Wi-Fi info is still non-null, so offline checks go through isConnected()
        // rather than the null branch.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
    }

    private void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    // Counts the banner requests that GoogleAds makes.
    private static class CountingAdView extends AdView {
        int loads = 0;

        CountingAdView(Context context) {
            super(context);
        }

        @Override
        public void loadAd(AdRequest request) {
            loads++;
            super.loadAd(request);
        }
    }

    private static class RecordingListener implements InterstitialAdListener {
        final List<String> events = new ArrayList<>();

        public void adLoaded() {
            events.add("loaded");
        }

        public void adClosed() {
            events.add("closed");
        }

        public void AdFailed() {
            events.add("failed");
        }
    }

    @Test
    public void offlineSplashStillOpensTheMainListOnce() {
        goOffline();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Three seconds of looper time must be enough for the hand-over; the null second read
        // shows MainActivity was started exactly once even with no ad to wait for.
        idleFor(3);
        assertEquals(MainActivity.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        assertTrue(splash.get().isFinishing());
    }

    // Taps a row three times; each tap must open exactly one screen, at once.
    private List<Intent> tapThreeTimes(Activity activity, int position) {
        idleFor(1);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        List<Intent> opened = new ArrayList<>();
        for (int tap = 0; tap < 3; tap++) {
            list.findViewHolderForAdapterPosition(position).itemView.performClick();
            opened.add(shadowOf(activity).getNextStartedActivity());
            // Each getNextStartedActivity call removes the intent it returns, so this null read
            // fails if one tap queued two starts.
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
        return opened;
    }

    @Test
    public void offlineThirdTapStillOpensTheDetailOnce() {
        goOffline();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Intent detail : tapThreeTimes(main, 4)) {
            // Even the third tap must carry position 4 as the Id extra, the fifth row of the list.
            assertEquals(4, detail.getIntExtra("Id", -1));
        }
        // The row is inserted before FavoriteActivity is built so its first load shows it; its
        // detail receives the string id extra instead of a position.
        new DatabaseHelper1(app).insertInFavorites("1", "First naat", "Text one");
        FavoriteActivity favorites = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        for (Intent favDetail : tapThreeTimes(favorites, 0)) {
            assertEquals("1", favDetail.getStringExtra("id"));
        }
    }

    @Test
    public void interstitialLoadReportsAdFailedOffline() {
        goOffline();
        GoogleAds ads = new GoogleAds(app);
        RecordingListener listener = new RecordingListener();
        ads.setInterstitialAdListener(listener);
        ads.initializeInterstitialAd("unit");
        idleFor(1);
        assertFalse(ads.isInterstitialAdLoaded());
        // A single failed event, with no loaded or closed, plus isInterstitialAdLoaded being
        // false, shows only the failure path ran.
        assertEquals(List.of("failed"), listener.events);
    }

    @Test
    public void bannerRetriesEvery15sOfflineUntilOnline() {
        goOffline();
        CountingAdView banner = new CountingAdView(app);
        GoogleAds ads = new GoogleAds(app, banner);
        // The constructor loads once; while offline the 15-second retries skip loadAd, so after 60
        // seconds the count is still 1.
        assertEquals(1, banner.loads);
        idleFor(60);
        assertEquals(1, banner.loads);
        shadowOf(connectivity).setActiveNetworkInfo(online);
        idleFor(15);
        // Back online, the next 15-second tick loads once, and the unchanged count after another
        // 60 seconds shows the retries then stop.
        assertEquals(2, banner.loads);
        idleFor(60);
        assertEquals(2, banner.loads);
        ads.startAdsCall();
        // startAdsCall loads at once, raising the count with no idling.
        assertEquals(3, banner.loads);
    }

    @Test
    public void stopAdsCallStopsTheRetries() {
        goOffline();
        CountingAdView banner = new CountingAdView(app);
        GoogleAds ads = new GoogleAds(app, banner);
        idleFor(1);
        // Stopped while still offline, so no later tick may call loadAd once the network returns.
        ads.stopAdsCall();
        shadowOf(connectivity).setActiveNetworkInfo(online);
        idleFor(60);
        assertEquals(1, banner.loads);
    }

    @Test
    public void faceBookInterstitialForwardsLoadedAndDismissed() {
        FaceBookAds ads = new FaceBookAds(app);
        RecordingListener listener = new RecordingListener();
        ads.setFbInterstitialAdListener(listener);
        ads.initializeFbInterstitialAd("placement");
        idleFor(1);
        assertTrue(ads.isAddLoaded());
        ads.showAd();
        idleFor(1);
        // showAd forwards the dismissal as adClosed, after which the ad no longer counts as
        // loaded.
        assertEquals(List.of("loaded", "closed"), listener.events);
        assertFalse(ads.isAddLoaded());

        goOffline();
        ads.initializeFbInterstitialAd("placement");
        idleFor(1);
        assertFalse(ads.isAddLoaded());
        // A reload while offline must add no event at all, unlike the GoogleAds interstitial,
        // which reports AdFailed.
        assertEquals(2, listener.events.size());
    }
}
