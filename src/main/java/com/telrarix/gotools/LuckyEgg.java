/*
 * Estimates how many evolutions a stock of candies and creatures allows, how many transfers are
 * needed to cover candy shortfalls, and the experience and time this yields, each time the
 * calculate button is pressed. The click handler reads three numeric fields and a checkbox, runs a
 * greedy simulation in two loops, and writes a summary built from string resources into the result
 * view. Each evolution costs candy_evolve candies and gives one back; each transfer costs one
 * creature and gives one candy.
 */
package com.telrarix.gotools;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

public class LuckyEgg extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_lucky_egg);

        Button button = (Button) findViewById(R.id.calculate_candyexp);
        button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                //Getting information from screen
                String str_spent_candies, str_spent_pokemon, str_evolution_candies;
                EditText spent_candies = (EditText) findViewById(R.id.total_candies);
                str_spent_candies = spent_candies.getText().toString();
                // An empty field, or text that is no number of up to nine digits (too large for an
                // int), counts as 0, which the guard below treats as nothing to compute.
                if (!str_spent_candies.matches("[0-9]{1,9}")) {
                    str_spent_candies="0";
                }
                int total_candies = Integer.parseInt(str_spent_candies);

                EditText spent_pokemon = (EditText) findViewById(R.id.total_pokemon);
                str_spent_pokemon = spent_pokemon.getText().toString();
                if (!str_spent_pokemon.matches("[0-9]{1,9}")) str_spent_pokemon="0";
                int total_pokemon = Integer.parseInt(str_spent_pokemon);

                EditText evolution_candies = (EditText) findViewById(R.id.evolution_candies);
                str_evolution_candies = evolution_candies.getText().toString();
                if (!str_evolution_candies.matches("[0-9]{1,9}")) str_evolution_candies="0";
                int candy_evolve = Integer.parseInt(str_evolution_candies);

                CheckBox lucky_egg = (CheckBox) findViewById(R.id.check_lucky);
                boolean lucky = lucky_egg.isChecked();

                System.out.println(total_candies + " " + total_pokemon + " " + candy_evolve + " " + lucky );

                // Any zero input leaves the previous result untouched; this also keeps
                // candy_evolve from being a zero divisor in the loop below.
                if (total_candies != 0 && candy_evolve != 0 && total_pokemon != 0 ) {
                    int time_to_evolve = 30;
                    int evolveCount = 0;
                    int transferCount = 0;
                    float lucky_egg_hours=0;

                    boolean evolve_pre=true;

                    // The first loop evolves while candies last, without transfers. Example: 20
                    // candies, 10 creatures, 12 per evolution: 20/12 is 1, so one evolution leaves
                    // 9 creatures and 20-12+1 = 9 candies; 9/12 is 0 and the loop stops.
                    while(evolve_pre){
                        if (Math.round(total_candies / candy_evolve)==0 || total_pokemon==0){
                            evolve_pre=false;
                        }else{
                            total_pokemon-=1;
                            total_candies=total_candies - candy_evolve +1;
                            evolveCount+=1;
                            if (total_pokemon==0) break;
                        }
                    }

                    boolean transfer_pre=true;

                    while(transfer_pre){
                        // A further evolution is possible only if transfers can lift candies to
                        // candy_evolve while still leaving one creature to evolve, that is candies
                        // plus creatures at least candy_evolve plus 1. Continuing the example, 9+9
                        // = 18 passes 13, three transfers bring candies to 12 with 6 creatures,
                        // and the evolution leaves 5 creatures and 1 candy; then 1+5 = 6 fails.
                        if(total_candies+total_pokemon<candy_evolve+1 || total_pokemon==0){
                            transfer_pre=false;
                        } else{
                            // each transferred pokemon yields one candy
                            while (total_candies<candy_evolve){
                                transferCount+=1;
                                total_pokemon-=1;
                                total_candies+=1;
                            }
                            total_pokemon-=1;
                            total_candies=total_candies - candy_evolve +1;
                            evolveCount+=1;
                        }
                    }

                    lucky_egg_hours=Math.round(evolveCount*time_to_evolve/60/30);

                    String Result="";
                    Result += getResources().getString(R.string.luckyexp_result1) + ": "+transferCount+"\n\n";
                    // Experience per evolution is 1000 when the checkbox is ticked and 500
                    // otherwise, so the example's 2 evolutions give 2000 or 1000 XP.
                    Result += getResources().getString(R.string.luckyexp_result2) + ": "+evolveCount+" \n"+getResources().getString(R.string.luckyexp_result3)+": "+((lucky) ? evolveCount*1000 : evolveCount*500) +" XP\n\n";
                    // Time is evolveCount times 30 divided by 60 in integer arithmetic, so the
                    // example's 2 evolutions show 1.
                    Result += getResources().getString(R.string.luckyexp_result4) + ": "+evolveCount*time_to_evolve/60+" "+getResources().getString(R.string.luckyexp_result5)+"\n\n";
                    Result += getResources().getString(R.string.luckyexp_result6) + ": "+total_pokemon+" \n"+getResources().getString(R.string.luckyexp_result7)+": "+total_candies+"  \n\n\n";

                    TextView textview = (TextView) findViewById(R.id.textResult);
                    textview.setText(Result);
                }

            }
        });
        AdManager ad = new AdManager(this);
        ad.LoadAd();
    }

}
