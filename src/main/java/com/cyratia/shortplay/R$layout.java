/*
 * Names layout resources for screens, dialogs and list items with int ids. A LayoutInflater or
 * setContentView call takes one of these ids to build that view tree. The class is stateless, and
 * each field is a compile-time constant inlined into its readers.
 */
package com.cyratia.shortplay;

/**
 * Final with a private constructor, so it only groups constants.
 */
public final class R$layout {
    public static final int activity_short_debug = 2131558434;
    public static final int activity_short_history = 2131558435;
    public static final int activity_short_play = 2131558436;
    public static final int fragment_gold_tab = 2131558479;
    public static final int fragment_home = 2131558480;
    public static final int fragment_home_tab = 2131558481;
    public static final int fragment_ks = 2131558482;
    public static final int fragment_recommend = 2131558485;
    public static final int fragment_short_video = 2131558486;
    public static final int fragment_video_tab = 2131558488;
    public static final int fragment_watched = 2131558489;
    /**
     * Values rise with name order but jump here, from 2131558489 for fragment_watched to
     * 2131558786, so ids are not sequential across prefixes.
     */
    public static final int list_item_recommend = 2131558786;
    public static final int list_item_video = 2131558787;
    public static final int short_dialog_gas_gold = 2131559000;
    public static final int short_dialog_get_gold = 2131559001;
    public static final int short_dialog_select = 2131559002;
    public static final int short_dialog_unlock = 2131559003;
    public static final int short_exo_player_control_view = 2131559004;
    public static final int short_history_list_item = 2131559005;
    public static final int short_hot_list_item = 2131559006;
    public static final int short_play_on_view = 2131559007;
    public static final int short_select_fragment = 2131559008;
    public static final int short_select_list_item = 2131559009;
    public static final int short_select_tab_item_tab = 2131559010;
    public static final int short_watched_list_item = 2131559011;
    /**
     * Another jump, from 2131559011 to 2131559241, separates the short_ names from the video_
     * names.
     */
    public static final int video_banner_item = 2131559241;
    public static final int video_banner_view = 2131559242;
    public static final int view_gold_anim = 2131559243;
    public static final int view_item_task = 2131559245;
    public static final int view_task_gas = 2131559246;

    private R$layout() {
    }
}
