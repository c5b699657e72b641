/*
 * Request body that Jackson fills through private fields: the bet, an optional gaffe that forces
 * outcomes, and criteria names to count.
 */
package com.h5g.math;

import com.h5g.math.util.beans.Gaffe;

public class EngineRequest {
    private int bet;
    private Gaffe gaffe;
    private String[] criteria;

    public int getBet() {
        return bet;
    }

    public Gaffe getGaffe() {
        return gaffe;
    }

    public String[] getCriteria() {
        return criteria;
    }
}
