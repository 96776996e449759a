/*
 * Works back from a shown CP, HP and power-up stardust cost to the possible levels and IVs of one
 * species. onCreate wires two controls. A filter field refills the species spinner through
 * loadSpinner. A button reads the three numbers with readNumber, turns the selected name into a
 * species number and writes the text from makeTextIVs to the result view. makeTextIVs walks the 79
 * half-level steps and keeps those whose STARDUST entry matches. For each kept step it takes the
 * multiplier from getCPM and tries all 4096 IV triples against the CP and HP formulas. pokeT
 * supplies the names for both the spinner and the number lookup.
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

import java.util.Arrays;
import java.util.LinkedList;

/**
 * Lists every level and Attack/Defense/Stamina IV combination that gives the entered CP and HP, at
 * the levels whose power-up costs the entered stardust.
 */
public class IVCalculator extends AppCompatActivity {

    /** Base attack, defense and stamina of species #1 to #151, in number order. */
    private static final int[][] BASE_STATS = {
            {118, 118, 90}, {151, 151, 120}, {198, 198, 160}, {116, 96, 78}, {158, 129, 116}, {223, 176, 156},
            {94, 122, 88}, {126, 155, 118}, {171, 210, 158}, {55, 62, 90}, {45, 94, 100}, {167, 151, 120},
            {63, 55, 80}, {46, 86, 90}, {169, 150, 130}, {85, 76, 80}, {117, 108, 126}, {166, 157, 166},
            {103, 70, 60}, {161, 144, 110}, {112, 61, 80}, {182, 135, 130}, {110, 102, 70}, {167, 158, 120},
            {112, 101, 70}, {193, 165, 120}, {126, 145, 100}, {182, 202, 150}, {86, 94, 110}, {117, 126, 140},
            {180, 174, 180}, {105, 76, 92}, {137, 112, 122}, {204, 157, 162}, {107, 116, 140}, {178, 171, 190},
            {96, 122, 76}, {169, 204, 146}, {80, 44, 230}, {156, 93, 280}, {83, 76, 80}, {161, 153, 150},
            {131, 116, 90}, {153, 139, 120}, {202, 170, 150}, {121, 99, 70}, {165, 146, 120}, {100, 102, 120},
            {179, 150, 140}, {109, 88, 20}, {167, 147, 70}, {92, 81, 80}, {150, 139, 130}, {122, 96, 100},
            {191, 163, 160}, {148, 87, 80}, {207, 144, 130}, {136, 96, 110}, {227, 166, 180}, {101, 82, 80},
            {130, 130, 130}, {182, 187, 180}, {195, 103, 50}, {232, 138, 80}, {271, 194, 110}, {137, 88, 140},
            {177, 130, 160}, {234, 162, 180}, {139, 64, 100}, {172, 95, 130}, {207, 138, 160}, {97, 182, 80},
            {166, 237, 160}, {132, 163, 80}, {164, 196, 110}, {211, 229, 160}, {170, 132, 100}, {207, 167, 130},
            {109, 109, 180}, {177, 194, 190}, {165, 128, 50}, {223, 182, 100}, {124, 118, 104}, {158, 88, 70},
            {218, 145, 120}, {85, 128, 130}, {139, 184, 180}, {135, 90, 160}, {190, 184, 210}, {116, 168, 60},
            {186, 323, 100}, {186, 70, 60}, {223, 112, 90}, {261, 156, 120}, {85, 288, 70}, {89, 158, 120},
            {144, 215, 170}, {181, 156, 60}, {240, 214, 110}, {109, 114, 80}, {173, 179, 120}, {107, 140, 120},
            {233, 158, 190}, {90, 165, 100}, {144, 200, 120}, {224, 211, 100}, {193, 212, 100}, {108, 137, 180},
            {119, 164, 80}, {174, 221, 130}, {140, 157, 160}, {222, 206, 210}, {60, 176, 500}, {183, 205, 130},
            {181, 165, 210}, {129, 125, 60}, {187, 182, 110}, {123, 115, 90}, {175, 154, 160}, {137, 112, 60},
            {210, 184, 120}, {192, 233, 80}, {218, 170, 140}, {223, 182, 130}, {198, 173, 130}, {206, 169, 130},
            {238, 197, 130}, {198, 197, 150}, {29, 102, 40}, {237, 197, 190}, {165, 180, 260}, {91, 91, 96},
            {104, 121, 110}, {205, 177, 260}, {232, 201, 130}, {246, 204, 130}, {153, 139, 130}, {155, 174, 70},
            {207, 227, 140}, {148, 162, 60}, {220, 203, 120}, {221, 164, 160}, {190, 190, 320}, {192, 249, 180},
            {253, 188, 180}, {251, 184, 180}, {119, 94, 82}, {163, 138, 122}, {263, 201, 182}, {300, 182, 212},
            {210, 210, 200}
    };

