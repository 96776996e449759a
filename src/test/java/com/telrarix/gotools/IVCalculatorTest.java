/*
 * Runs the IV screen through its fields and button and reads back the result text, including the
 * cases where nothing is recomputed.
 */
package com.telrarix.gotools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IVCalculatorTest {

    /**
     * Fields are typed in order and the result view is read after the click. When the click
     * computes nothing, the earlier text comes back unchanged.
     */
    private static String calculate(IVCalculator calculator, String cp, String hp, String stardust) {
        Screens.type(calculator, R.id.text_cp, cp);
        Screens.type(calculator, R.id.text_hp, hp);
        Screens.type(calculator, R.id.text_stardust, stardust);
        calculator.findViewById(R.id.calculate_iv_button).performClick();
        return ((TextView) calculator.findViewById(R.id.iv_textview)).getText().toString();
    }

    @Test
    public void listsTheLevelsAndIvsThatGiveTheCpAndHp() throws Exception {
        IVCalculator calculator = Screens.open(R.id.card_button_ivs, IVCalculator.class);
        // The filter narrows the spinner to one species, so the selection is known.
        Screens.type(calculator, R.id.spinner_helper, "bulba");

        // Bulbasaur (118/118/90) at level 20 (CPM 0.5974) with IVs 15/14/13: CP 553, HP 61.
        String found = calculate(calculator, "553", "61", "2500");
        assertTrue(found, found.contains("Level 20: Attack 15, Defense 14, Stamina 13 (93%)\n"));
        // Stardust 2500 allows only levels 19 to 20.5, so every line starts with Level 19 or Level
        // 20.
        for (String line : found.split("\n")) {
            assertTrue(line, line.startsWith("Level 19") || line.startsWith("Level 20"));
        }

        // A zero field, or a number too large for an int, computes nothing: the result stays.
        assertEquals(found, calculate(calculator, "553", "0", "2500"));
        assertEquals(found, calculate(calculator, "99999999999", "61", "2500"));
        // Inputs that are computed but match no triple give the no-match message instead of an
        // empty view.
        assertEquals("No IV combination gives this CP and HP.", calculate(calculator, "553", "999", "2500"));
    }
}
