/*
 * decode(null) returns null; nothing is copied or changed.
 */
package com;

/**
 * The app keeps some strings hidden; they are returned as given.
 */
public class StringDecoder {

    public static String decode(String s) {
        return s;
    }
}
