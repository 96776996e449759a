package com.telrarix.gotools;

/**
 * The same floating five-minute timer as PokeTimer4, as a service of its own so that all four
 * timers can run at once.
 */
public class PokeTimer1 extends PokeTimer4 {
}
