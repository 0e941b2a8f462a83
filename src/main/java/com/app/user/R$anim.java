/*
 * Groups int identifiers for four animation resources as constants; the class cannot be
 * instantiated.
 */
package com.app.user;

public final class R$anim {
    public static final int user_anim_shake = 2130772047;

    public static final int user_flipper_in = 2130772048;

    public static final int user_flipper_out = 2130772049;

    public static final int user_shake_cycles = 2130772050;

    private R$anim() {
    }
}
