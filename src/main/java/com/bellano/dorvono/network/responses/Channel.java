/*
 * Holds four shared string constants, each equal to its own lowercase name.
 */
package com.bellano.dorvono.network.responses;

public class Channel {
    public static final String ACCEPTED = "accepted";
    public static final String INVITED = "invited";
    public static final String KEYS = "keys";
    public static final String RENEWAL = "renewal";
}
