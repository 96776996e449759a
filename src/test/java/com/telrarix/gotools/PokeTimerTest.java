/*
 * Covers the timer screen and the floating timer service. Without overlay permission the screen
 * asks for the system overlay settings of this package; with it, each of four buttons starts its
 * own service class. On a PokeTimer1 built directly, a tap on the floating icon starts a
 * five-minute countdown that clears its text and vibrates at the end. A cancelled press removes
 * the close strip, and dragging the icon to the bottom edge stops the service, whose destroy
 * removes its views.
 */
package com.telrarix.gotools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class PokeTimerTest {

    /**
     * Fields are looked up on PokeTimer4, where they are declared. PokeTimer1 only inherits them,
     * so getDeclaredField on the subclass would not find them.
     */
    private static View field(PokeTimer4 service, String name) throws Exception {
        Field field = PokeTimer4.class.getDeclaredField(name);
        field.setAccessible(true);
        return (View) field.get(service);
    }

    /**
     * Each event is stamped with the current uptime, and the main looper is idled afterwards so
     * that handlers posted by the touch code run before the next assertion.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withoutOverlayPermissionTheSettingsScreenIsAskedFor() throws Exception {
        // Overlay permission is set before the screen opens, because the settings request is
        // expected right after the screen is created.
        ShadowSettings.setCanDrawOverlays(false);
        PokeTimer screen = Screens.open(R.id.card_button_poketimer, PokeTimer.class);
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.getAction());
        assertEquals(Uri.parse("package:com.telrarix.gotools"), asked.getData());
    }

    @Test
    public void eachButtonStartsItsTimerWhichCountsDownOnATapAndStopsWhenDraggedDown() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        PokeTimer screen = Screens.open(R.id.card_button_poketimer, PokeTimer.class);
        // With permission granted, the screen starts nothing on its own.
        assertNull(shadowOf(screen).getNextStartedActivity());
        Application app = RuntimeEnvironment.getApplication();
        int[] buttons = {R.id.startService1, R.id.startService2, R.id.startService3, R.id.startService4};
        Class<?>[] services = {PokeTimer1.class, PokeTimer2.class, PokeTimer3.class, PokeTimer4.class};
        for (int i = 0; i < buttons.length; i++) {
            screen.findViewById(buttons[i]).performClick();
            assertEquals(services[i].getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        }

        // The service is built and created directly, so its views exist without going through a
        // button.
        ServiceController<PokeTimer1> controller = Robolectric.buildService(PokeTimer1.class).create();
        PokeTimer1 service = controller.get();
        View icon = field(service, "chatHead");
        TextView timer = (TextView) field(service, "timer");

        touch(icon, MotionEvent.ACTION_DOWN, 50, 50);
        touch(icon, MotionEvent.ACTION_UP, 50, 50);
        // Idling the looper for one second advances the fake clock, so the text shows one second
        // gone, " 04:59", with a leading space.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(" 04:59", timer.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        // After five more minutes the countdown has ended: the text is empty and the vibrator has
        // run for 1000 ms.
        assertEquals("", timer.getText().toString());
        ShadowVibrator vibrator = shadowOf((android.os.Vibrator) app.getSystemService(Application.VIBRATOR_SERVICE));
        assertEquals(1000, vibrator.getMilliseconds());

        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) app.getSystemService(Application.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        // Five pixels above the screen's bottom edge.
        float bottom = metrics.heightPixels - 5;
        // A cancelled press takes the strip away as a release does, so the next press can add it.
        touch(icon, MotionEvent.ACTION_DOWN, 50, 50);
        touch(icon, MotionEvent.ACTION_CANCEL, 50, 50);
        assertNull(field(service, "close").getParent());
        // A drag released near the bottom edge makes the service stop itself.
        touch(icon, MotionEvent.ACTION_DOWN, 50, 50);
        touch(icon, MotionEvent.ACTION_MOVE, 50, bottom);
        touch(icon, MotionEvent.ACTION_UP, 50, bottom);
        assertTrue(shadowOf(service).isStoppedBySelf());
        // Destroying the service takes the icon and the timer text out of the window, leaving both
        // without a parent.
        controller.destroy();
        assertNull(icon.getParent());
        assertNull(timer.getParent());
    }
}
