/*
 * Holds one spin's stops, visible window and outcomes, and whether it was a bonus spin. The free
 * spins it awards are the sum over its outcomes, so the record triggers the bonus whenever any
 * outcome carries spins.
 */
package com.h5g.math.util.beans;

import java.util.ArrayList;
import java.util.List;

public class SpinRecord {
    private final int[] stops;
    private final List<EvalStruct> outcomes = new ArrayList<>();
    private byte[][] visibleWindow;
    private boolean bonus;

    public SpinRecord(int[] stops) {
        this.stops = stops;
    }

    public void addOutcomes(List<EvalStruct> outcomes) {
        this.outcomes.addAll(outcomes);
    }

    public int getSpinsWon() {
        int spins = 0;
        for (EvalStruct outcome : outcomes) {
            spins += outcome.getSpins();
        }
        return spins;
    }

    public boolean bonusTriggered() {
        return getSpinsWon() > 0;
    }

    /**
     * Only outcomes that already award spins are overwritten. With one such outcome, setting 7
     * makes the record award exactly 7; with two outcomes it would award 14.
     */
    public void setSpinsForAllWins(int spins) {
        for (EvalStruct outcome : outcomes) {
            if (outcome.getSpins() > 0) {
                outcome.setSpins(spins);
            }
        }
    }

    public void setIsBonus() {
        bonus = true;
    }

    public boolean isBonus() {
        return bonus;
    }

    public int[] getStops() {
        return stops;
    }

    public byte[][] getVisibleWindow() {
        return visibleWindow;
    }

    public void setVisibleWindow(byte[][] visibleWindow) {
        this.visibleWindow = visibleWindow;
    }

    public List<EvalStruct> getOutcomes() {
        return outcomes;
    }
}
