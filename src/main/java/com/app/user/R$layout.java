/*
 * Holds int identifiers for the module's layout resources, passed wherever a layout resource ID is
 * expected. There are 21 static final constants, copied into callers at compile time. The class
 * cannot be instantiated, and no field refers to any other.
 */
package com.app.user;

public final class R$layout {
    /**
     * Starting from 2131559218, each following field is exactly one higher, so the last is
     * 2131559238, and the values rise in the same order as the names.
     */
    public static final int user_account_logout_dialog = 2131559218;

    public static final int user_account_new_user_gift_packs_detail_dialog = 2131559219;

    public static final int user_account_new_user_gift_packs_dialog = 2131559220;

    public static final int user_login_activity = 2131559221;

    public static final int user_phone_login_activity = 2131559222;

    public static final int user_wallet_card_vh = 2131559223;

    public static final int user_wallet_withdraw_activity = 2131559224;

    public static final int user_wallet_withdraw_and_way_vh = 2131559225;

    public static final int user_wallet_withdraw_balance_vh = 2131559226;

    public static final int user_wallet_withdraw_empty_record_vh = 2131559227;

    public static final int user_wallet_withdraw_illustrate_dialog = 2131559228;

    public static final int user_wallet_withdraw_in_review_dialog = 2131559229;

    public static final int user_wallet_withdraw_money_item_vh = 2131559230;

    /**
     * The name is one character longer than the item_vh entry above it and sorts just after it, so
     * the value is 2131559231.
     */
    public static final int user_wallet_withdraw_money_select_list_vh = 2131559231;

    public static final int user_wallet_withdraw_no_money_dialog = 2131559232;

    public static final int user_wallet_withdraw_notice_item_vh = 2131559233;

    public static final int user_wallet_withdraw_notice_vh = 2131559234;

    public static final int user_wallet_withdraw_record_activity = 2131559235;

    public static final int user_wallet_withdraw_record_vh = 2131559236;

    public static final int user_wallet_withdraw_success_dialog = 2131559237;

    public static final int user_wallet_withdraw_way_vh = 2131559238;

    /**
     * Private so that the holder cannot be instantiated.
     */
    private R$layout() {
    }
}
