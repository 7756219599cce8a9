/*
 * Tests the main screen: the naat list and toolbar, row taps that open DetailActivity with every
 * third tap passing through an interstitial first, the drawer's favorites, link, share and rate
 * items, and the exit dialog shown on back. Each test builds a fresh activity and idles the main
 * looper once so the rows are laid out before they are tapped.
 */
package com.syromex.MashoorNaatain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity main;
    private RecyclerView list;

    @Before
    public void openMainList() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        list = main.findViewById(R.id.recycler_view);
    }

    private void tapRow(int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private void drawerItem(int id) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        // performIdentifierAction runs the item as if it were selected, reaching the activity's
        // drawer listener without opening the drawer.
        nav.getMenu().performIdentifierAction(id, 0);
    }

    private Intent started() {
        // Removes the intent it returns, so each call sees the next start and null means none is
        // left.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void listShowsTheTitlesWithDividersUnderTheAppToolbar() {
        assertEquals(5, list.getAdapter().getItemCount());
        TextView third = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.name1);
        assertEquals("Third naat", third.getText().toString());
        // The single item decoration is the divider between rows.
        assertEquals(1, list.getItemDecorationCount());
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        assertEquals(main.getString(R.string.app_name), toolbar.getTitle());
        assertTrue(main.onCreateOptionsMenu(toolbar.getMenu()));
    }

    @Test
    public void everyThirdTapGoesThroughTheInterstitialAndEachTapOpensTheDetailOnce() {
        for (int position = 0; position < 3; position++) {
            tapRow(position);
            if (position == 2) {
                // The interstitial is shown and closed after the tap returns; the detail opens then.
                assertNull(started());
                shadowOf(Looper.getMainLooper()).idle();
            }
            Intent detail = started();
            assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
            // The Id extra is the tapped position, 0 to 2 here.
            assertEquals(position, detail.getIntExtra("Id", -1));
            // The null read shows each tap, including the one through the interstitial, started
            // the detail only once.
            assertNull(started());
        }
    }

    @Test
    public void drawerOpensFavoritesPagesAndShare() {
        drawerItem(R.id.nav_fav);
        assertEquals(FavoriteActivity.class.getName(), started().getComponent().getClassName());
        // The privacy and more-apps items open their pages as view intents with the link as data.
        drawerItem(R.id.nav_privacy);
        assertEquals("https://privacy-policy.example/famous-naat-app.html", started().getDataString());
        drawerItem(R.id.nav_more);
        assertEquals("https://play.google.com/store/apps/developer?id=syromex", started().getDataString());
        drawerItem(R.id.nav_share);
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share goes through a chooser wrapping a plain ACTION_SEND.
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void rateOpensTheMarketOrFallsBackToTheWebPage() {
        // checkActivities makes startActivity throw for intents nothing resolves, so at first only
        // the web link resolves and rate must fall back to it.
        shadowOf(main.getApplication()).checkActivities(true);
        ResolveInfo web = new ResolveInfo();
        web.activityInfo = new ActivityInfo();
        web.activityInfo.packageName = "browser";
        web.activityInfo.name = "Browser";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.marketLink2)), web);
        drawerItem(R.id.nav_rate);
        // With no market handler, the market intent fails and rate opens the store page in
        // Constants.marketLink2.
        assertEquals(Constants.marketLink2, started().getDataString());

        ResolveInfo market = new ResolveInfo();
        market.activityInfo = new ActivityInfo();
        market.activityInfo.packageName = "market";
        market.activityInfo.name = "Market";
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.syromex.Mashoor_Naatain"));
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(marketIntent, market);
        drawerItem(R.id.nav_rate);
        // Once a market handler resolves, rate uses the market: link instead of the web page.
        assertEquals(marketIntent.getDataString(), started().getDataString());
    }

    private Dialog backToExitDialog() {
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void exitDialogNoClosesTheApp() {
        backToExitDialog().findViewById(R.id.btn_no).performClick();
        // No leaves the app: the activity finishes, not just the dialog.
        assertTrue(main.isFinishing());
    }

    @Test
    public void exitDialogRateDismissesAndRates() {
        Dialog dialog = backToExitDialog();
        dialog.findViewById(R.id.btn_rate).performClick();
        assertFalse(dialog.isShowing());
        // Rate in the dialog dismisses it and starts the market intent; checkActivities is off
        // here, so the start is recorded without any resolver.
        assertEquals("market://details?id=com.syromex.Mashoor_Naatain", started().getDataString());
        assertFalse(main.isFinishing());
    }

    @Test
    public void backAgainDismissesTheExitDialogAndTheListStays() {
        Dialog dialog = backToExitDialog();
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
        // Back on the dialog only closes it; the activity keeps running and the list stays on
        // screen.
        assertTrue(list.isShown());
    }
}
