/*
 * Draws a value with chance proportional to its weight; values and weights are paired by index.
 */
package com.h5g.math.util;

import java.util.Random;

public class WeightedTable {
    private int[] values;
    private int[] weights;

    public int draw(Random rng) {
        int total = 0;
        for (int weight : weights) {
            total += weight;
        }
        // With weights 1 and 3, pick 0 returns the first value and picks 1 to 3 return the second.
        int pick = rng.nextInt(total);
        int index = 0;
        while (pick >= weights[index]) {
            pick -= weights[index++];
        }
        return values[index];
    }
}
