/*
 * Holds int identifiers for thirteen color resources, used wherever a color resource ID is
 * expected. The class only groups static constants; its private constructor blocks instances.
 */
package com.app.user;

public final class R$color {
    /**
     * This value sits well below the contiguous user_ run, which starts at 2131100596.
     */
    public static final int slt_send_verify_code = 2131100451;

    public static final int user_00CD00 = 2131100596;

    public static final int user_200D56 = 2131100597;

    public static final int user_888FA2 = 2131100598;

    public static final int user_BAC4CF = 2131100599;

    public static final int user_F5EBEB = 2131100600;

    public static final int user_F5F5F5 = 2131100601;

    public static final int user_FBF1CA = 2131100602;

    public static final int user_FF4E43 = 2131100603;

    public static final int user_FF4E44 = 2131100604;

    public static final int user_FF8B05 = 2131100605;

    public static final int user_FFE4DB = 2131100606;

    public static final int user_translucence = 2131100607;

    /**
     * Private so that only the static fields are ever used.
     */
    private R$color() {
    }
}
