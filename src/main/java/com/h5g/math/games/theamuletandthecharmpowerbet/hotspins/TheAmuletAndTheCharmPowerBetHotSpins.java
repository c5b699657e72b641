/*
 * Plays one slot round: it draws reel stops, scores line wins, bonus-symbol scatters and three
 * per-symbol scatter awards, then runs any free spins it earned. initializeEngine must run after
 * the setters, because it builds the line paytable from pays and the default window from the base
 * strips. doSpin handles the base spin and then a bonus loop on the bonus strips, where retriggers
 * extend the run up to maxBonusSpins. A gaffe in the request swaps random stops and award draws
 * for scripted ones. calculate reports line hit probabilities for the base and bonus strips, and
 * both use the same paytable.
 */
package com.h5g.math.games.theamuletandthecharmpowerbet.hotspins;

import com.h5g.math.EngineRequest;
import com.h5g.math.EngineResponse;
import com.h5g.math.SlotEngine;
import com.h5g.math.util.ArrayHelper;
import com.h5g.math.util.WeightedTable;
import com.h5g.math.util.beans.EvalStruct;
import com.h5g.math.util.beans.SpinRecord;
import com.h5g.math.util.calculators.LinesCalculation;
import com.h5g.math.util.evaluators.LinesEvaluation;
import com.h5g.math.util.evaluators.ScatterBucksEvaluation;
import com.h5g.math.util.evaluators.ScattersEvaluation;
import com.h5g.math.util.logic.ReelStops;
import com.h5g.math.util.logic.VisibleWindow;

public class TheAmuletAndTheCharmPowerBetHotSpins extends SlotEngine {
    private short[][] pays;
    /**
     * Lookup table indexed per reel, built by LinesEvaluation in initializeEngine, so that value
     * replaces anything passed to setPaytable earlier.
     */
    private EvalStruct[][][][][][] paytable;

    private WeightedTable wysiwyg1Weights;
    /**
     * Shared by wysiwyg symbols 2 and 3 in base spins; bonusWysiwyg2Weights plays the same shared
     * role in bonus spins.
     */
    private WeightedTable wysiwyg2Weights;

    private WeightedTable bonusWysiwyg1Weights;
    private WeightedTable bonusWysiwyg2Weights;

    private int bonusSymbolType;
    /**
     * Caps both how many bonus spins are played and the spin awards reported across the bonus.
     */
    private int maxBonusSpins;
    private int wysiwygSymbol1;
    private int wysiwygSymbol2;
    private int wysiwygSymbol3;
    private int[] bonusSpinAwards;


    @Override
    public void initializeEngine() {
        // getPays must already hold the configured pays here, or the generated paytable has
        // nothing to build from.
        paytable = LinesEvaluation.generatePaytable(getSymbols(), getPays(), getNumberOfReels(), getMaxOfAKind());
        //default visible window
        defaultVisibleWindow = VisibleWindow.generateVisibleWindow(getDefaultReelStops(), getReelStrips(), getNumberOfReels(), getNumberOfStops());
    }

