/*
 * Calls each overload of Constraints$Builder$$ExternalSyntheticApiModelOutline0.m once under
 * Robolectric and checks the platform object or side effect the test expects from it: a content
 * trigger URI carrying the given flags, a cutout mode written into window layout params, class
 * loaders parented by the loader passed in, and a foreground notification recorded for a service.
 * All four checks share one test method, so the first failing assertion hides the rest.
 */
package androidx.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.job.JobInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.view.WindowManager;

import androidx.work.impl.foreground.SystemForegroundService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.ByteBuffer;

@RunWith(RobolectricTestRunner.class)
public class ExternalSyntheticApiModelOutlineTest {

    @Test
    public void eachHelperCallsItsPlatformApi() {
        Uri uri = Uri.parse("content://media/images");
        JobInfo.TriggerContentUri trigger = Constraints$Builder$$ExternalSyntheticApiModelOutline0.m(uri, JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS);
        assertEquals(uri, trigger.getUri());
        assertEquals(JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS, trigger.getFlags());

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Constraints$Builder$$ExternalSyntheticApiModelOutline0.m(params, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, params.layoutInDisplayCutoutMode);

        ClassLoader parent = getClass().getClassLoader();
        // The test expects a loader back even for this path and checks only that its parent is the
        // loader passed in; the empty buffer below is checked the same way.
        assertSame(parent, Constraints$Builder$$ExternalSyntheticApiModelOutline0.m("/none.dex", parent).getParent());
        assertSame(parent, Constraints$Builder$$ExternalSyntheticApiModelOutline0.m(ByteBuffer.allocate(0), parent).getParent());

        SystemForegroundService service = Robolectric.buildService(SystemForegroundService.class).get();
        Notification notification = new Notification.Builder(RuntimeEnvironment.getApplication(), "work").build();
        Constraints$Builder$$ExternalSyntheticApiModelOutline0.m(service, 7, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        // The service shadow records the last foreground call, so seeing id 7 and the same
        // notification instance shows the arguments passed through unchanged.
        assertSame(notification, shadowOf(service).getLastForegroundNotification());
        assertEquals(7, shadowOf(service).getLastForegroundNotificationId());
    }
}
