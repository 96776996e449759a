/*
 * Checks that the species list starts with all 151 entries and that the filter field narrows it.
 * Each entry is a map whose title and subtitle hold the number, the name and the detail text.
 */
package com.telrarix.gotools;

import static org.junit.Assert.assertEquals;

import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PokedexTest {

    @Test
    @SuppressWarnings("unchecked")
    public void filterNarrowsTheListAndEachEntryShowsItsDetails() throws Exception {
        Pokedex pokedex = Screens.open(R.id.card_button_pokedex, Pokedex.class);
        ListView list = (ListView) pokedex.findViewById(R.id.list_pokedex);
        assertEquals(151, list.getAdapter().getCount());

        // Upper-case SAUR still matches names written in lower case, so matching ignores case;
        // three names contain it.
        Screens.type(pokedex, R.id.spinner_helper, "SAUR");
        ListAdapter found = list.getAdapter();
        assertEquals(3, found.getCount());
        // Item 1 is the second match, in number order.
        Map<String, String> ivysaur = (Map<String, String>) found.getItem(1);
        assertEquals("#002 Ivysaur", ivysaur.get("title"));
        assertEquals("Classification:Seed Pokémon\nWeight: 13.0 kg\nHeight: 0.99 m\nType I: Grass \n"
                + "Type II: Poison \nWeaknesses: Fire Ice Flying Psychic \nFast attacks: Razor Leaf Vine Whip \n"
                + "Previous evolutions: #001 Bulbasaur\nNext evolutions: #003 Venusaur\n", ivysaur.get("subtitle"));
    }
}
