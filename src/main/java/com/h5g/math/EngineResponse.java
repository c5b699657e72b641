/*
 * Collects the spin records for one request, then counts how often each requested criterion name
 * shows in the visible windows of those records.
 */
package com.h5g.math;

import com.h5g.math.util.beans.SpinRecord;
import com.h5g.math.util.beans.Symbol;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EngineResponse {
    private final List<SpinRecord> spins = new ArrayList<>();
    private final Map<String, Integer> criteriaCounts = new LinkedHashMap<>();

    public void addSpin(SpinRecord spin) {
        spins.add(spin);
    }

    /**
     * Call this after every spin is added, because only spins already in the list are scanned.
     * Each window byte indexes the symbols array, and a name that matches no symbol counts 0. Null
     * criteria leave the map empty, and a repeated name rewrites its own key, which stays in
     * request order.
     */
    public void countCriteria(EngineRequest request, Symbol[] symbols) {
        if (request.getCriteria() == null) {
            return;
        }
        for (String name : request.getCriteria()) {
            int count = 0;
            for (SpinRecord spin : spins) {
                for (byte[] reel : spin.getVisibleWindow()) {
                    for (byte symbol : reel) {
                        if (symbols[symbol].getName().equals(name)) {
                            count++;
                        }
                    }
                }
            }
            criteriaCounts.put(name, count);
        }
    }

    public List<SpinRecord> getSpins() {
        return spins;
    }

    public Map<String, Integer> getCriteriaCounts() {
        return criteriaCounts;
    }
}
