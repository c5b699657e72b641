/*
 * One evaluated win: the symbol, how many of a kind, the payline index (-1 when no line applies),
 * the win amount and the free spins awarded. Only spins can change, so an award can be cut down
 * after evaluation.
 */
package com.h5g.math.util.beans;

public class EvalStruct {
    private final int symbol;
    private final int count;
    private final int line;
    private final int win;
    private int spins;

    public EvalStruct(int symbol, int count, int line, int win, int spins) {
        this.symbol = symbol;
        this.count = count;
        this.line = line;
        this.win = win;
        this.spins = spins;
    }

    public int getSymbol() {
        return symbol;
    }

    public int getCount() {
        return count;
    }

    public int getSpins() {
        return spins;
    }

    public void setSpins(int spins) {
        this.spins = spins;
    }

    @Override
    public String toString() {
        return symbol + "x" + count + " line " + line + " win " + win + " spins " + spins;
    }
}
