/*
 * Drives the evolution CP screen opened from the home screen's button: it types a name filter and
 * a CP, presses evolve and reads the text. It also calls the multiplier getters directly after
 * swapping in a small multiplier JSON. The evolve text holds one "name: low - high" line per later
 * stage, with blank lines between them.
 */
package com.telrarix.gotools;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CPCalculatorTest {

    /**
     * Each call retypes both fields, so the filter refills the spinner before the CP is read.
     */
    private static String evolve(CPCalculator calculator, String filter, String cp) {
        Screens.type(calculator, R.id.spinner_helper, filter);
        Screens.type(calculator, R.id.text_cp, cp);
        calculator.findViewById(R.id.evolve_button).performClick();
        return ((TextView) calculator.findViewById(R.id.evolve_textview)).getText().toString();
    }

    @Test
    public void evolveShowsEachLaterStageWithTheCpRangeOfItsMultipliers() throws Exception {
        CPCalculator calculator = Screens.open(R.id.card_button_evolutioncp, CPCalculator.class);
        Spinner spinner = (Spinner) calculator.findViewById(R.id.pokemon_spinner_cp);
        // Unfiltered, the spinner offers 70 names.
        assertEquals(70, spinner.getCount());

        // Bulbasaur [1.58, 1.67], Ivysaur [1.65, 1.73]: Venusaur from 167 (100 × 1.67).
        assertEquals("Ivysaur: 158 - 167\n\nVenusaur: 276 - 289", evolve(calculator, "bulb", "100"));
        // The filter "bulb" leaves a single entry, so that species is the selection.
        assertEquals(1, spinner.getCount());
        // An empty CP reads as 0 and still produces the lines, with each range collapsing to 0 -
        // 0.
        assertEquals("Ivysaur: 0 - 0\n\nVenusaur: 0 - 0", evolve(calculator, "bulb", ""));
        // A number too large for an int counts as 0 too.
        assertEquals("Ivysaur: 0 - 0\n\nVenusaur: 0 - 0", evolve(calculator, "bulb", "99999999999"));
        // One next stage: one line.
        assertEquals("Gyarados: 1488 - 2475", evolve(calculator, "magik", "100"));
        assertEquals("Jolteon: 282 - 313\n\nFlareon: 300 - 334\n\nVaporeon: 326 - 367",
                evolve(calculator, "eev", "100"));
    }

    @Test
    public void multiplierIsOneNumberOrALowHighRange() throws Exception {
        CPCalculator calculator = Screens.open(R.id.card_button_evolutioncp, CPCalculator.class);
        // Reflection reaches the private data field. Its multipliers text is replaced with JSON in
        // which each value is either one number or a [low, high] pair.
        Field data = CPCalculator.class.getDeclaredField("data");
        data.setAccessible(true);
        ((DataEncap) data.get(calculator)).multipliers = "[{\"Pidgey\":1.5},{\"Rattata\":[2.5,2.7]}]";

        assertEquals(1.5f, calculator.getCP1("Pidgey"), 0);
        assertEquals(1.5f, calculator.getCP2("Pidgey"), 0);
        assertEquals(2.5f, calculator.getCP1("Rattata"), 0);
        assertEquals(2.7f, calculator.getCP2("Rattata"), 0);
        // A name missing from the JSON gives 0.
        assertEquals(0f, calculator.getCP1("Mew"), 0);

        Screens.type(calculator, R.id.text_cp, "100");
        // With CP 100, a single multiplier prints one figure, 150, and a pair prints both ends,
        // 250 - 270.
        assertEquals("150", calculator.makeTextPokemonEvolution("Pidgey"));
        assertEquals("250 - 270", calculator.makeTextPokemonEvolution("Rattata"));
    }
}
