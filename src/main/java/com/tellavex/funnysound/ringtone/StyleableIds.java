/*
 * Holds four fixed int arrays as public static finals for other code to read; they have 13, 8, 1
 * and 7 entries.
 */
package com.tellavex.funnysound.ringtone;

/**
 * Styleable attribute id arrays.
 */
public final class StyleableIds{


    /**
     * Only the array reference is final: any caller can overwrite elements, and every reader would
     * see the change.
     */
    public final static int[] spanAttrs = { 2130968847,
            2130968856, 2130968857,
            2130968858, 2130968859,
            2130968926, 2130968927, 2130968928,
            2130968929, 2130969125, 2130969271,
            2130969272, 2130969448 };

    public final static int[] buttonAttrs = { 2130968624,
            2130968626, 2130968655,
            2130968656, 2130968658,
            2130969123, 2130969124,
            2130969259 };

    public final static int[] iconAttrs = { 2130969120 };

    public final static int[] itemAttrs = { 2130969243, 2130969244,
            2130969245, 2130969246, 2130969247,
            2130969248, 2130969249};




}
