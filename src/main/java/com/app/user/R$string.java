/*
 * Holds int identifiers for string resources, passed wherever a string resource ID is expected.
 * The constants fall into two ranges: the errcode_ group and the user_ group. Values rise with the
 * field names, and the private constructor blocks instances.
 */
package com.app.user;

public final class R$string {
    /**
     * The five errcode_ values run from 2131886189 through 2131886193, far below the user_ range
     * that starts at 2131886904.
     */
    public static final int errcode_cancel = 2131886189;

    public static final int errcode_deny = 2131886190;

    public static final int errcode_success = 2131886191;

    public static final int errcode_unknown = 2131886192;

    public static final int errcode_unsupported = 2131886193;

    public static final int user_back = 2131886904;

    public static final int user_confirm_logout = 2131886905;

    public static final int user_continue_logout = 2131886906;

    public static final int user_logout_account = 2131886907;

    public static final int user_logout_account_desc = 2131886908;

    public static final int user_no_logout = 2131886909;

    /**
     * After user_no_logout at 2131886909 the sequence resumes at 2131886911, so the user_ values
     * are not one apart throughout.
     */
    public static final int user_wall_money = 2131886911;

    public static final int user_wall_money_freeze = 2131886912;

    public static final int user_wall_tips_title = 2131886913;

    public static final int user_wall_withdraw_balance = 2131886914;

    public static final int user_wall_withdraw_explanation = 2131886915;

    public static final int user_wall_withdraw_in_review = 2131886916;

    public static final int user_wall_withdraw_success = 2131886917;

    public static final int user_wall_withdraw_under_review = 2131886918;

    public static final int user_wall_withdraw_way = 2131886919;

    public static final int user_wall_withdraw_way_wx = 2131886920;

    /**
     * Private so that only the static fields are used.
     */
    private R$string() {
    }
}
