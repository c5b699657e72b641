/*
 * Builds a slot engine from a JSON configuration and drives it from the command line. With two
 * arguments it prints the default window and the calculation report. With a third argument, a
 * request JSON, it spins and prints each record's stops, window and outcomes, then the criteria
 * counts.
 */
package com.h5g.math;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.h5g.math.util.beans.SpinRecord;

import java.io.File;
import java.util.Arrays;

// Does the game server's part: EngineRunner <engine class> <configuration json file> [<request json>]
public class EngineRunner {
    /**
     * Field visibility ANY lets Jackson set private fields that have no setters; the request,
     * gaffe, symbol and engine classes all rely on this.
     */
    public static final ObjectMapper MAPPER = new ObjectMapper().setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);

    public static SlotEngine load(String engineClass, File configuration) throws Exception {
        // asSubclass rejects a class that is not a SlotEngine before the file is read, and
        // initializeEngine runs only after every configured field is set.
        SlotEngine engine = MAPPER.readValue(configuration, Class.forName(engineClass).asSubclass(SlotEngine.class));
        engine.initializeEngine();
        return engine;
    }

    public static void main(String[] args) throws Exception {
        SlotEngine engine = load(args[0], new File(args[1]));
        if (args.length < 3) {
            System.out.println("DEFAULT WINDOW " + Arrays.deepToString(engine.getDefaultVisibleWindow()) + "\n" + engine.calculate());
            return;
        }
        EngineResponse response = engine.doSpin(MAPPER.readValue(args[2], EngineRequest.class));
        for (SpinRecord spin : response.getSpins()) {
            System.out.println((spin.isBonus() ? "BONUS" : "BASE") + " stops " + Arrays.toString(spin.getStops()) + " window " + Arrays.deepToString(spin.getVisibleWindow()));
            spin.getOutcomes().forEach(win -> System.out.println("  " + win));
        }
        System.out.println("CRITERIA " + response.getCriteriaCounts());
    }
}
