/*
 * Activity whose three buttons each fill one shared ListView with a fixed list of names, got by
 * passing hard-coded numbers to pokeT.getNameByNumber. Each click builds a new ArrayList and a new
 * adapter, so the list shows only the latest button's names and never adds to earlier ones. Until
 * a button is pressed the list stays empty. The ad banner is loaded after all listeners are set.
 */
package com.telrarix.gotools;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;

public class Eggs extends AppCompatActivity {
	
	/**
	 * Created in onCreate and shared by all three click handlers, which call it when clicked
	 * rather than during setup.
	 */
	private PokemonTranslator pokeT;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eggs);
		
		pokeT = new PokemonTranslator(this);
        
        // Declared final so the anonymous click listeners can capture it; all three handlers write
        // into this one view.
        final ListView list = (ListView) findViewById(R.id.listeggs);
        
        Button button2k = (Button) findViewById(R.id.button2k);
		// Handler for button2k; it lists 14 names, with the numbers in ascending order.
		button2k.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// react to the event
				ArrayList<String> arrayList = new ArrayList<String>();
				arrayList.add(pokeT.getNameByNumber(1));
				arrayList.add(pokeT.getNameByNumber(4));
				arrayList.add(pokeT.getNameByNumber(7));
				arrayList.add(pokeT.getNameByNumber(10));
				arrayList.add(pokeT.getNameByNumber(13));
				arrayList.add(pokeT.getNameByNumber(16));
				arrayList.add(pokeT.getNameByNumber(19));
				arrayList.add(pokeT.getNameByNumber(21));
				arrayList.add(pokeT.getNameByNumber(25));
				arrayList.add(pokeT.getNameByNumber(35));
				arrayList.add(pokeT.getNameByNumber(39));
				arrayList.add(pokeT.getNameByNumber(41));
				arrayList.add(pokeT.getNameByNumber(74));
				arrayList.add(pokeT.getNameByNumber(129));
				// simple_spinner_item is a platform single-line text layout, used here for each
				// list row; the adapter draws from the list just built for this click.
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_item, arrayList);
				// Replacing the adapter discards whatever an earlier button put in the list.
				list.setAdapter(adapter);
			}
        });
        
        Button button5k = (Button) findViewById(R.id.button5k);
        // Handler for button5k; it builds its list the same way from 42 numbers, also in ascending
        // order.
        button5k.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		// react to the event
        		ArrayList<String> arrayList = new ArrayList<String>();
        		arrayList.add(pokeT.getNameByNumber(23));
				arrayList.add(pokeT.getNameByNumber(27));
				arrayList.add(pokeT.getNameByNumber(29));
				arrayList.add(pokeT.getNameByNumber(32));
				arrayList.add(pokeT.getNameByNumber(37));
				arrayList.add(pokeT.getNameByNumber(43));
				arrayList.add(pokeT.getNameByNumber(46));
				arrayList.add(pokeT.getNameByNumber(48));
				arrayList.add(pokeT.getNameByNumber(50));
				arrayList.add(pokeT.getNameByNumber(52));
				arrayList.add(pokeT.getNameByNumber(54));
				arrayList.add(pokeT.getNameByNumber(56));
				arrayList.add(pokeT.getNameByNumber(58));
				arrayList.add(pokeT.getNameByNumber(60));
				arrayList.add(pokeT.getNameByNumber(63));
				arrayList.add(pokeT.getNameByNumber(66));
				arrayList.add(pokeT.getNameByNumber(69));
				arrayList.add(pokeT.getNameByNumber(72));
				arrayList.add(pokeT.getNameByNumber(77));
				arrayList.add(pokeT.getNameByNumber(79));
				arrayList.add(pokeT.getNameByNumber(81));
				arrayList.add(pokeT.getNameByNumber(83));
				arrayList.add(pokeT.getNameByNumber(84));
				arrayList.add(pokeT.getNameByNumber(86));
				arrayList.add(pokeT.getNameByNumber(88));
				arrayList.add(pokeT.getNameByNumber(90));
				arrayList.add(pokeT.getNameByNumber(92));
				arrayList.add(pokeT.getNameByNumber(96));
				arrayList.add(pokeT.getNameByNumber(98));
				arrayList.add(pokeT.getNameByNumber(100));
				arrayList.add(pokeT.getNameByNumber(102));
				arrayList.add(pokeT.getNameByNumber(104));
				arrayList.add(pokeT.getNameByNumber(108));
				arrayList.add(pokeT.getNameByNumber(109));
				arrayList.add(pokeT.getNameByNumber(111));
				arrayList.add(pokeT.getNameByNumber(114));
				arrayList.add(pokeT.getNameByNumber(115));
				arrayList.add(pokeT.getNameByNumber(116));
				arrayList.add(pokeT.getNameByNumber(118));
				arrayList.add(pokeT.getNameByNumber(120));
				arrayList.add(pokeT.getNameByNumber(128));
				arrayList.add(pokeT.getNameByNumber(137));
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_item, arrayList);
				// Setting a fresh adapter here means pressing the same button twice shows the same
				// names once, not twice.
				list.setAdapter(adapter);
            }
        });
        
        Button button10k = (Button) findViewById(R.id.button10k);
        // Handler for button10k; it lists 17 names and works like the other two handlers.
        button10k.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		// react to the event
        		ArrayList<String> arrayList = new ArrayList<String>();
        		// Entries are shown in the order added, in number order.
        		arrayList.add(pokeT.getNameByNumber(95));
				arrayList.add(pokeT.getNameByNumber(106));
				arrayList.add(pokeT.getNameByNumber(107));
				arrayList.add(pokeT.getNameByNumber(113));
				arrayList.add(pokeT.getNameByNumber(122));
				arrayList.add(pokeT.getNameByNumber(123));
				arrayList.add(pokeT.getNameByNumber(124));
				arrayList.add(pokeT.getNameByNumber(125));
				arrayList.add(pokeT.getNameByNumber(126));
				arrayList.add(pokeT.getNameByNumber(127));
				arrayList.add(pokeT.getNameByNumber(131));
				arrayList.add(pokeT.getNameByNumber(133));
				arrayList.add(pokeT.getNameByNumber(138));
				arrayList.add(pokeT.getNameByNumber(140));
				arrayList.add(pokeT.getNameByNumber(142));
				arrayList.add(pokeT.getNameByNumber(143));
				arrayList.add(pokeT.getNameByNumber(147));
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_item, arrayList);
				// Same replace-on-click rule as above, so only this button's names remain visible.
				list.setAdapter(adapter);
            }
        });
        
        // LoadAd finds the adView through this activity, so it must run after setContentView has
        // set the layout holding that view.
        AdManager ad = new AdManager(this);
        ad.LoadAd();
    }
}
