/*
 * Loads the configured game through EngineRunner.load before each test. The tests check the
 * default window, a gaffed base spin with line wins, bucks wins and criteria counts, free spins
 * capped with trimmed retriggers, and the exact hit probabilities in the report.
 */
package com.h5g.math.games.theamuletandthecharmpowerbet.hotspins;

import com.h5g.math.EngineRequest;
import com.h5g.math.EngineResponse;
import com.h5g.math.EngineRunner;
import com.h5g.math.SlotEngine;
import com.h5g.math.util.beans.SpinRecord;
import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class TheAmuletAndTheCharmPowerBetHotSpinsTest {
    private SlotEngine engine;

    @Before
    public void load() throws Exception {
        engine = EngineRunner.load(TheAmuletAndTheCharmPowerBetHotSpins.class.getName(), new File("src/main/resources/theamuletandthecharmpowerbet-hotspins.json"));
    }

    private EngineRequest request(String json) throws Exception {
        // Lets tests write JSON with single quotes, which become double quotes before parsing.
        return EngineRunner.MAPPER.readValue(json.replace('\'', '"'), EngineRequest.class);
    }

    @Test
    public void defaultWindowShowsTheDefaultStops() {
        assertArrayEquals(new byte[][]{{4, 0, 2}, {3, 2, 4}, {3, 4, 0}, {3, 1, 0}, {1, 0, 2}}, engine.getDefaultVisibleWindow());
    }

    @Test
    public void gaffeSpinPaysLinesAndForcedBucksAndCountsCriteria() throws Exception {
        EngineResponse response = engine.doSpin(request("{'bet':2,'gaffe':{'stops':[20,0,0,0,0],'option':'5;10'},'criteria':['K','BUCKS2']}"));
        // K K K K Q on the middle line
        assertEquals("[2x4 line 0 win 40 spins 0, 6x1 line -1 win 10 spins 0, 7x1 line -1 win 20 spins 0, 8x1 line -1 win 20 spins 0]",
                response.getSpins().get(0).getOutcomes().toString());
        // Counts keep request order and cover every visible position of the response's spins.
        assertEquals("{K=4, BUCKS2=1}", response.getCriteriaCounts().toString());
    }

    @Test
    public void freeSpinsStopAtTheCapAndTrimRetriggers() throws Exception {
        // 16 records: one base spin plus 15 free spins, which is the cap.
        List<SpinRecord> spins = engine.doSpin(request("{'bet':1,'gaffe':{'stops':[9,9,9,9,9],'bonusStops':[[0,0,0,0,0],[0,0,0,0,0]],'bonusOption':'3,1;4'}}")).getSpins();
        // 8 spins, then retriggers of 8 under a cap of 15: the first keeps 7, the next 0
        assertEquals(16, spins.size());
        // The first retrigger keeps 7 spins, which fills the total from 8 to 15; at bet 1 the
        // bucks wins are 3, 4 and 4.
        assertEquals("[5x3 line -1 win 0 spins 7, 6x1 line -1 win 3 spins 0, 7x1 line -1 win 4 spins 0, 8x1 line -1 win 4 spins 0]",
                spins.get(1).getOutcomes().toString());
        // After the cap is reached, a later retrigger carries 0 spins.
        assertEquals("[5x3 line -1 win 0 spins 0, 6x1 line -1 win 1 spins 0]", spins.get(2).getOutcomes().subList(0, 2).toString());
        assertTrue(spins.get(15).isBonus());
    }

    @Test
    public void reportHoldsExactLineHitProbabilities() {
        // The text before BONUS holds the base table and the text after it holds the bonus table.
        String[] report = engine.calculate().split("BONUS");
        // K: 4 of 20 stops on base reels 1-4 and 3 on reel 5; 2 of 15 on each bonus reel
        double p = 0.2;
        double q = 2 / 15.0;
        String row = "%6d%14.10f%14.10f%14.10f%14.10f%14.10f";
        // Row 2 is K, and its one and two of a kind columns are 0. Three of a kind needs K on
        // reels 1-3 and not on reel 4. Four of a kind takes reel 5's 0.85 chance of no K, and five
        // takes its 0.15.
        assertTrue(report[0].contains(String.format(row, 2, 0.0, 0.0, p * p * p * (1 - p), p * p * p * p * 0.85, p * p * p * p * 0.15)));
        // The bonus reels all have the same K share, so four of a kind takes 1 - q on reel 5 and
        // five takes q.
        assertTrue(report[1].contains(String.format(row, 2, 0.0, 0.0, q * q * q * (1 - q), q * q * q * q * (1 - q), q * q * q * q * q)));
    }
}
