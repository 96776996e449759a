/*
 * Looks up display names by 1-based number in a string-array resource.
 */
package com.telrarix.gotools;

import android.content.Context;

public class PokemonTranslator {
    public String[] pokemon_names;

    public PokemonTranslator(Context context){
        pokemon_names = context.getResources().getStringArray(R.array.pokemons);
    }
    
    /**
     * Number 1 gives index 0; 0 or a number past the array's end throws.
     */
    public String getNameByNumber(int number){
        return pokemon_names[number-1];
    }

    public String[] getNames(){
        return pokemon_names;
    }
}
