/*
 * Pays each position that shows the given symbol a value times the bet. The value is forced from
 * the option for this spin index, or else drawn from the weighted table.
 */
package com.h5g.math.util.evaluators;

import com.h5g.math.util.WeightedTable;
import com.h5g.math.util.beans.EvalStruct;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ScatterBucksEvaluation {
    // option: forced values, one a spin index, comma-separated; a spin without one draws
    public static List<EvalStruct> evaluate(byte[][] window, int bet, int symbol, WeightedTable weights, Random rng, String option, int spin) {
        String[] forced = option == null ? new String[0] : option.split(",");
        List<EvalStruct> wins = new ArrayList<>();
        for (byte[] reel : window) {
            for (byte position : reel) {
                if (position == symbol) {
                    // A forced value applies to every matching position in this spin, whereas a
                    // draw is made separately for each position. A blank entry falls back to
                    // drawing.
                    int value = spin < forced.length && !forced[spin].isBlank() ? Integer.parseInt(forced[spin].trim()) : weights.draw(rng);
                    wins.add(new EvalStruct(symbol, 1, -1, value * bet, 0));
                }
            }
        }
        return wins;
    }
}