    @Override
    public EngineResponse doSpin(EngineRequest request) {
        EngineResponse response = new EngineResponse();
        // Becomes true once the running award total reaches the cap, after which every later bonus
        // spin reports zero spins won.
        boolean maxFreeSpinsAwarded = false;

        int[] stops;
        // A non-null gaffe forces scripted stops in both the base and bonus phases, and its option
        // strings drive the scatter award draws.
        if (request.getGaffe() != null) {
            stops = ReelStops.gaffeBaseStops(request.getGaffe(), getReelStrips());
        } else {
            stops = ReelStops.randomStops(getRng(), getNumberOfReels(), getReelStrips());
        }

        byte[][] visibleWindow = VisibleWindow.generateVisibleWindow(stops, getReelStrips(), getNumberOfReels(), getNumberOfStops());
        final SpinRecord baseSpin = new SpinRecord(stops);
        baseSpin.setVisibleWindow(visibleWindow);

        // gaffe option is "<symbol1 option>;<symbol2/3 option>"
        baseSpin.addOutcomes(LinesEvaluation.evaluate(visibleWindow, request.getBet(), getPaylines(), getPaytable(), getPays()));
        baseSpin.addOutcomes(ScattersEvaluation.evaluateBonus(visibleWindow, getSymbols(), getBonusSymbolType(), getBonusSpinAwards()));
        // The gaffe option part before ';' steers symbol 1; the last argument is the spin index, 0
        // for the base spin.
        baseSpin.addOutcomes(ScatterBucksEvaluation.evaluate(visibleWindow, request.getBet(), getWysiwygSymbol1(), getWysiwyg1Weights(), getRng(), request.getGaffe() != null ? (request.getGaffe().getOption() != null ? request.getGaffe().getOption().split(";")[0] : null) : null, 0));
        // The part after ';' is read at index 1, so any gaffe option must contain a ';'. The same
        // part steers both symbol 2 and symbol 3.
        baseSpin.addOutcomes(ScatterBucksEvaluation.evaluate(visibleWindow, request.getBet(), getWysiwygSymbol2(), getWysiwyg2Weights(), getRng(), request.getGaffe() != null ? (request.getGaffe().getOption() != null ? request.getGaffe().getOption().split(";")[1] : null) : null, 0));
        baseSpin.addOutcomes(ScatterBucksEvaluation.evaluate(visibleWindow, request.getBet(), getWysiwygSymbol3(), getWysiwyg2Weights(), getRng(), request.getGaffe() != null ? (request.getGaffe().getOption() != null ? request.getGaffe().getOption().split(";")[1] : null) : null, 0));

        response.addSpin(baseSpin);

        //bonus spins logic
        if (baseSpin.bonusTriggered()) {
            // The loop bound is re-read each pass, so spins added at the end of a pass extend the
            // loop, while the second condition stops it at maxBonusSpins.
            int totalFreeSpinsAwarded = baseSpin.getSpinsWon();
            for (int spin = 0; spin < totalFreeSpinsAwarded && spin < getMaxBonusSpins(); spin++) {
                if (request.getGaffe() != null) {
                    // The spin index lets the gaffe pick per-spin scripted stops.
                    stops = ReelStops.gaffeBonusStops(request.getGaffe(), getBonusReelStrips(), spin, getRng(), getNumberOfReels());
                } else {
                    stops = ReelStops.randomStops(getRng(), getNumberOfReels(), getBonusReelStrips());
                }

                visibleWindow = VisibleWindow.generateVisibleWindow(stops, getBonusReelStrips(), getNumberOfReels(), getNumberOfStops());

                final SpinRecord bonusSpin = new SpinRecord(stops);
                bonusSpin.setIsBonus();
                bonusSpin.setVisibleWindow(visibleWindow);

                bonusSpin.addOutcomes(LinesEvaluation.evaluate(visibleWindow, request.getBet(), getPaylines(), getPaytable(), getPays()));
                bonusSpin.addOutcomes(ScattersEvaluation.evaluateBonus(visibleWindow, getSymbols(), getBonusSymbolType(), getBonusSpinAwards()));
                // Bonus spins read bonusOption rather than option, split the same way, and pass
                // the spin index through.
                bonusSpin.addOutcomes(ScatterBucksEvaluation.evaluate(visibleWindow, request.getBet(), getWysiwygSymbol1(), getBonusWysiwyg1Weights(), getRng(), request.getGaffe() != null ? (request.getGaffe().getBonusOption() != null ? request.getGaffe().getBonusOption().split(";")[0] : null) : null, spin));
                bonusSpin.addOutcomes(ScatterBucksEvaluation.evaluate(visibleWindow, request.getBet(), getWysiwygSymbol2(), getBonusWysiwyg2Weights(), getRng(), request.getGaffe() != null ? (request.getGaffe().getBonusOption() != null ? request.getGaffe().getBonusOption().split(";")[1] : null) : null, spin));
                bonusSpin.addOutcomes(ScatterBucksEvaluation.evaluate(visibleWindow, request.getBet(), getWysiwygSymbol3(), getBonusWysiwyg2Weights(), getRng(), request.getGaffe() != null ? (request.getGaffe().getBonusOption() != null ? request.getGaffe().getBonusOption().split(";")[1] : null) : null, spin));

                // Example: 10 spins awarded with a cap of 15, and spin 3 wins 10 more. The total
                // becomes 20, which exceeds 15, so the award is trimmed to 15 - (20 - 10) = 5.
                totalFreeSpinsAwarded += bonusSpin.getSpinsWon();

                // cap retriggered spins at the maximum number of bonus spins
                if (maxFreeSpinsAwarded) {
                    bonusSpin.setSpinsForAllWins(0);
                } else if (getMaxBonusSpins() < totalFreeSpinsAwarded) {
                    // The bracket is the total before this spin's award, so the reported award is
                    // only what still fits under the cap.
                    bonusSpin.setSpinsForAllWins(getMaxBonusSpins() - (totalFreeSpinsAwarded - bonusSpin.getSpinsWon()));
                }
                // Uses <= so that landing exactly on the cap also blocks any further awards.
                if (getMaxBonusSpins() <= totalFreeSpinsAwarded) {
                    maxFreeSpinsAwarded = true;
                }

                response.addSpin(bonusSpin);
            }
        }

        // Runs after every spin is added, so criteria see the whole round.
        response.countCriteria(request, this.getSymbols());
        return response;
    }

