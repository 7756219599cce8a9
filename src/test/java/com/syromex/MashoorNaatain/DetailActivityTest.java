/*
 * Tests DetailActivity, the pager over the naats in GlobelVariable.arrayList: prev and next
 * paging, zoom, copy, the favorite heart and share, each acting on the page currently shown.
 * Before each test the list is loaded and the activity is opened on position 1, the second naat;
 * click then idles the looper and draws a frame so the pager finishes scrolling before assertions
 * read mPos or the counter.
 */
package com.syromex.MashoorNaatain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private ActivityController<DetailActivity> controller;
    private DetailActivity detail;

    @Before
    public void openSecondNaat() {
        // Filled before the activity is built, since the pager's pages come from this static list.
        GlobelVariable.arrayList = QueryUtils.getJsonLanguagesFile(app);
        // Id is the zero-based list position, so 1 opens the second naat and the counter reads
        // 2/5.
        Intent intent = new Intent(app, DetailActivity.class).putExtra("Id", 1);
        controller = Robolectric.buildActivity(DetailActivity.class, intent).setup();
        detail = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        detail.findViewById(id).performClick();
        // Lets the pager's smooth scroll run to its end, drawing one frame as the screen would.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        detail.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
    }

    private TabFragment shownPage() {
        return (TabFragment) detail.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + detail.mPos);
    }

    private int favIcon() {
        // The shadow drawable remembers the resource it was created from, so the icon can be
        // compared with R.drawable ids.
        return shadowOf(((ImageView) detail.findViewById(R.id.img_fav)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void pagerOpensOnTappedNaatAndPrevNextMoveOnePageUpToTheEnds() {
        assertEquals("2/5", text(R.id.text));
        assertEquals("Second naat", text(R.id.texttoolbaar));
        click(R.id.img_next);
        assertEquals("3/5", text(R.id.text));
        assertEquals("Third naat", text(R.id.texttoolbaar));
        click(R.id.img_prev);
        click(R.id.img_prev);
        // From 3/5, two prev presses reach the first naat and the third changes nothing, so paging
        // stops at the start instead of wrapping.
        click(R.id.img_prev);
        assertEquals("1/5", text(R.id.text));
        assertEquals("First naat", text(R.id.texttoolbaar));
        // Four presses reach the last naat from the first; the fifth must leave the counter on
        // 5/5.
        for (int i = 0; i < 5; i++) {
            click(R.id.img_next);
        }
        assertEquals("5/5", text(R.id.text));
        assertEquals("Fifth naat", text(R.id.texttoolbaar));
    }

    @Test
    public void zoomButtonsChangeTheShownNaatBy2px() {
        click(R.id.img_next);
        TextView shown = shownPage().textView;
        assertEquals("Placeholder text of the third naat.", shown.getText().toString());
        float size = shown.getTextSize();
        click(R.id.img_magp);
        // Each magnifier press steps the text size by 2 pixels: one plus gives size + 2, then two
        // minus presses on the fragment's own buttons give size - 2.
        assertEquals(size + 2, shown.getTextSize(), 0.01);
        shownPage().getView().findViewById(R.id.img_magn).performClick();
        shownPage().getView().findViewById(R.id.img_magn).performClick();
        assertEquals(size - 2, shown.getTextSize(), 0.01);
        // Recreated, as on rotation, the pager reattaches its pages and zoom still acts on the shown one.
        detail = controller.recreate().get();
        size = shownPage().textView.getTextSize();
        click(R.id.img_magp);
        assertEquals(size + 2, shownPage().textView.getTextSize(), 0.01);
    }

    @Test
    public void copyPutsTheShownNaatOnTheClipboard() {
        click(R.id.img_next);
        click(R.id.img_copy);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard gets the shown page's body, not its title, and it is the third naat's
        // because the pager moved first.
        assertEquals("Placeholder text of the third naat.", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void heartAddsAndRemovesTheShownNaat() {
        DatabaseHelper1 db = new DatabaseHelper1(app);
        assertEquals(R.drawable.ic_favorite_border, favIcon());
        click(R.id.img_fav);
        // The heart saves the shown naat under its string id, "2" for the second naat, together
        // with its title.
        assertTrue(db.isIDExist("2"));
        assertEquals("Second naat", db.getAllFavorite().get(0).gettitle());
        assertEquals(R.drawable.ic_favorite, favIcon());
        assertEquals("Added to Favorites", ShadowToast.getTextOfLatestToast());
        click(R.id.img_fav);
        assertFalse(db.isIDExist("2"));
        assertEquals(R.drawable.ic_favorite_border, favIcon());
        assertEquals("Removed from Favorites", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOffersTheShownNaatInAChooser() {
        click(R.id.img_share);
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // With no page change, the shared text is the body of the page opened by the Id extra.
        assertEquals("Placeholder text of the second naat.", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
