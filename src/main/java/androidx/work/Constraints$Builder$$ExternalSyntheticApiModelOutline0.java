/*
 * Static helpers that each forward their arguments to one platform constructor, field or method
 * from a newer API level, so callers reach those APIs through one-line calls. They keep no state
 * and need no call order.
 */
package androidx.work;

import android.app.Notification;
import android.app.job.JobInfo;
import android.net.Uri;
import android.view.WindowManager;

import androidx.work.impl.foreground.SystemForegroundService;

import dalvik.system.DelegateLastClassLoader;
import dalvik.system.InMemoryDexClassLoader;

import java.nio.ByteBuffer;

public final class Constraints$Builder$$ExternalSyntheticApiModelOutline0 {
    /**
     * The flags value passes through unchanged; API 24 is required.
     */
    public static JobInfo.TriggerContentUri m(Uri uri, int flags) {
        return new JobInfo.TriggerContentUri(uri, flags);
    }

    /**
     * Classes are sought in dexPath before the parent loader; API 27 is required.
     */
    public static DelegateLastClassLoader m(String dexPath, ClassLoader classLoader) {
        return new DelegateLastClassLoader(dexPath, classLoader);
    }

    /**
     * Reads dex bytes from the buffer rather than from a file; API 26 is required.
     */
    public static InMemoryDexClassLoader m(ByteBuffer byteBuffer, ClassLoader classLoader) {
        return new InMemoryDexClassLoader(byteBuffer, classLoader);
    }

    public static void m() {}

    /**
     * Only sets the field, which takes effect once these params are applied to a window; API 28 is
     * required.
     */
    public static void m(WindowManager.LayoutParams layoutParams, int cutoutMode) {
        layoutParams.layoutInDisplayCutoutMode = cutoutMode;
    }

    /**
     * Requires API 29; foregroundServiceType must be a foreground service type declared for this
     * service in its manifest, or the platform throws.
     */
    public static void m(SystemForegroundService systemForegroundService, int id, Notification notification, int foregroundServiceType) {
        systemForegroundService.startForeground(id, notification, foregroundServiceType);
    }

    /**
     * Empty body, like the other no-argument methods, so calling it has no effect.
     */
    public static void m$1() {}

    public static void m$2() {}

    public static void m$3() {}
}
