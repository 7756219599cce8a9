/*
 * Tests the favorites list and its FavDetail page, both backed by DatabaseHelper1. The list test
 * starts empty, inserts rows directly into the database, and relies on pause and resume to reload
 * them in save order; each tap must start exactly one FavDetail carrying the row's id, title and
 * translation, and the third tap waits for the interstitial. The detail test removes and re-adds
 * one favorite, zooms and shares it.
 */
package com.syromex.MashoorNaatain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FavoriteActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Opened on the same database the activities read, so rows written here show up in their
     * lists.
     */
    private final DatabaseHelper1 db = new DatabaseHelper1(app);

    private TextView title(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.name1);
    }

    @Test
    public void listShowsSavedFavoritesRefreshesOnReturnAndTapsOpenFavDetail() {
        ActivityController<FavoriteActivity> controller = Robolectric.buildActivity(FavoriteActivity.class).setup();
        FavoriteActivity favorites = controller.get();
        RecyclerView list = favorites.findViewById(R.id.recycler_view);
        // The not-found message shows while the table is empty.
        assertEquals(View.VISIBLE, favorites.findViewById(R.id.tvNotFound).getVisibility());

        db.insertInFavorites("4", "Fourth naat", "Text four");
        db.insertInFavorites("2", "Second naat", "Text two");
        db.insertInFavorites("5", "Fifth naat", "Text five");
        // Pause and resume make the activity reload the table; without them the inserts above
        // would not appear.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, favorites.findViewById(R.id.tvNotFound).getVisibility());
        assertEquals(3, list.getAdapter().getItemCount());
        // Rows come back in save order, so 4 leads although 2 is smaller.
        assertEquals("Fourth naat", title(list, 0).getText().toString());

        for (int position = 0; position < 3; position++) {
            list.findViewHolderForAdapterPosition(position).itemView.performClick();
            if (position == 2) {
                // The third tap waits for the interstitial to close.
                assertNull(shadowOf(favorites).getNextStartedActivity());
                shadowOf(Looper.getMainLooper()).idle();
            }
            Intent detail = shadowOf(favorites).getNextStartedActivity();
            assertEquals(FavDetail.class.getName(), detail.getComponent().getClassName());
            // Expected values are re-read from the database for each position, so they follow
            // getAllFavorite's rowid order.
            assertEquals(db.getAllFavorite().get(position).getid(), detail.getStringExtra("id"));
            assertEquals(db.getAllFavorite().get(position).gettitle(), detail.getStringExtra("title"));
            // The translation travels under the extra name detail, not translation.
            assertEquals(db.getAllFavorite().get(position).gettranslation(), detail.getStringExtra("detail"));
            assertNull(shadowOf(favorites).getNextStartedActivity());
        }

        db.deleteData("4");
        controller.pause().resume();
        // After deleting 4 and resuming, the adapter holds the two remaining rows.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void favDetailRemovesAndReAddsZoomsAndShares() {
        db.insertInFavorites("2", "Second naat", "Text two");
        Intent intent = new Intent(app, FavDetail.class)
                .putExtra("id", "2").putExtra("title", "Second naat").putExtra("detail", "Text two");
        FavDetail favDetail = Robolectric.buildActivity(FavDetail.class, intent).setup().get();
        ImageView heart = favDetail.findViewById(R.id.img_fav);
        assertEquals("Second naat", ((TextView) favDetail.findViewById(R.id.texttoolbaar)).getText().toString());

        heart.performClick();
        // The row exists beforehand, so the first press removes it and switches to the border
        // icon.
        assertFalse(db.isIDExist("2"));
        assertEquals(R.drawable.ic_favorite_border, shadowOf(heart.getDrawable()).getCreatedFromResId());
        assertEquals("Removed from Favorites", ShadowToast.getTextOfLatestToast());
        heart.performClick();
        // Re-adding writes back the translation taken from the detail extra.
        assertEquals("Text two", db.getAllFavorite().get(0).gettranslation());
        assertEquals(R.drawable.ic_favorite, shadowOf(heart.getDrawable()).getCreatedFromResId());
        assertEquals("Added to Favorites", ShadowToast.getTextOfLatestToast());

        TextView text = favDetail.findViewById(R.id.textview);
        float size = text.getTextSize();
        favDetail.findViewById(R.id.img_magp).performClick();
        assertEquals(size + 2, text.getTextSize(), 0.01);
        favDetail.findViewById(R.id.img_magn).performClick();
        // One plus and one minus press cancel out, each stepping 2 pixels.
        assertEquals(size, text.getTextSize(), 0.01);

        favDetail.findViewById(R.id.img_share).performClick();
        Intent chooser = shadowOf(favDetail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Text two", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }
}
