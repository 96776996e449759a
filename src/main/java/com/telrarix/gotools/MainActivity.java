/*
 * Builds the home screen as a grid of image buttons, each opening one feature activity. Three
 * arrays line up by index (button id, target activity, image), and one loop decodes each image,
 * sizes it and wires the button's click to start the matching activity; AdManager is created and
 * LoadAd called afterwards.
 */
package com.telrarix.gotools;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageButton;

public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //Buttons
        int[] buttonsIds = {R.id.card_button_serverstatus,R.id.card_button_eggs, R.id.card_button_evolutioncp,
                R.id.card_button_poketimer, R.id.card_button_maxlvlhealth, R.id.card_button_ivs,
                R.id.card_button_pokedex, R.id.card_button_weakness, R.id.card_button_expcandy,
                R.id.card_button_levelexprewards,R.id.card_button_info,R.id.card_button_credits};

        //Classes (Intents)
        Class<?>[] activities = {ServerStatus.class, Eggs.class, CPCalculator.class,
                PokeTimer.class, MaximumCPHP.class, IVCalculator.class,Pokedex.class,
                Weakness.class,LuckyEgg.class,LevelExpRewards.class,Info.class,Credits.class};

        //Images
        int[] drawablesIds ={R.drawable.bmpserver,R.drawable.bmpegg,R.drawable.bmpevolution,R.drawable.bmppokestop,
                R.drawable.bmphp,R.drawable.bmpiv,R.drawable.bmppokedex,R.drawable.bmpweak,R.drawable.bmpluckyegg,
                R.drawable.bmplvlreward,R.drawable.bmpinfo,R.drawable.bmpcredits};

        // The loop is bounded by buttonsIds, so activities and drawablesIds must keep the same
        // order and at least the same length, twelve entries each.
        for(int i = 0; i < buttonsIds.length; i++){
            //Not scaling up/down the source image
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            options.inScaled = false;

            //Getting the source image
            final Bitmap bmp = BitmapFactory.decodeResource(getResources(),drawablesIds[i], options);

            //Ignoring the Device Density
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            // Density times the 160 dpi baseline gives the screen's dots per inch, for example 2.0
            // × 160 = 320, which is stamped onto the bitmap as its density.
            int nDens = (int) (displayMetrics.density * DisplayMetrics.DENSITY_MEDIUM);
            bmp.setDensity(nDens);

            //Setting the new image to the Button
            ImageButton button = (ImageButton) findViewById(buttonsIds[i]);
            button.setBackgroundColor(Color.TRANSPARENT);
            // Every icon ends up 128 by 128 pixels whatever its source size; the false flag turns
            // off filtering while scaling.
            button.setImageBitmap(Bitmap.createScaledBitmap(bmp, 128, 128, false));

            //Setting the onClickListener
            final int count=i;
            button.setOnClickListener(new View.OnClickListener() {
				@Override
                public void onClick(View v) {
                    Intent myIntent = new Intent(v.getContext(), activities[count]);
                    startActivity(myIntent);
                }
            });
        }
        AdManager ad = new AdManager(this);
        ad.LoadAd();
    }
}
