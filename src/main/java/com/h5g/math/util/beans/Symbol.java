/*
 * A configured symbol: criteria match its name, and scatter evaluation matches its type.
 */
package com.h5g.math.util.beans;

public class Symbol {
    private String name;
    private int type;

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
