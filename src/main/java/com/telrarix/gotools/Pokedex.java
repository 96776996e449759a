/*
 * Lists entries from a JSON array, each shown as a number and name over a multi-line summary of
 * its fields, filtered by the text typed into an edit box. onCreate builds the data holders and
 * attaches a watcher whose afterTextChanged calls loadSpinner. loadSpinner also runs once at
 * start, so every edit rebuilds the whole list from the JSON.
 */
package com.telrarix.gotools;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Pokedex extends AppCompatActivity {
    /**
     * Holds the JSON text that loadSpinner parses on every call.
     */
    private DataEncap data;
    /**
     * Maps entry numbers to the display names used for filtering and titles.
     */
    private PokemonTranslator pokeT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pokedex);

        data = new DataEncap();
        pokeT = new PokemonTranslator(this);

        final EditText spinnerhelper = (EditText)findViewById(R.id.spinner_helper);
        spinnerhelper.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // reload the list with the new filter text
                loadSpinner();
            }

        });

        loadSpinner();
    }

    /**
     * Rebuilds the list adapter from scratch: parses the JSON, keeps entries whose name contains
     * the filter text, and binds titles and subtitles to a two-line row layout. It also creates an
     * AdManager and calls LoadAd on every call, text changes included.
     */
    public void loadSpinner(){
        ListView list = (ListView)findViewById(R.id.list_pokedex);

        ArrayList<String> arrayList = new ArrayList<>();
        ArrayList<String> arrayList2 = new ArrayList<>();

        EditText spinnerhelper = (EditText)findViewById(R.id.spinner_helper);
        // Both the filter and each name are upper-cased, so matching ignores case: typing "amp"
        // matches a name such as "Example" through "AMP" in "EXAMPLE".
        String cmp1 = spinnerhelper.getText().toString().toUpperCase();
        int len = cmp1.length();

        try {
            JSONArray pokemons = new JSONArray(data.pokemons);
            for(int i=0;i<pokemons.length();i++) {
                JSONObject pokemon = pokemons.getJSONObject(i);
                String number = pokemon.getString("Number");
                // The name comes from the translator, not the JSON, so the Number string must
                // parse as an int that indexes it.
                String name = pokeT.getNameByNumber(Integer.parseInt(pokemon.getString("Number")));
                String cmp2 = name.toUpperCase();
                if(len==0 || cmp2.toString().toUpperCase().indexOf(cmp1)>=0) {

                    String classification = pokemon.getString("Classification");

                    String weight = pokemon.getString("Weight");

                    String height = pokemon.getString("Height");

                    JSONArray Jtype1 = pokemon.getJSONArray("Type I");
                    String type1 = "";
                    // Array values are joined with a trailing space each, so ["A","B"] becomes "A
                    // B ".
                    for (int j = 0; j < Jtype1.length(); j++) {
                        type1 += Jtype1.get(j).toString() + " ";
                    }

                    // Type II and both evolution lists are optional; when absent their string
                    // stays empty and the subtitle leaves out that line.
                    String type2 = "";
                    if (pokemon.has("Type II")) {
                        JSONArray Jtype2 = pokemon.getJSONArray("Type II");
                        for (int j = 0; j < Jtype2.length(); j++) {
                            type2 += Jtype2.get(j).toString() + " ";
                        }
                    }
                    String weakness = "";
                    JSONArray Jweakness = pokemon.getJSONArray("Weaknesses");
                    for (int j = 0; j < Jweakness.length(); j++) {
                        weakness += Jweakness.get(j).toString() + " ";
                    }

                    String fastattacks = "";
                    JSONArray Jfastattacks = pokemon.getJSONArray("Fast Attack(s)");
                    for (int j = 0; j < Jfastattacks.length(); j++) {
                        fastattacks += Jfastattacks.get(j).toString() + " ";
                    }

                    String nextevolution = "";
                    if (pokemon.has("Next evolution(s)")) {
                        JSONArray Jnextevolution = pokemon.getJSONArray("Next evolution(s)");
                        for (int j = 0; j < Jnextevolution.length(); j++) {
                            JSONObject evolution = Jnextevolution.getJSONObject(j);
                            // Each evolution becomes its own line, e.g. "#2 Name\n" for Number 2,
                            // so several evolutions stack under one label.
                            nextevolution += "#" + evolution.getString("Number").toString() + " " + evolution.getString("Name").toString() + "\n";
                        }
                    }

                    String previousevolution = "";
                    if (pokemon.has("Previous evolution(s)")) {
                        JSONArray Jpreviousevolution = pokemon.getJSONArray("Previous evolution(s)");
                        for (int j = 0; j < Jpreviousevolution.length(); j++) {
                            JSONObject evolution = Jpreviousevolution.getJSONObject(j);
                            previousevolution += "#" + evolution.getString("Number").toString() + " " + evolution.getString("Name").toString() + "\n";
                        }
                    }


                    // The two lists are filled together only after every field of the entry was
                    // read, so they stay the same length and index i of each belongs to one entry.
                    arrayList.add("#" + number + " " + name);
                    // Subtitle lines in order: classification, weight, height, Type I, optional
                    // Type II, weaknesses, fast attacks, then any previous and next evolutions,
                    // each label taken from string resources.
                    arrayList2.add(getResources().getString(R.string.pokedex_classification) + ":" + classification + "\n" + getResources().getString(R.string.pokedex_weight) + ": " + weight + "\n" + getResources().getString(R.string.pokedex_height) + ": " + height + "\n" + getResources().getString(R.string.pokedex_type1) + ": " + type1 + "\n" + (type2.equals("")? "":getResources().getString(R.string.pokedex_type2) + ": " + type2 + "\n") + getResources().getString(R.string.pokedex_weakness) + ": " + weakness + "\n"+ getResources().getString(R.string.pokedex_fastattacks) + ": " + fastattacks + "\n"+ (previousevolution.equals("")? "":getResources().getString(R.string.pokedex_prevo)+": " + previousevolution)  + (nextevolution.equals("")? "":getResources().getString(R.string.pokedex_evo)+": " + nextevolution));
                }
            }
        } catch (JSONException e) {
            // A JSON error ends the loop; entries added before it are still shown, and the one
            // being read is dropped.
            System.out.println("Woops! JSON parsing exception." + e.getMessage());
        }

        // This local list shadows the data field for the rest of the method.
        List<Map<String, String>> data = new ArrayList<Map<String, String>>();
        for (int i = 0; i < arrayList.size(); i++) {
            Map<String, String> datum = new HashMap<String, String>(2);
            datum.put("title", arrayList.get(i).toString());
            datum.put("subtitle", arrayList2.get(i).toString());
            data.add(datum);
        }

        // Keys "title" and "subtitle" map to text1 and text2 of the built-in two-line row layout.
        SimpleAdapter adapter = new SimpleAdapter(getBaseContext(), data,
                android.R.layout.simple_list_item_2,
                new String[] {"title", "subtitle"},
                new int[] {android.R.id.text1, android.R.id.text2});
        list.setAdapter(adapter);

        //we Load ad here
        AdManager adManager = new AdManager(this);
        adManager.LoadAd();
    }
}
