/*
 * Formats a hits table as text with one line per symbol: the index right-aligned in 6 columns,
 * then each probability in 14 columns with 10 decimals.
 */
package com.h5g.math.util;

public class ArrayHelper {
    public static String prettyPrintHitsTable(double[][] hits) {
        StringBuilder table = new StringBuilder();
        for (int symbol = 0; symbol < hits.length; symbol++) {
            table.append(String.format("%6d", symbol));
            for (double hit : hits[symbol]) {
                table.append(String.format("%14.10f", hit));
            }
            table.append(String.format("%n"));
        }
        return table.toString();
    }
}