    @Override
    public String calculate() {
        StringBuilder report = new StringBuilder();

        //base
        report.append("BASE HIT PROBABILITIES:\n" + ArrayHelper.prettyPrintHitsTable(LinesCalculation.calculate(getNumberOfSymbols(), getMaxOfAKind(), getReelStrips(), getPaytable())));

        //bonus
        report.append("\n");
        // The bonus strips are scored with the base paytable; only the reel strips differ between
        // the two reports.
        report.append("BONUS HIT PROBABILITIES:\n" + ArrayHelper.prettyPrintHitsTable(LinesCalculation.calculate(getNumberOfSymbols(), getMaxOfAKind(), getBonusReelStrips(), getPaytable())));

        return report.toString();
    }

    public short[][] getPays() {
        return pays;
    }

    public EvalStruct[][][][][][] getPaytable() {
        return paytable;
    }

    public WeightedTable getWysiwyg1Weights() {
        return wysiwyg1Weights;
    }

    public WeightedTable getWysiwyg2Weights() {
        return wysiwyg2Weights;
    }

    public WeightedTable getBonusWysiwyg1Weights() {
        return bonusWysiwyg1Weights;
    }

    public WeightedTable getBonusWysiwyg2Weights() {
        return bonusWysiwyg2Weights;
    }

    public int getWysiwygSymbol3() {
        return wysiwygSymbol3;
    }

    public int getBonusSymbolType() {
        return bonusSymbolType;
    }

    public int getMaxBonusSpins() {
        return maxBonusSpins;
    }

    public int[] getBonusSpinAwards() {
        return bonusSpinAwards;
    }

    public int getWysiwygSymbol1() {
        return wysiwygSymbol1;
    }

    public int getWysiwygSymbol2() {
        return wysiwygSymbol2;
    }

    /**
     * Must be called before initializeEngine, which reads these pays to build the paytable.
     */
    public void setPays(short[][] pays) {
        this.pays = pays;
    }

    /**
     * Any table set here is replaced when initializeEngine generates its own.
     */
    public void setPaytable(EvalStruct[][][][][][] paytable) {
        this.paytable = paytable;
    }

    public void setWysiwyg1Weights(WeightedTable wysiwyg1Weights) {
        this.wysiwyg1Weights = wysiwyg1Weights;
    }

    public void setWysiwyg2Weights(WeightedTable wysiwyg2Weights) {
        this.wysiwyg2Weights = wysiwyg2Weights;
    }

    public void setBonusWysiwyg1Weights(WeightedTable bonusWysiwyg1Weights) {
        this.bonusWysiwyg1Weights = bonusWysiwyg1Weights;
    }

    public void setBonusWysiwyg2Weights(WeightedTable bonusWysiwyg2Weights) {
        this.bonusWysiwyg2Weights = bonusWysiwyg2Weights;
    }

    /**
     * Symbol 3 has no weight table of its own and draws from the wysiwyg2 tables.
     */
    public void setWysiwygSymbol3(int wysiwygSymbol3) {
        this.wysiwygSymbol3 = wysiwygSymbol3;
    }

    public void setBonusSymbolType(int bonusSymbolType) {
        this.bonusSymbolType = bonusSymbolType;
    }

    public void setMaxBonusSpins(int maxBonusSpins) {
        this.maxBonusSpins = maxBonusSpins;
    }

    /**
     * Passed unchanged to ScattersEvaluation.evaluateBonus to turn bonus-symbol counts into spins
     * won.
     */
    public void setBonusSpinAwards(int[] bonusSpinAwards) {
        this.bonusSpinAwards = bonusSpinAwards;
    }

    public void setWysiwygSymbol1(int wysiwygSymbol1) {
        this.wysiwygSymbol1 = wysiwygSymbol1;
    }

    /**
     * Symbol 2 and symbol 3 share the second gaffe option part and the second weight tables.
     */
    public void setWysiwygSymbol2(int wysiwygSymbol2) {
        this.wysiwygSymbol2 = wysiwygSymbol2;
    }
}
