/*
 * Abstract base for a slot game. Jackson fills its private fields from the configuration file,
 * EngineRunner.load calls initializeEngine once, and after that doSpin answers requests and
 * calculate returns the report text. Subclasses read the configuration through the getters and
 * draw from the single Random held by each engine.
 */
package com.h5g.math;

import com.h5g.math.util.beans.Symbol;

import java.util.Random;

public abstract class SlotEngine {
    private final Random rng = new Random();
    private Symbol[] symbols;
    private int numberOfReels;
    private int numberOfStops;
    private int maxOfAKind;
    private byte[][] reelStrips;
    private byte[][] bonusReelStrips;
    private int[][] paylines;
    private int[] defaultReelStops;
    /**
     * Protected so a subclass can set it; it stays null until one does, and the runner prints it
     * as it is.
     */
    protected byte[][] defaultVisibleWindow;

    public abstract void initializeEngine();

    public abstract EngineResponse doSpin(EngineRequest request);

    public abstract String calculate();

    public Random getRng() {
        return rng;
    }

    public Symbol[] getSymbols() {
        return symbols;
    }

    public int getNumberOfSymbols() {
        return symbols.length;
    }

    public int getNumberOfReels() {
        return numberOfReels;
    }

    public int getNumberOfStops() {
        return numberOfStops;
    }

    public int getMaxOfAKind() {
        return maxOfAKind;
    }

    public byte[][] getReelStrips() {
        return reelStrips;
    }

    public byte[][] getBonusReelStrips() {
        return bonusReelStrips;
    }

    public int[][] getPaylines() {
        return paylines;
    }

    public int[] getDefaultReelStops() {
        return defaultReelStops;
    }

    public byte[][] getDefaultVisibleWindow() {
        return defaultVisibleWindow;
    }
}
