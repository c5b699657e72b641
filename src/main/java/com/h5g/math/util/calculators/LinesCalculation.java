/*
 * Computes exact per-line hit probabilities by going through every combination of one symbol per
 * reel. Each combination is weighted by how often its symbols sit on each strip.
 */
package com.h5g.math.util.calculators;

import com.h5g.math.util.beans.EvalStruct;

public class LinesCalculation {
    // hits[s][k - 1] is the exact probability that one payline shows s k of a kind on these strips
    public static double[][] calculate(int numberOfSymbols, int maxOfAKind, byte[][] strips, EvalStruct[][][][][][] paytable) {
        double[][] onReel = new double[strips.length][numberOfSymbols];
        for (int reel = 0; reel < strips.length; reel++) {
            for (byte symbol : strips[reel]) {
                onReel[reel][symbol]++;
            }
        }
        double[][] hits = new double[numberOfSymbols][maxOfAKind];
        int[] line = new int[strips.length];
        for (int combination = 0; combination < Math.pow(numberOfSymbols, strips.length); combination++) {
            double probability = 1;
            // Decodes the combination in base numberOfSymbols with reel 0 as the lowest digit, the
            // same order generatePaytable uses. It then multiplies the share of each symbol on its
            // strip: 4 K stops out of 20 give a factor of 0.2.
            for (int reel = 0, rest = combination; reel < strips.length; reel++, rest /= numberOfSymbols) {
                line[reel] = rest % numberOfSymbols;
                probability *= onReel[reel][line[reel]] / strips[reel].length;
            }
            // The lookup indexes exactly five reels, so strips must hold five rows.
            for (EvalStruct win : paytable[line[0]][line[1]][line[2]][line[3]][line[4]]) {
                hits[win.getSymbol()][win.getCount() - 1] += probability;
            }
        }
        return hits;
    }
}