    /** CP multiplier of each whole level from 1 to 40. */
    private static final double[] CP_MULTIPLIERS = {
            0.094, 0.16639787, 0.21573247, 0.25572005, 0.29024988, 0.3210876, 0.34921268, 0.37523559,
            0.39956728, 0.42250001, 0.44310755, 0.46279839, 0.48168495, 0.49985844, 0.51739395,
            0.53435433, 0.55079269, 0.56675452, 0.58227891, 0.59740001, 0.61215729, 0.62656713,
            0.64065295, 0.65443563, 0.667934, 0.68116492, 0.69414365, 0.70688421, 0.71939909, 0.7317,
            0.73776948, 0.74378943, 0.74976104, 0.75568551, 0.76156384, 0.76739717, 0.7731865,
            0.77893275, 0.78463697, 0.79030001};

    /** Stardust of a power-up from each two levels: 200 for levels 1 to 2.5, ... 10000 for 39 to 40. */
    private static final int[] STARDUST = {200, 400, 600, 800, 1000, 1300, 1600, 1900, 2200, 2500,
            3000, 3500, 4000, 4500, 5000, 6000, 7000, 8000, 9000, 10000};

    /**
     * Set in onCreate before the filter listener and the first loadSpinner call, both of which
     * read names from it.
     */
    private PokemonTranslator pokeT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ivcalculator);

        pokeT = new PokemonTranslator(this);

        // Every edit of the filter text refills the spinner, so its choices follow the current
        // text.
        EditText spinnerhelper = (EditText) findViewById(R.id.spinner_helper);
        spinnerhelper.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                loadSpinner();
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });

        // Fills the spinner once for the empty filter, which matches every name because indexOf of
        // an empty string is 0.
        loadSpinner();

        Button button = (Button) findViewById(R.id.calculate_iv_button);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Spinner dropdown = (Spinner) findViewById(R.id.pokemon_spinner_iv);
                int cp = readNumber(R.id.text_cp);
                int hp = readNumber(R.id.text_hp);
                int stardust = readNumber(R.id.text_stardust);
                // No species or a zero field leaves the previous result on screen.
                if (dropdown.getSelectedItem() != null && cp != 0 && hp != 0 && stardust != 0) {
                    // The name's position in getNames plus one is the species number that indexes
                    // BASE_STATS, so getNames must keep that same number order. loadSpinner builds
                    // the spinner from the same names, so the lookup finds the selected item.
                    int number = Arrays.asList(pokeT.getNames()).indexOf(dropdown.getSelectedItem().toString()) + 1;
                    TextView textview = (TextView) findViewById(R.id.iv_textview);
                    textview.setText(makeTextIVs(number, cp, hp, stardust));
                }
            }
        });

        AdManager ad = new AdManager(this);
        ad.LoadAd();
    }

    /** Fills the spinner, in number order, with the names that contain the filter text. */
    public void loadSpinner() {
        EditText spinnerhelper = (EditText) findViewById(R.id.spinner_helper);
        String cmp1 = spinnerhelper.getText().toString().toUpperCase();

        LinkedList<String> pokemonslist = new LinkedList<String>();
        for (String name : pokeT.getNames()) {
            // Both sides are upper-cased, so the match ignores case: "saur" and "SAUR" pick the
            // same names.
            if (name.toUpperCase().indexOf(cmp1) >= 0) {
                pokemonslist.add(name);
            }
        }

        Spinner dropdown = (Spinner) findViewById(R.id.pokemon_spinner_iv);
        dropdown.setAdapter(new ArrayAdapter<String>(getBaseContext(),
                android.R.layout.simple_spinner_dropdown_item, pokemonslist));
    }

    /** An empty field, or text that is no number of up to nine digits, counts as 0. */
    private int readNumber(int id) {
        String text = ((EditText) findViewById(id)).getText().toString();
        // At most nine digits keeps the value within int range (up to 999999999), so parseInt
        // can't throw. A sign, a space or a tenth digit gives 0, which the click handler treats as
        // a missing field.
        return text.matches("[0-9]{1,9}") ? Integer.parseInt(text) : 0;
    }

    /**
     * One line for each half level (step 0 is level 1, step 78 level 40) whose power-up costs the
     * stardust, and each IV combination that gives exactly the CP and HP there.
     */
    public String makeTextIVs(int number, int cp, int hp, int stardust) {
        // number is 1-based while BASE_STATS rows are 0-based.
        int[] base = BASE_STATS[number - 1];
        String text = "";
        // Step 78 is level 40, the last whole level. Stopping there keeps getCPM's step / 2 + 1
        // inside CP_MULTIPLIERS for every odd step up to 77.
        for (int step = 0; step < 79; step++) {
            // Each STARDUST entry spans four steps, two levels. For 2500 the index is 9, so only
            // steps 36 to 39 are tried: levels 19, 19.5, 20 and 20.5.
            if (STARDUST[step / 4] != stardust) continue;
            double cpm = getCPM(step);
            // Step 37 gives 1 + 18 = 19 and, being odd, "19.5".
            String level = (1 + step / 2) + (step % 2 == 0 ? "" : ".5");
            for (int attack = 0; attack <= 15; attack++) {
                for (int defense = 0; defense <= 15; defense++) {
                    for (int stamina = 0; stamina <= 15; stamina++) {
                        // CP is (base attack + IV) × √(base defense + IV) × √(base stamina + IV) ×
                        // cpm² / 10, floored, and never below 10. Base 118/118/90 with IVs
                        // 15/14/13 and cpm 0.5974 gives 133 × 11.49 × 10.15 × 0.3569 / 10 ≈ 553.5,
                        // so 553.
                        int cpIV = (int) Math.max(10, Math.floor((base[0] + attack) * Math.sqrt(base[1] + defense)
                                * Math.sqrt(base[2] + stamina) * cpm * cpm / 10));
                        // HP uses stamina alone: floor(103 × 0.5974) = 61. Like CP, it is raised
                        // to 10 when the formula gives less.
                        int hpIV = (int) Math.max(10, Math.floor((base[2] + stamina) * cpm));
                        if (cpIV == cp && hpIV == hp) {
                            // The percentage is the IV sum over the maximum of 45, divided in
                            // float to keep the fraction: 42 × 100 / 45 = 93.3, which rounds to
                            // 93. Each match appends a line ending in a newline.
                            text += getResources().getString(R.string.iv_result, level, attack, defense,
                                    stamina, Math.round((attack + defense + stamina) * 100 / 45f)) + "\n";
                        }
                    }
                }
            }
        }
        // The text stays empty when no step matches the stardust or no triple gives both numbers.
        return text.equals("") ? getResources().getString(R.string.iv_no_match) : text;
    }

    /** A half level's multiplier lies between its two whole levels: the root of their squares' mean. */
    private double getCPM(int step) {
        // Even steps are whole levels and read the table directly at step / 2.
        double low = CP_MULTIPLIERS[step / 2];
        if (step % 2 == 0) return low;
        double high = CP_MULTIPLIERS[step / 2 + 1];
        // Step 1 mixes levels 1 and 2: √((0.094² + 0.1664²) / 2) ≈ 0.1351.
        return Math.sqrt((low * low + high * high) / 2);
    }
}
