/*
 * Counts window positions whose symbol has the bonus type. When the award table gives spins for
 * that count, it returns one outcome holding the count and the spins.
 */
package com.h5g.math.util.evaluators;

import com.h5g.math.util.beans.EvalStruct;
import com.h5g.math.util.beans.Symbol;

import java.util.ArrayList;
import java.util.List;

public class ScattersEvaluation {
    public static List<EvalStruct> evaluateBonus(byte[][] window, Symbol[] symbols, int bonusSymbolType, int[] bonusSpinAwards) {
        List<EvalStruct> wins = new ArrayList<>();
        int count = 0;
        int bonusSymbol = -1;
        for (byte[] reel : window) {
            for (byte symbol : reel) {
                if (symbols[symbol].getType() == bonusSymbolType) {
                    count++;
                    bonusSymbol = symbol;
                }
            }
        }
        // The table is indexed by count, so it needs an entry for every count up to reels times
        // rows. The symbol recorded is the last match found.
        if (bonusSpinAwards[count] > 0) {
            wins.add(new EvalStruct(bonusSymbol, count, -1, 0, bonusSpinAwards[count]));
        }
        return wins;
    }
}
