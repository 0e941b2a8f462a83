/*
 * Holds int identifiers for the module's drawable resources as static final constants. Because
 * each field has a constant initializer, Java copies the number into every caller at compile time,
 * so changing a value here only reaches code that is recompiled. No field depends on another, and
 * the private constructor keeps the class from being instantiated.
 */
package com.app.user;

public final class R$drawable {
    /**
     * The two login_ entries occupy their own range, 2131232007 and 2131232008, apart from the
     * user_ block below.
     */
    public static final int login_ic_enter = 2131232007;

    public static final int login_ic_top_bg = 2131232008;

    /**
     * From here each user_ identifier is one above the previous field, and the fields run in name
     * order, ending at 2131232549.
     */
    public static final int user_account_circle_close = 2131232517;

    public static final int user_account_new_user_gift_packs = 2131232518;

    public static final int user_account_new_user_gift_packs_open_bg = 2131232519;

    public static final int user_dialog_close = 2131232520;

    public static final int user_ic_wx = 2131232521;

    public static final int user_label_account = 2131232522;

    public static final int user_label_password = 2131232523;

    public static final int user_login_btn = 2131232524;

    public static final int user_login_slogan = 2131232525;

    public static final int user_shape_copy = 2131232526;

    public static final int user_shape_login_guide = 2131232527;

    public static final int user_shape_login_input = 2131232528;

    public static final int user_shape_white_bg_20_corner = 2131232529;

    public static final int user_shape_withdraw_select_def = 2131232530;

    /**
     * This name sorts after user_shape_withdraw_select_def because '_' sorts before 'e', and its
     * value is one higher to match.
     */
    public static final int user_shape_withdraw_selected = 2131232531;

    public static final int user_shape_withdraw_tag = 2131232532;

    public static final int user_wallet_card_bg = 2131232533;

    public static final int user_wallet_card_line = 2131232534;

    public static final int user_wallet_card_wallet_bg = 2131232535;

    public static final int user_wallet_continue_make_money = 2131232536;

    public static final int user_wallet_gold = 2131232537;

    public static final int user_wallet_to_make_money = 2131232538;

    public static final int user_wallet_withdraw_balance_bg = 2131232539;

    public static final int user_wallet_withdraw_empty_record = 2131232540;

    public static final int user_wallet_withdraw_illustrate = 2131232541;

    public static final int user_wallet_withdraw_notice = 2131232542;

    public static final int user_wallet_withdraw_right_away = 2131232543;

    public static final int user_wallet_withdraw_success_confirm = 2131232544;

    public static final int user_wallet_withdraw_success_tag = 2131232545;

    public static final int user_withdraw_btn = 2131232546;

    public static final int user_withdraw_record_bg = 2131232547;

    public static final int user_withdraw_way_wx = 2131232548;

    public static final int user_wx_login_btn = 2131232549;

    /**
     * Private so that the holder cannot be instantiated.
     */
    private R$drawable() {
    }
}
