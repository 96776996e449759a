/*
 * Gives the tests three steps. home builds the launcher activity, open clicks a home button and
 * builds the screen it started, and type sets a field's text and lets the main looper drain. open
 * depends on home, and type works on any activity the other two return.
 */
package com.telrarix.gotools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as a device does, and opens its screens from the home screen's buttons. */
final class Screens {

    static Activity home() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher intent comes from the package manager, so the start screen is whatever the
        // manifest declares rather than a named class.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> start = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start and resume, so its views are ready.
        return Robolectric.buildActivity(start, launcher).setup().get();
    }

    static <T extends Activity> T open(int buttonId, Class<T> screen) throws ClassNotFoundException {
        Activity home = home();
        home.findViewById(buttonId).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Fails the test at once if the button started a different screen.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The new screen is built with the intent the click produced, extras included.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void type(Activity screen, int fieldId, String text) {
        ((EditText) screen.findViewById(fieldId)).setText(text);
        // Idling runs anything the text change posted to the main looper before the caller reads
        // the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
