/*
 * Builds a static table of player levels, each with the experience it takes and the item rewards
 * it grants, and shows it as a two-line list. Two parallel lists are filled in level order, then
 * zipped index by index into maps whose "title" and "subtitle" keys a SimpleAdapter binds to the
 * platform's two-line row layout. Everything happens once in onCreate and nothing is read back or
 * changed afterwards; AdManager is created and LoadAd called once the list is attached.
 */
package com.telrarix.gotools;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LevelExpRewards extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_exp_rewards);

        //Instance of the listView
        ListView list = (ListView) findViewById(R.id.list_levels);

        //Initializing the arrays with levels & items
        ArrayList levels = new ArrayList();
        ArrayList items = new ArrayList();

        // Index 0 is level 1, and rows appear on screen in the order they are added here.
        levels.add("Level 1: 1,000 XP");
        items.add("-");

        levels.add("Level 2: 2,000 XP");
        items.add("15 Poké Balls");

        levels.add("Level 3: 3,000 XP");
        items.add("15 Poké Balls");

        levels.add("Level 4: 4,000 XP");
        items.add("15 Poké Balls");

        levels.add("Level 5: 5,000 XP");
        // Line breaks inside an item string split the subtitle across lines, so level 5 shows
        // three reward lines under its title.
        items.add("10 Potions\n1 Incense\n10 Revives");

        levels.add("Level 6: 6,000 XP");
        items.add("15 Poké Balls\n10 Potions\n10 Revives\n1 Egg Incubator");

        levels.add("Level 7: 7,000 XP");
        items.add("15 Poké Balls\n10 Potions\n10 Revives\n1 Incense");

        levels.add("Level 8: 8,000 XP");
        items.add("15 Poké Balls\n10 Potions\n5 Revives\n10 Razz Berry\n1 Lure Modulator");


        levels.add("Level 9: 9,000 XP");
        items.add("15 Poké Balls\n10 Potions\n5 Revives\n3 Razz Berry\n1 Lucky Egg");

        levels.add("Level 10: 10,000 XP");
        items.add("15 Poké Balls\n10 Super Potions\n10 Revives\n1 Incense\n1 Lucky Egg\n1 Egg Incubator\n1 Lure Module");


        levels.add("Level 11: 10,000 XP");
        items.add("15 Poké Balls\n10 Super Potions\n3 Revives\n3 Razz Berry");

        levels.add("Level 12: 10,000 XP");
        items.add("20 Great Balls\n10 Super Potions\n3 Revives\n3 Razz Berry");


        levels.add("Level 13: 10,000 XP");
        items.add("15 Great Balls\n10 Super Potions\n3 Revives\n3 Razz Berry");

        levels.add("Level 14: 15,000 XP");
        items.add("15 Great Balls\n10 Super Potions\n3 Revives\n3 Razz Berry");

        levels.add("Level 15: 20,000 XP");
        items.add("15 Great Balls\n20 Hyper Potions\n10 Revives\n10 Razz Berry\n1 Incense\n1 Lucky Egg\n1 Egg Incubator\n1 Lure Module");


        levels.add("Level 16: 20,000 XP");
        items.add("10 Great Balls\n10 Hyper Potions\n5 Revives\n5 Razz Berry");

        levels.add("Level 17: 20,000 XP");
        items.add("10 Great Balls\n10 Hyper Potions\n5 Revives\n5 Razz Berry");

        levels.add("Level 18: 25,000 XP");
        items.add("10 Great Balls\n5 Revives\n5 Razz Berry");


        levels.add("Level 19: 25,000 XP");
        items.add("10 Great Balls\n10 Hyper Potions\n5 Revives\n5 Razz Berry");


        levels.add("Level 20: 50,000 XP");
        items.add("20 Ultra Balls\n20 Hyper Potions\n20 Revives\n20 Razz Berry\n2 Incense\n2 Lucky Eggs\n2 Egg Incubators\n2 Lure Modules");


        levels.add("Level 21: 75,000 XP");
        items.add("10 Ultra Balls\n10 Hyper Potions\n10 Revives\n10 Razz Berry");


        levels.add("Level 22: 100,000 XP");
        items.add("10 Ultra Balls\n10 Hyper Potions\n10 Revives\n10 Razz Berry");


        levels.add("Level 23: 125,000 XP");
        items.add("10 Ultra Balls\n10 Hyper Potions\n10 Razz Berry");


        levels.add("Level 24: 150,000 XP");
        items.add("10 Ultra Balls\n10 Hyper Potions\n10 Revives\n10 Razz Berry");


        levels.add("Level 25: 190,000 XP");
        items.add("25 Ultra Balls\n20 Max Potions\n15 Revives\n15 Razz Berry\n1 Incense\n1 Lucky Egg\n1 Egg Incubator\n1 Lure Module");


        levels.add("Level 26: 200,000 XP");
        items.add("10 Ultra Balls\n15 Max Potions\n10 Revives\n15 Razz Berry");


        levels.add("Level 27: 250,000 XP");
        items.add("10 Ultra Balls\n15 Max Potions\n10 Revives\n15 Razz Berry");


        levels.add("Level 28: 300,000 XP");
        items.add("10 Ultra Balls\n15 Max Potions\n10 Revives\n15 Razz Berry");


        levels.add("Level 29: 350,000 XP");
        items.add("10 Ultra Balls\n15 Max Potions\n10 Revives\n15 Razz Berry");


        levels.add("Level 30: 500,000 XP");
        items.add("30 Ultra Balls\n20 Max Potions\n20 Max Revives\n20 Razz Berry\n3 Incense\n3 Lucky Eggs\n3 Egg Incubators\n3 Lure Modules");


        levels.add("Level 31: 500,000 XP");
        items.add("10 Ultra Balls\n15 Max Potions\n10 Revives\n15 Razz Berry");


        levels.add("Level 32: 750,000 XP");
        items.add("10 Ultra Balls\n15 Max Potions\n10 Revives\n15 Razz Berry");


        levels.add("Level 33: 1,000,000 XP");
        items.add("10 Ultra Balls\n15 Max Potions\n10 Revives\n15 Razz Berry");


        levels.add("Level 34: 1,250,000 XP");
        items.add("10 Ultra Balls\n15 Max Potions\n10 Revives\n15 Razz Berry");

        levels.add("Level 35: 1,500,000 XP");
        // Unknown rewards are shown as the literal text "??" in the subtitle.
        items.add("??");

        levels.add("Level 36: 2,000,000 XP");
        items.add("??");

        levels.add("Level 37: 2,500,000 XP");
        items.add("??");

        levels.add("Level 38: 3,000,000 XP");
        items.add("??");

        levels.add("Level 39: 5,000,000 XP");
        items.add("??");

        // The last title carries no experience figure, only the text Max Level.
        levels.add("Level 40: Max Level");
        items.add("40 Ultra Balls\n40 Max Potions\n40 Max Revives\n40 Razz Berry\n4 Incense\n4 Lucky Eggs\n4 Egg Incubators\n4 Lure Modules");

        //populating the listView with the corresponding string array
        List<Map<String, String>> data = new ArrayList<Map<String, String>>();
        // Loops over the size of levels and reads items at the same index, so items must hold at
        // least as many entries; with 40 of each, data ends up with 40 rows.
        for (int i=0; i<levels.size();i++){
            // Each row map holds exactly two keys, hence the initial capacity of 2; toString turns
            // the raw list elements back into text.
            Map<String, String> datum = new HashMap<String, String>(2);
            datum.put("title", levels.get(i).toString());
            datum.put("subtitle", items.get(i).toString());
            data.add(datum);
        }

        // The key array and the view id array pair up by position: "title" fills text1 and
        // "subtitle" fills text2 of simple_list_item_2, so renaming a key here requires renaming
        // it in the loop too.
        SimpleAdapter adapter = new SimpleAdapter(this.getBaseContext(),
                data,
                android.R.layout.simple_list_item_2,
                new String[] {"title", "subtitle"},
                new int[] {android.R.id.text1,
                        android.R.id.text2});

        list.setAdapter(adapter);
        // The adapter is attached before AdManager is created, so the table is already bound when
        // LoadAd runs.
        AdManager ad = new AdManager(this);
        ad.LoadAd();

    }
}
