/*
 * Steps the main looper's clock to pin the splash hand-off between 1.9 and 2.9 seconds, then
 * builds MainActivity from the captured intent and checks that its list holds five rows with the
 * expected first title.
 */
package com.syromex.MashoorNaatain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

// Starts the app as its host does: the launcher activity, through the splash to the main list.
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherGoesThroughTheSplashToTheMainListOnceAndItShowsTheTitles() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Fails unless the manifest names Global as the application class.
        assertTrue(app instanceof Global);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher comes from the manifest, so the test follows whatever activity it declares.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        ShadowActivity shadowSplash = shadowOf(splash);
        // Nothing has started at 1.9 s, so the splash waits longer than that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowSplash.getNextStartedActivity());
        // One more second must suffice, so the hand-off happens by 2.9 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Intent next = shadowSplash.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A second poll gives null, so MainActivity was started only once.
        assertNull(shadowSplash.getNextStartedActivity());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Runs the main-looper tasks posted during setup before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        assertEquals(5, list.getAdapter().getItemCount());
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // This gives null for a row that is not laid out, so all five rows must fit on screen
            // or the loop throws.
            TextView title = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.name1);
            System.out.println(title.getText());
        }
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.name1);
        assertEquals("First naat", first.getText().toString());
    }
}
