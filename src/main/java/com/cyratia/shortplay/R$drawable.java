/*
 * Maps each drawable name to an int resource id that Android calls such as setImageResource or
 * getDrawable accept. The class holds only static final int constants, so it has no state and no
 * call order: a caller reads a field and passes its value on. Each value is a compile-time
 * constant, so javac copies it into every class that reads it. A changed id therefore reaches only
 * code that is recompiled against this class.
 */
package com.cyratia.shortplay;

/**
 * Final with a private constructor, so it serves only as a namespace for constants and can be
 * neither subclassed nor created from outside.
 */
public final class R$drawable {
    /**
     * Fields are listed in name order and their values rise with that order. The forty-two
     * ic_short_ and ic_sign entries from here to ic_signed take consecutive values, 2131231487 up
     * to 2131231528.
     */
    public static final int ic_short_arrow_down = 2131231487;
    public static final int ic_short_arrow_up = 2131231488;
    public static final int ic_short_bg_one = 2131231489;
    public static final int ic_short_bg_three = 2131231490;
    public static final int ic_short_close = 2131231491;
    public static final int ic_short_close_circle = 2131231492;
    public static final int ic_short_gas_button = 2131231493;
    public static final int ic_short_gas_dialog_bg = 2131231494;
    public static final int ic_short_gas_gold = 2131231495;
    public static final int ic_short_gas_icon = 2131231496;
    public static final int ic_short_gold = 2131231497;
    public static final int ic_short_gold_btn_double = 2131231498;
    public static final int ic_short_gold_btn_receive = 2131231499;
    public static final int ic_short_gold_get_bg = 2131231500;
    public static final int ic_short_gold_people = 2131231501;
    public static final int ic_short_gold_top_bg = 2131231502;
    public static final int ic_short_left_arrow = 2131231503;
    public static final int ic_short_linqu = 2131231504;
    public static final int ic_short_lock = 2131231505;
    public static final int ic_short_play = 2131231506;
    public static final int ic_short_play_icon = 2131231507;
    public static final int ic_short_play_video = 2131231508;
    public static final int ic_short_playing = 2131231509;
    public static final int ic_short_red_backage = 2131231510;
    public static final int ic_short_right_arrow = 2131231511;
    public static final int ic_short_task_go_complete = 2131231512;
    public static final int ic_short_task_has_complete = 2131231513;
    public static final int ic_short_task_ing = 2131231514;
    public static final int ic_short_task_invite = 2131231515;
    public static final int ic_short_task_linqu = 2131231516;
    public static final int ic_short_top_line_left = 2131231517;
    public static final int ic_short_top_line_right = 2131231518;
    public static final int ic_short_unlock = 2131231519;
    public static final int ic_short_unlock_button = 2131231520;
    public static final int ic_short_unlock_close = 2131231521;
    public static final int ic_short_unlock_play = 2131231522;
    public static final int ic_short_unlock_play_icon = 2131231523;
    public static final int ic_short_watch_all = 2131231524;
    public static final int ic_short_watched_play = 2131231525;
    public static final int ic_sign_now = 2131231526;
    public static final int ic_sign_now_has = 2131231527;
    public static final int ic_signed = 2131231528;
    /**
     * The shape_ entries start a separate, higher block that is not contiguous.
     * shape_banner_unfouc is 2131232175 but shape_double_bg jumps to 2131232185, so no id can be
     * worked out by adding an offset to a neighbour.
     */
    public static final int shape_banner_fouc = 2131232174;
    public static final int shape_banner_unfouc = 2131232175;
    public static final int shape_double_bg = 2131232185;
    public static final int shape_gold_btn_bg_alpha = 2131232188;
    public static final int shape_high_button_rect = 2131232189;
    public static final int shape_highest_bg = 2131232190;
    public static final int shape_history_more_line = 2131232191;
    public static final int shape_hot_item_bg = 2131232192;
    public static final int shape_jz_bottom_seek_progress = 2131232193;
    public static final int shape_play_on_video_bg = 2131232195;
    public static final int shape_play_on_view_bg = 2131232196;
    public static final int shape_play_select_bg = 2131232197;
    public static final int shape_short_select_bg_shadow = 2131232203;
    public static final int shape_short_select_shadow = 2131232204;
    public static final int shape_sign_bg = 2131232205;
    public static final int shape_sign_bg_un = 2131232206;
    public static final int shape_tab_shadow = 2131232207;
    public static final int shape_task_button_fill = 2131232208;
    public static final int shape_task_button_rect = 2131232209;
    public static final int shape_task_title_bg = 2131232210;
    public static final int shape_theme_24 = 2131232211;
    public static final int shape_theme_button = 2131232212;
    public static final int shape_theme_button_rect = 2131232213;
    public static final int shape_watch_all_video = 2131232215;
    public static final int shape_watched_item_bg = 2131232216;
    public static final int shape_white_16 = 2131232217;
    public static final int shape_white_rect_5 = 2131232218;
    public static final int shape_white_rect_go_money = 2131232219;
    public static final int shape_white_top_16 = 2131232220;
    /**
     * The three splash entries follow the last shape id without gaps, 2131232221 to 2131232223,
     * and are the highest drawable ids here.
     */
    public static final int splash_bg = 2131232221;
    public static final int splash_content = 2131232222;
    public static final int splash_slogan = 2131232223;

    /**
     * Empty constructor; nothing in the class needs an instance.
     */
    private R$drawable() {
    }
}
