/*
 * Activity that lists entries having a next evolution, filtered by a text box, and on a button
 * press shows the CP expected after evolving, worked out from the CP the user typed. Entries come
 * from data.pokemons and multipliers from data.multipliers; both are JSON array strings that each
 * helper parses again on every call. pokeT is given 1-based positions in the pokemons array to get
 * the names shown to the user. The evolve handler maps the spinner's shown name back to the JSON
 * name. makeTextPokemonEvolutions then builds one line per evolution through
 * makeTextPokemonEvolution and makeTextPokemonEvolution2, which read multipliers via getNumberCP
 * and getCPN.
 */
package com.telrarix.gotools;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CPCalculator extends AppCompatActivity {

	/**
	 * Holds the JSON source strings pokemons and multipliers that every lookup below re-parses.
	 */
	private DataEncap data;
	private PokemonTranslator pokeT;
	/**
	 * Set by each loadSpinner call to whether any item was added. It guards the evolve button so
	 * it never reads a selection from an empty spinner, where getSelectedItem gives null.
	 */
	private boolean checkLeast1 = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cpcalculator);

        pokeT = new PokemonTranslator(this);

        data = new DataEncap();

        EditText spinnerhelper = (EditText) findViewById(R.id.spinner_helper);

        // Rebuilds the spinner after every edit of the filter box, so the choices follow its
        // current text.
        spinnerhelper.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
				loadSpinner();
            }
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });
		
		// First fill uses the still-empty filter, so every entry with a next evolution is listed.
		loadSpinner();

		// set on-click listener for evolve button
		Button button = (Button) findViewById(R.id.evolve_button);
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
                // react to the event
				if (checkLeast1) {
					Spinner dropdown = (Spinner)findViewById(R.id.pokemon_spinner_cp); 
					String selectedPokemon = dropdown.getSelectedItem().toString();
					String selectedPokemon2 = "";
					String[] pokemon_names = pokeT.getNames();
					// Index i is taken to link a shown name from getNames to the JSON Name at the
					// same position, so both must list entries in the same order. The last match
					// wins, and if nothing matches selectedPokemon2 stays empty.
					List<String> real_pokemon_names = getRealPokemonNames();
					for(int i = 0; i < pokemon_names.length; i++) {
						if (pokemon_names[i].equals(selectedPokemon)) {
							selectedPokemon2 = real_pokemon_names.get(i);
						}
					}
					System.out.println("Evolving "+selectedPokemon2);
					String text = makeTextPokemonEvolutions(selectedPokemon2);
					TextView textview = (TextView) findViewById(R.id.evolve_textview);
					textview.setText(text);
				}
            }
        });
		
		// LoadAd looks up the adView in the layout set above, so it has to come after
		// setContentView.
		AdManager ad = new AdManager(this);
        ad.LoadAd();
    }
	
	// load list of pokemon for spinner to choose which pokemon to evolve
	public void loadSpinner() {	
		
		EditText spinnerhelper = (EditText) findViewById(R.id.spinner_helper);
		// Uppercasing both sides makes the filter a case-insensitive substring test; for example,
		// the filter "ar" keeps any name containing "AR".
		String cmp1 = spinnerhelper.getText().toString().toUpperCase();
		int len = cmp1.length();
	
		LinkedList<String> pokemonslist1 = new LinkedList<String>();
		
		// Cleared before the scan so it reports only this call's matches.
		checkLeast1 = false;
		
		try {
			JSONArray pokemons = new JSONArray(data.pokemons);
			for(int i = 0; i < pokemons.length(); i++){
				JSONObject pokemon = pokemons.getJSONObject(i);
				// Number is stored as a string; it picks the translated name shown for this entry.
				int number = Integer.parseInt(pokemon.getString("Number"));
				// Entries without this key have nothing to evolve into and are left out of the
				// spinner.
				if (pokemon.has("Next evolution(s)")) {
					String name = pokeT.getNameByNumber(number);
					String cmp2 = name.toUpperCase();
					if (len == 0 || cmp2.toString().toUpperCase().indexOf(cmp1) >= 0) {
						pokemonslist1.add(name);
						checkLeast1 = true;
					}
				}
			}
		} catch (JSONException e) {
			System.out.println("Woops! JSON parsing exception.");
		}
		// Collator compares by the default locale's rules rather than raw char codes, so accented
		// or translated names sort as a reader expects.
		Collections.sort(pokemonslist1, new Comparator<String>() {
			@Override
			public int compare(String o1, String o2) {
				return Collator.getInstance().compare(o1, o2);
			}
		});
		
		Collections.sort(pokemonslist1, new Comparator<String>() {
    	@Override
		public int compare(String o1, String o2) {
	   		return Collator.getInstance().compare(o1, o2);
			}
		});
		
		// ArrayAdapter is fed an array; setting a new adapter replaces all previous items and
		// resets the selection.
		String[] pokemons_items = new String[pokemonslist1.size()];
		for(int i = 0; i < pokemonslist1.size(); i++){
			pokemons_items[i] = pokemonslist1.get(i);
		}

        // set spinner to contain all pokemon from list
        Spinner dropdown = (Spinner)findViewById(R.id.pokemon_spinner_cp);

        // create adapter for spinner list
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, pokemons_items);

        // set spinner adapter
        dropdown.setAdapter(adapter);
	}
	
	/**
	 * Collects the Name field of each entry in array order; on a parse error it returns the names
	 * gathered up to that point.
	 */
	public LinkedList<String> getRealPokemonNames() {
		
		LinkedList<String> result = new LinkedList<String>();
		
		try {
			JSONArray pokemons = new JSONArray(data.pokemons);
			for(int i = 0; i < pokemons.length(); i++){
				JSONObject pokemon = pokemons.getJSONObject(i);
				String name = pokemon.getString("Name");
				result.add(name);
			}
			
		} catch (JSONException e) {
			System.out.println("Woops! JSON parsing exception.");
		}
		
		return result;
	}
	
	/**
	 * Each line is prefixed by the target's shown name, found by turning its JSON name into a
	 * 1-based position. The fixed-name case lists three alternative targets, each using that
	 * target's own multipliers. Otherwise zero or one next evolution gives one line, two give a
	 * second line from makeTextPokemonEvolution2, and three or more return an empty string.
	 */
	public String makeTextPokemonEvolutions(String selectedPokemon) {
		String text = "";
		if (selectedPokemon.equals("Eevee")) {
			String ev1 = "Jolteon";
			text = pokeT.getNameByNumber(getPokeNumber(ev1)) + ": " + makeTextPokemonEvolution(ev1);
			text += "\n\n";
			String ev2 = "Flareon";
			text += pokeT.getNameByNumber(getPokeNumber(ev2)) + ": " + makeTextPokemonEvolution(ev2);
			text += "\n\n";
			String ev3 = "Vaporeon";
			text += pokeT.getNameByNumber(getPokeNumber(ev3)) + ": " + makeTextPokemonEvolution(ev3);
		} else {
			if (getNumberEvolutions(selectedPokemon) < 2) {
				String ev1 = pokeT.getNameByNumber(getPokeNumber(getPokemonEvolutionName1(selectedPokemon)));
				text = ev1 + ": " + makeTextPokemonEvolution(selectedPokemon);
			} else if (getNumberEvolutions(selectedPokemon) < 3) {
				String ev1 = pokeT.getNameByNumber(getPokeNumber(getPokemonEvolutionName1(selectedPokemon)));
				text = ev1 + ": " + makeTextPokemonEvolution(selectedPokemon);
				text += "\n\n";
				String ev2 = pokeT.getNameByNumber(getPokeNumber(getPokemonEvolutionName2(selectedPokemon)));
				text += ev2 + ": " + makeTextPokemonEvolution2(selectedPokemon);
			}
		}
		return text;
	}
	
	/**
	 * Estimates the CP after a second evolution. The typed CP is first scaled by the selected
	 * entry's second value, which is the upper bound for a pair or the single value otherwise. The
	 * first evolution's multipliers are then applied to that result. Example: CP 100 with [1.5,
	 * 1.7] gives round(170.0) = 170, and a first evolution holding 2.0 then yields "340".
	 */
	public String makeTextPokemonEvolution2(String selectedPokemon) {
		String text = "";
		
		EditText cpText = (EditText) findViewById(R.id.text_cp);
		// An empty field, or text that is no number of up to nine digits, counts as 0.
		String cpstring = "0";
		// At most nine digits keeps parseInt within int range, since 999999999 is below
		// 2147483647; a sign, a space or a tenth digit fails the match.
		if (cpText.getText().toString().matches("[0-9]{1,9}")) {
			cpstring = cpText.getText().toString();
		}
		int cp = Integer.parseInt(cpstring);
		
		if (getNumberCP(selectedPokemon) < 1) {
			cp = Math.round(getCP2(selectedPokemon) * cp);
		} else if (getNumberCP(selectedPokemon) < 2) {
			cp = Math.round(getCP2(selectedPokemon) * cp);
		}
		
		String ev1 = getPokemonEvolutionName1(selectedPokemon);
		
		// Only zero or one occurrence of the key is handled; with two or more, nothing is
		// appended.
		if (getNumberCP(ev1) < 1) {
			text += getCP1(ev1);
		} else if (getNumberCP(ev1) < 2) {
			// A single value gives equal first and second values, so one number is shown; a pair
			// with different bounds gives a range such as "150 - 170".
			if (getCP1(ev1) == getCP2(ev1) || getCP2(ev1) == 0) {
				text += Math.round(getCP1(ev1)*cp);
			} else {	
				text += Math.round(getCP1(ev1)*cp);
				text += " - " + Math.round(getCP2(ev1)*cp);
			}
		}
		
		return text;
	}
	
	/**
	 * Returns the 1-based position of the last entry whose Name equals the argument, or 1 when
	 * none matches, because result starts at 0.
	 */
	public int getPokeNumber(String selectedPokemon) {
		int result = 0;
		try {
			JSONArray pokemons = new JSONArray(data.pokemons);
			for(int i = 0; i < pokemons.length(); i++){
				JSONObject pokemon = pokemons.getJSONObject(i);
				String name = pokemon.getString("Name");
				if (name.equals(selectedPokemon)) {
					result = i;
				}
			}
		} catch (JSONException e) {
			System.out.println("Woops! JSON parsing exception.");
		}
		return result + 1;
	}
	
	/**
	 * Gives the size of the next-evolution array of the last matching entry. A matching entry
	 * without the key makes getJSONArray throw, which ends the scan with the count found so far (0
	 * if none).
	 */
	public int getNumberEvolutions(String selectedPokemon) {
		int result = 0;
		try {
			JSONArray pokemons = new JSONArray(data.pokemons);
			for(int i = 0; i < pokemons.length(); i++){
				JSONObject pokemon = pokemons.getJSONObject(i);
				String name = pokemon.getString("Name");
				if (name.equals(selectedPokemon)) {
					JSONArray evolutions = pokemon.getJSONArray("Next evolution(s)");
					result = evolutions.length();
				}
			}
		} catch (JSONException e) {
			System.out.println("Woops! JSON parsing exception.");
		}
		return result;
	}
	
	/**
	 * The return inside the inner loop stops at index 0, so this gives the first listed next
	 * evolution of the first matching entry. It returns an empty string when no entry matches, the
	 * array is empty or the key is missing.
	 */
	public String getPokemonEvolutionName1(String selectedPokemon) {
		String result = "";
		try {
			JSONArray pokemons = new JSONArray(data.pokemons);
			for(int i = 0; i < pokemons.length(); i++){
				JSONObject pokemon = pokemons.getJSONObject(i);
				String name = pokemon.getString("Name");
				if (name.equals(selectedPokemon)) {
					JSONArray evolutions = pokemon.getJSONArray("Next evolution(s)");
					for(int j = 0; j < evolutions.length(); j++){
						result = (evolutions.getJSONObject(j).getString("Name"));
						return result;
					}
				}
			}
		} catch (JSONException e) {
			System.out.println("Woops! JSON parsing exception.");
		}
		return result;
	}
	
	/**
	 * Follows element 0 twice, giving the evolution two steps after the argument.
	 */
	public String getPokemonEvolutionName2(String selectedPokemon) {
		return getPokemonEvolutionName1(getPokemonEvolutionName1(selectedPokemon));
	}
	
	public String getPokemonEvolutionName3(String selectedPokemon) {
		return getPokemonEvolutionName1(getPokemonEvolutionName1(getPokemonEvolutionName1(selectedPokemon)));
	}
	
	/**
	 * Formats the CP after one evolution from the typed CP and the named entry's multipliers. With
	 * no multiplier key, getCP1's unscaled float is appended. With one key, a single rounded
	 * number or "low - high" is appended. Example: CP 200 with [1.5, 1.8] gives "300 - 360".
	 */
	public String makeTextPokemonEvolution(String selectedPokemon) {
		String text = "";
		
		EditText cpText = (EditText) findViewById(R.id.text_cp);
		String cpstring = "0";
		if (cpText.getText().toString().matches("[0-9]{1,9}")) {
			cpstring = cpText.getText().toString();
		}
		int cp = Integer.parseInt(cpstring);
		
		if (getNumberCP(selectedPokemon) < 1) {
			text += getCP1(selectedPokemon);
		} else if (getNumberCP(selectedPokemon) < 2) {
			if (getCP1(selectedPokemon) == getCP2(selectedPokemon) || getCP2(selectedPokemon) == 0) {
				text += Math.round(getCP1(selectedPokemon)*cp);
			} else {	
				text += Math.round(getCP1(selectedPokemon)*cp);
				text += " - " + Math.round(getCP2(selectedPokemon)*cp);
			}
		}
		
		return text;
	}
	
	/**
	 * Counts how many objects in the multipliers array hold the name as a key. The same name in
	 * two objects counts 2, for which both formatters append nothing.
	 */
	public int getNumberCP(String selectedPokemon) {
		int result = 0;
		try {
			JSONArray multipliers = new JSONArray(data.multipliers);
			for(int i = 0; i < multipliers.length(); i++){
				JSONObject multiplier = multipliers.getJSONObject(i);
				Iterator<String> iter = multiplier.keys();
				while (iter.hasNext()) {
					String key = iter.next();
					if (key.equals(selectedPokemon)) {
						try {
							multiplier.get(key);
							result++;
						} catch (JSONException e) {
							System.out.println("Woops, JSON parsing error.");
						}
					}
				}
			}
		} catch (JSONException e) {
			System.out.println("Woops! JSON parsing exception.");
		}
		return result;
	}
	
	public float getCP1(String selectedPokemon) {
		return getCPN(selectedPokemon, 0);
	}
	
	public float getCP2(String selectedPokemon) {
		return getCPN(selectedPokemon, 1);
	}
	
	/**
	 * Reads the name's value from each object holding it, with the last one winning. A string form
	 * longer than five characters is parsed as a JSON array and element n is taken, so "[1.5,1.7]"
	 * with n = 1 gives 1.7. A shorter one, such as "1.62", is read as one float and n is ignored.
	 * Returns 0 when the name is absent, and an n past the array's end leaves the result
	 * unchanged.
	 */
	public float getCPN(String selectedPokemon, int n) {
		float result = 0;
		try {
			JSONArray multipliers = new JSONArray(data.multipliers);
			for(int i = 0; i < multipliers.length(); i++){
				JSONObject multiplier = multipliers.getJSONObject(i);
				Iterator<String> iter = multiplier.keys();
				while (iter.hasNext()) {
					String key = iter.next();
					if (key.equals(selectedPokemon)) {
						try {
							Object value = multiplier.get(key);
							if (value.toString().length() > 5) {
								JSONArray values = new JSONArray(value.toString());
								for(int l = 0; l < values.length(); l++){
									if (l == n) {
										result = Float.valueOf(values.get(l).toString());
									}
								}
							} else {
								result = Float.valueOf(value.toString());
							}
						} catch (JSONException e) {
							System.out.println("Woops, JSON parsing error.");
						}
					}
				}
			}
		} catch (JSONException e) {
			System.out.println("Woops! JSON parsing exception.");
		}
		return result;
	}
}
