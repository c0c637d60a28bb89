// Stand-in for the maker's tool library singleton Love: the app only creates it.
package com.agg.common.love;

public class Love {
    private static final Love INSTANCE = new Love();

    public static Love getInstance() {
        return INSTANCE;
    }
}
