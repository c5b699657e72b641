/*
 * Chooses reel stops, either uniformly at random per reel or from a gaffe wrapped onto the strip
 * lengths. A bonus spin uses the gaffe entry for its spin index while one exists, and random stops
 * after that.
 */
package com.h5g.math.util.logic;

import com.h5g.math.util.beans.Gaffe;

import java.util.Random;

public class ReelStops {
    public static int[] randomStops(Random rng, int numberOfReels, byte[][] strips) {
        int[] stops = new int[numberOfReels];
        for (int reel = 0; reel < numberOfReels; reel++) {
            stops[reel] = rng.nextInt(strips[reel].length);
        }
        return stops;
    }

    public static int[] gaffeBaseStops(Gaffe gaffe, byte[][] strips) {
        return onStrips(gaffe.getStops(), strips);
    }

    public static int[] gaffeBonusStops(Gaffe gaffe, byte[][] bonusStrips, int spin, Random rng, int numberOfReels) {
        if (gaffe.getBonusStops() != null && spin < gaffe.getBonusStops().length) {
            return onStrips(gaffe.getBonusStops()[spin], bonusStrips);
        }
        return randomStops(rng, numberOfReels, bonusStrips);
    }

    private static int[] onStrips(int[] gaffeStops, byte[][] strips) {
        int[] stops = new int[gaffeStops.length];
        for (int reel = 0; reel < stops.length; reel++) {
            // Wraps by strip length, so stop 20 on a 20-stop strip becomes 0. The result has as
            // many stops as the gaffe gives.
            stops[reel] = gaffeStops[reel] % strips[reel].length;
        }
        return stops;
    }
}
