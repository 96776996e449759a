/*
 * Shows a fixed list of eighteen types, each titled by name, with a two-line subtitle naming the
 * types it is strong and weak against. The text is hard-coded in onCreate, paired by position in
 * two lists, then bound to a two-line list layout.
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

public class Weakness extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weakness);

        ListView list = (ListView)findViewById(R.id.list_weakness);

        // Titles and subtitles are kept in two parallel lists matched by index; each add to one
        // must be followed by an add to the other, in the same order.
        ArrayList<String> arrayList = new ArrayList<>();
        ArrayList<String> arrayList2 = new ArrayList<>();

        // Each subtitle is a "Strong:" line and a "Weak:" line split by a newline, so the row's
        // second text view shows two lines.
        arrayList.add("Normal");
        arrayList2.add("Strong: None\nWeak: Fighting");

        arrayList.add("Bug");
        arrayList2.add("Strong: Grass, Psychic, Dark\nWeak: Fire, Flying, Rock");

        arrayList.add("Poison");
        arrayList2.add("Strong: Grass, Fairy\nWeak: Ground, Psychic");

        arrayList.add("Grass");
        arrayList2.add("Strong: Water, Ground, Rock\nWeak: Fire, Ice, Poison, Flying, Bug");

        arrayList.add("Water");
        arrayList2.add("Strong: Fire, Ground, Rock\nWeak: Electric, Grass");

        arrayList.add("Fire");
        arrayList2.add("Strong: Steel, Bug, Ice, Grass\nWeak: Rock, Water, Ground");

        arrayList.add("Ground");
        arrayList2.add("Strong: Fire, Electric, Poison, Rock, Steel\nWeak: Water, Grass, Ice");

        arrayList.add("Fighting");
        arrayList2.add("Strong: Normal, Ice, Rock, Dark, Steel\nWeak: Flying, Psychic, Fairy");

        arrayList.add("Rock");
        arrayList2.add("Strong: Fire, Ice, Flying, Bug\nWeak: Water, Grass, Fighting, Ground, Steel");

        arrayList.add("Fairy");
        arrayList2.add("Strong: Fighting, Dragon, Dark\nWeak: Poison, Steel");

        arrayList.add("Electric");
        arrayList2.add("Strong: Water, Flying\nWeak: Ground");

        arrayList.add("Psychic");
        arrayList2.add("Strong: Fighting, Poison\nWeak: Bug, Ghost, Dark");

        arrayList.add("Ghost");
        arrayList2.add("Strong: Psychic, Ghost\nWeak: Ghost, Dark");

        arrayList.add("Dragon");
        arrayList2.add("Strong: Dragon\nWeak: Ice, Dragon, Fairy");

        arrayList.add("Ice");
        arrayList2.add("Strong: Grass, Ground, Flying, Dragon\nWeak: Fire, Fighting, Rock, Steel");

        arrayList.add("Flying");
        arrayList2.add("Strong: Grass, Fighting, Bug\nWeak: Electric, Ice, Rock");

        arrayList.add("Dark");
        arrayList2.add("Strong: Psychic, Ghost\nWeak: Fighting, Fairy, Bug");

        arrayList.add("Steel");
        arrayList2.add("Strong: Ice, Rock, Fairy\nWeak: Fire, Fighting, Ground");

        // The loop runs over the title list, so a title without a subtitle makes arrayList2.get
        // throw (18 titles and 17 subtitles fail at index 17), and any extra subtitle is ignored.
        List<Map<String, String>> data = new ArrayList<Map<String, String>>();
        for (int i = 0; i < arrayList.size(); i++) {
            Map<String, String> datum = new HashMap<String, String>(2);
            datum.put("title", arrayList.get(i).toString());
            datum.put("subtitle", arrayList2.get(i).toString());
            data.add(datum);
        }

        // Keys "title" and "subtitle" fill text1 and text2 of the built-in two-line row.
        SimpleAdapter adapter = new SimpleAdapter(getBaseContext(), data,
                android.R.layout.simple_list_item_2,
                new String[] {"title", "subtitle"},
                new int[] {android.R.id.text1, android.R.id.text2});
        list.setAdapter(adapter);

        //we Load ad here
        AdManager adManager = new AdManager(this);
        // LoadAd is called once each time this screen is created.
        adManager.LoadAd();
    }
}
