/*
 * Forced outcomes read from a request: base stops, bonus stops for each free spin index, and
 * option strings for base and bonus spins.
 */
package com.h5g.math.util.beans;

public class Gaffe {
    private int[] stops;
    private int[][] bonusStops;
    private String option;
    private String bonusOption;

    public int[] getStops() {
        return stops;
    }

    public int[][] getBonusStops() {
        return bonusStops;
    }

    public String getOption() {
        return option;
    }

    public String getBonusOption() {
        return bonusOption;
    }
}
