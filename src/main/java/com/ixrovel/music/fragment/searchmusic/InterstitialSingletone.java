/*
 * Holds one shared instance, created eagerly in a public static field.
 */
package com.ixrovel.music.fragment.searchmusic;

public class InterstitialSingletone {

    public static InterstitialSingletone instance = new InterstitialSingletone();

}
