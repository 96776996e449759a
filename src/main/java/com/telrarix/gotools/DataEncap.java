package com.telrarix.gotools;

import java.util.Scanner;

/**
 * The species data as JSON text, read from the files beside this class: pokemons holds one object
 * per species in number order, multipliers the CP multiplier of each evolution by species name.
 */
public class DataEncap {
    public String pokemons = read("pokemons.json");
    public String multipliers = read("multipliers.json");

    private static String read(String name) {
        Scanner scanner = new Scanner(DataEncap.class.getResourceAsStream(name), "UTF-8");
        try {
            return scanner.useDelimiter("\\A").next();
        } finally {
            scanner.close();
        }
    }
}
