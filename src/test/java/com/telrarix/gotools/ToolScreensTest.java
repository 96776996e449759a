/*
 * Robolectric tests that open each list or text screen with Screens.open, passing the home-screen
 * card button id and the screen class, then drive its buttons or fields and check what the screen
 * shows. List checks read the adapter from the screen's ListView through list(). Rows held as maps
 * are flattened by row() into one comparable string. The lucky-egg test also checks that an empty
 * or too-large field leaves the previous result untouched.
 */
package com.telrarix.gotools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The screens that show lists and texts, each opened from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {

    /**
     * Looks the ListView up on each call, so a check made after a click or typed text sees the
     * adapter the view holds at that moment.
     */
    private static ListAdapter list(Activity screen, int listId) {
        return ((ListView) screen.findViewById(listId)).getAdapter();
    }

    @SuppressWarnings("unchecked")
    private static String row(ListAdapter adapter, int position) {
        // Rows on the weakness, level and max CP/HP screens are maps with "title" and "subtitle"
        // keys, joined as "title | subtitle", e.g. "Normal | Strong: None\nWeak: Fighting".
        Map<String, String> row = (Map<String, String>) adapter.getItem(position);
        return row.get("title") + " | " + row.get("subtitle");
    }

    @Test
    public void eachEggDistanceFillsTheListWithItsGroup() throws Exception {
        Eggs eggs = Screens.open(R.id.card_button_eggs, Eggs.class);
        eggs.findViewById(R.id.button2k).performClick();
        ListAdapter two = list(eggs, R.id.listeggs);
        assertEquals(14, two.getCount());
        // Egg list items are plain strings, not maps, so they are compared directly.
        assertEquals("Bulbasaur", two.getItem(0));
        assertEquals("Magikarp", two.getItem(13));
        eggs.findViewById(R.id.button5k).performClick();
        assertEquals(42, list(eggs, R.id.listeggs).getCount());
        // The adapter is fetched again after the 5 km click; the earlier 'two' reference is not
        // reused for the new group.
        assertEquals("Ekans", list(eggs, R.id.listeggs).getItem(0));
        eggs.findViewById(R.id.button10k).performClick();
        ListAdapter ten = list(eggs, R.id.listeggs);
        assertEquals(17, ten.getCount());
        assertEquals("Onix", ten.getItem(0));
        assertEquals("Omanyte", ten.getItem(12));
    }

    @Test
    public void weaknessesAndLevelRewardsListTheirRows() throws Exception {
        Weakness weakness = Screens.open(R.id.card_button_weakness, Weakness.class);
        ListAdapter types = list(weakness, R.id.list_weakness);
        assertEquals(18, types.getCount());
        assertEquals("Normal | Strong: None\nWeak: Fighting", row(types, 0));
        assertEquals("Grass | Strong: Water, Ground, Rock\nWeak: Fire, Ice, Poison, Flying, Bug", row(types, 3));

        LevelExpRewards rewards = Screens.open(R.id.card_button_levelexprewards, LevelExpRewards.class);
        ListAdapter levels = list(rewards, R.id.list_levels);
        assertEquals(40, levels.getCount());
        // Position is level minus one, so position 1 is level 2.
        assertEquals("Level 2: 2,000 XP | 15 Poké Balls", row(levels, 1));
        assertTrue(row(levels, 32).startsWith("Level 33: 1,000,000 XP"));
        // Only the start is matched for high levels; at level 40 the XP column reads "Max Level"
        // instead of a number.
        assertTrue(row(levels, 39).startsWith("Level 40: Max Level | 40 Ultra Balls"));
    }

    @Test
    public void maxCpHpSearchNarrowsTheListAndClearingRestoresIt() throws Exception {
        MaximumCPHP max = Screens.open(R.id.card_button_maxlvlhealth, MaximumCPHP.class);
        assertEquals(151, list(max, R.id.list_pokemons).getCount());
        assertEquals("#1 Bulbasaur | Max CP: 951\nMax HP: 77", row(list(max, R.id.list_pokemons), 0));

        // Typing replaces the search text; the full list of 151 narrows to two rows, with
        // Dragonite at position 1.
        Screens.type(max, R.id.spinner_helper, "dragon");
        ListAdapter found = list(max, R.id.list_pokemons);
        assertEquals(2, found.getCount());
        assertEquals("#149 Dragonite | Max CP: 3280\nMax HP: 149", row(found, 1));

        // An empty query brings back all 151 rows.
        Screens.type(max, R.id.spinner_helper, "");
        assertEquals(151, list(max, R.id.list_pokemons).getCount());
    }

    @Test
    public void infoAndCreditsShowTheirText() throws Exception {
        ArrayList<View> found = new ArrayList<>();
        Info info = Screens.open(R.id.card_button_info, Info.class);
        info.getWindow().getDecorView().findViewsWithText(found, "IV calculator", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());

        Credits credits = Screens.open(R.id.card_button_credits, Credits.class);
        // 'found' is not cleared between screens, so a total of 2 means Credits added exactly one
        // view containing "jsoup".
        credits.getWindow().getDecorView().findViewsWithText(found, "jsoup", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(2, found.size());
    }

    @Test
    public void luckyEggPlansTransfersEvolutionsAndXpAndAZeroOrTooLargeFieldComputesNothing() throws Exception {
        LuckyEgg egg = Screens.open(R.id.card_button_expcandy, LuckyEgg.class);
        TextView result = (TextView) egg.findViewById(R.id.textResult);

        // 6 candies, 10 Pokémon, 12 per evolution: transfer 6, evolve once, 3 Pokémon and 1 candy left.
        Screens.type(egg, R.id.total_candies, "6");
        Screens.type(egg, R.id.total_pokemon, "10");
        Screens.type(egg, R.id.evolution_candies, "12");
        egg.findViewById(R.id.calculate_candyexp).performClick();
        assertEquals("Pokémon to transfer: 6\n\nPokémon to evolve: 1 \nXP: 500 XP\n\nTime: 0 minutes\n\n"
                + "Pokémon left: 3 \nCandies left: 1  \n\n\n", result.getText().toString());

        // 50 candies, 10 Pokémon: four evolutions; the lucky egg doubles their XP.
        Screens.type(egg, R.id.total_candies, "50");
        ((CheckBox) egg.findViewById(R.id.check_lucky)).setChecked(true);
        // The Pokémon and per-evolution counts (10 and 12) carry over from the first run; 4
        // evolutions at 500 XP each make 2,000 XP, and the lucky egg doubles that to 4,000.
        egg.findViewById(R.id.calculate_candyexp).performClick();
        String lucky = result.getText().toString();
        assertTrue(lucky, lucky.startsWith("Pokémon to transfer: 0\n\nPokémon to evolve: 4 \nXP: 4000 XP\n\nTime: 2 minutes"));
        assertTrue(lucky, lucky.contains("Pokémon left: 6 \nCandies left: 6"));

        // With the Pokémon field empty, the click must compute nothing, so the text from the lucky
        // run stays.
        Screens.type(egg, R.id.total_pokemon, "");
        egg.findViewById(R.id.calculate_candyexp).performClick();
        assertEquals(lucky, result.getText().toString());
        // Guards the check above: an empty earlier result would make "unchanged" pass trivially.
        assertFalse(lucky.isEmpty());
        // 99999999999 is above Integer.MAX_VALUE (2,147,483,647), and the result must again stay
        // as it was.
        Screens.type(egg, R.id.total_pokemon, "99999999999");
        egg.findViewById(R.id.calculate_candyexp).performClick();
        assertEquals(lucky, result.getText().toString());
    }
}
