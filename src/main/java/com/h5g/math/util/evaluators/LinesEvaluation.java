/*
 * Pays left-to-right line wins through a table built once. generatePaytable records the win held
 * by every five-reel symbol combination, and evaluate looks up each payline's symbols in that
 * table and prices each entry from pays and bet.
 */
package com.h5g.math.util.evaluators;

import com.h5g.math.util.beans.EvalStruct;
import com.h5g.math.util.beans.Symbol;

import java.util.ArrayList;
import java.util.List;

public class LinesEvaluation {
    // for every combination of one symbol a reel, the wins it holds, counted from the first reel
    public static EvalStruct[][][][][][] generatePaytable(Symbol[] symbols, short[][] pays, int numberOfReels, int maxOfAKind) {
        int n = symbols.length;
        EvalStruct[][][][][][] paytable = new EvalStruct[n][n][n][n][n][];
        int[] line = new int[numberOfReels];
        for (int combination = 0; combination < Math.pow(n, numberOfReels); combination++) {
            for (int reel = 0, rest = combination; reel < numberOfReels; reel++, rest /= n) {
                line[reel] = rest % n;
            }
            int count = 1;
            while (count < maxOfAKind && line[count] == line[0]) {
                count++;
            }
            // An entry holds a win only when that symbol pays for that count; otherwise it is an
            // empty array, so lookups never meet null.
            paytable[line[0]][line[1]][line[2]][line[3]][line[4]] = pays[line[0]][count - 1] > 0
                    ? new EvalStruct[]{new EvalStruct(line[0], count, -1, 0, 0)} : new EvalStruct[0];
        }
        return paytable;
    }

    public static List<EvalStruct> evaluate(byte[][] window, int bet, int[][] paylines, EvalStruct[][][][][][] paytable, short[][] pays) {
        List<EvalStruct> wins = new ArrayList<>();
        for (int line = 0; line < paylines.length; line++) {
            // rows[r] is the row read on reel r. The amount is pays times bet, so a pay of 20 at
            // bet 2 gives 40.
            int[] rows = paylines[line];
            for (EvalStruct win : paytable[window[0][rows[0]]][window[1][rows[1]]][window[2][rows[2]]][window[3][rows[3]]][window[4][rows[4]]]) {
                wins.add(new EvalStruct(win.getSymbol(), win.getCount(), line, pays[win.getSymbol()][win.getCount() - 1] * bet, 0));
            }
        }
        return wins;
    }
}
