/*
 * Tests the smaller app classes: NumbersAdapter filtering over the list QueryUtils reads from
 * languages.json, SharedPref storing, defaulting and clearing typed values, TabFragment showing
 * the text it was created with, and QueryUtils keeping partial results from malformed JSON. The
 * filter test relies on the test assets holding five naats titled First to Fifth.
 */
package com.syromex.MashoorNaatain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class AppClassesTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void filterMatchesTitlesIgnoringCaseAndEmptyRestores() {
        ArrayList<NaatsClass> shown = QueryUtils.getJsonLanguagesFile(app);
        NumbersAdapter adapter = new NumbersAdapter(app, shown);
        // The query is upper case and the title is not, so a match shows case is ignored; filter
        // narrows the very list handed to the adapter, which is why shown.get(0) holds the match.
        adapter.filter("SECOND");
        assertEquals(1, adapter.getItemCount());
        assertEquals("Second naat", shown.get(0).gettitle());
        adapter.filter("");
        // An empty query brings back all five even though the passed list was cut to one, so the
        // adapter keeps its own full copy.
        assertEquals(5, adapter.getItemCount());
    }

    @Test
    public void sharedPrefSavesReadsDefaultsAndClears() {
        // Resetting the singleton stops an instance left by an earlier test from being reused.
        SharedPref.sSharedPref = null;
        SharedPref pref = SharedPref.getInstance(app);
        HashMap<String, Boolean> settings = pref.checkSettings();
        assertTrue(settings.get(SharedPref.IS_DAILY));
        assertTrue(settings.get(SharedPref.IS_KEEP_HISTORY));
        pref.savePref("s", "text");
        pref.savePref(SharedPref.DB_VERSION, 3);
        // A value above Integer.MAX_VALUE checks that the long overload stores it without
        // truncation.
        pref.savePref("l", 5_000_000_000L);
        pref.savePref(SharedPref.IS_DAILY, false);
        assertEquals("text", pref.getStringPref("s", null));
        assertEquals(3, pref.getIntPref(SharedPref.DB_VERSION, 0));
        assertEquals(5_000_000_000L, pref.getLongPref("l", 0));
        assertFalse(pref.checkSettings().get(SharedPref.IS_DAILY));
        pref.clearStoredData();
        // After clearing, each getter returns the default it is given, here 7 and true.
        assertEquals(7, pref.getIntPref(SharedPref.DB_VERSION, 7));
        assertTrue(pref.getBooleanPref(SharedPref.IS_DAILY, true));
    }

    @Test
    public void tabFragmentNewInstanceShowsItsText() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, TabFragment.newInstance("A naat")).commitNow();
        assertEquals("A naat", ((TextView) host.findViewById(R.id.textview)).getText().toString());
    }

    @Test
    public void malformedLanguagesJsonToastsAndKeepsTheItemsReadBeforeIt() throws Exception {
        // The second item has no title or translation, so reading it throws JSONException after
        // the first item has been added.
        String json = "{\"data\":[{\"id\":\"1\",\"title\":\"One\",\"translation\":\"T\"},{\"id\":\"2\"}]}";
        AssetManager assets = mock(AssetManager.class);
        when(assets.open("languages.json")).thenReturn(new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8)));
        // Only getAssets is overridden, so the toast and everything else still go to the real
        // application.
        Context broken = new ContextWrapper(app) {
            @Override
            public AssetManager getAssets() {
                return assets;
            }
        };
        ArrayList<NaatsClass> items = QueryUtils.getJsonLanguagesFile(broken);
        assertEquals(1, items.size());
        assertEquals("One", items.get(0).gettitle());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("JSONException"));
    }
}
