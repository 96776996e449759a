/*
 * Starts the app through its launcher intent and checks each home-screen button in turn. Each
 * button must show its own image at 128 pixels wide, and a click on it must start the matching
 * screen. The test ends by checking the type of the ad view.
 */
package com.telrarix.gotools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensHomeScreenWhoseButtonsShowTheirImagesAndOpenTheirScreens() throws Exception {
        // buttons, images and screens are parallel arrays: index i of each belongs to the same
        // card.
        int[] buttons = {R.id.card_button_serverstatus, R.id.card_button_eggs, R.id.card_button_evolutioncp,
                R.id.card_button_poketimer, R.id.card_button_maxlvlhealth, R.id.card_button_ivs,
                R.id.card_button_pokedex, R.id.card_button_weakness, R.id.card_button_expcandy,
                R.id.card_button_levelexprewards, R.id.card_button_info, R.id.card_button_credits};
        int[] images = {R.drawable.bmpserver, R.drawable.bmpegg, R.drawable.bmpevolution, R.drawable.bmppokestop,
                R.drawable.bmphp, R.drawable.bmpiv, R.drawable.bmppokedex, R.drawable.bmpweak,
                R.drawable.bmpluckyegg, R.drawable.bmplvlreward, R.drawable.bmpinfo, R.drawable.bmpcredits};
        Class<?>[] screens = {ServerStatus.class, Eggs.class, CPCalculator.class, PokeTimer.class,
                MaximumCPHP.class, IVCalculator.class, Pokedex.class, Weakness.class, LuckyEgg.class,
                LevelExpRewards.class, Info.class, Credits.class};

        Activity home = Screens.home();
        assertTrue(home instanceof MainActivity);
        for (int i = 0; i < buttons.length; i++) {
            ImageButton button = (ImageButton) home.findViewById(buttons[i]);
            Bitmap shown = ((BitmapDrawable) button.getDrawable()).getBitmap();
            // The drawable is decoded afresh so that one pixel of it can be compared with the
            // bitmap the button shows, which tells the images apart.
            Bitmap image = BitmapFactory.decodeResource(home.getResources(), images[i]);
            assertEquals(128, shown.getWidth());
            assertEquals("button " + i, image.getPixel(10, 64), shown.getPixel(10, 64));

            button.performClick();
            // getNextStartedActivity takes the intent this click queued, and its class name is
            // compared with the expected screen.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        assertTrue(home.findViewById(R.id.adView) instanceof AdView);
    }
}
