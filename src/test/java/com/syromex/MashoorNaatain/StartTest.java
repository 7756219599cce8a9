package com.syromex.MashoorNaatain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

// Starts the app as its host does: the launcher activity, through the splash to the main list.
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensMainListOnceAndItShowsTheTitles() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowActivity shadowSplash = shadowOf(splash.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Intent next = shadowSplash.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNull(shadowSplash.getNextStartedActivity());
        assertTrue(splash.get().isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        assertEquals(5, list.getAdapter().getItemCount());
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView title = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.name1);
            System.out.println(title.getText());
        }
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.name1);
        assertEquals("First naat", first.getText().toString());
    }
}
