/*
 * Holds two color resource ids, sign gold and white, as int constants.
 */
package com.cyratia.shortplay;

public final class R$color {
    public static final int sign_gold_color = 2131100450;
    public static final int white = 2131100616;

    private R$color() {
    }
}
