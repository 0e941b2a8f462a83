/*
 * Gives each drawable resource name a fixed int identifier, so code can name a drawable by a
 * constant instead of a raw number. Every field is a public static final int set from a literal,
 * so each is a compile-time constant that javac copies into any class reading it, and a class
 * compiled against older values keeps those until it is recompiled. From top to bottom the values
 * rise strictly in the same order as the names sort, so no two fields share a value. No state is
 * shared and no call order applies, because the class holds only constants and is never
 * instantiated.
 */
package com.xn.row;

/**
 * Declared final with a private constructor, so it serves only as a namespace for constants and
 * code elsewhere cannot subclass or instantiate it.
 */
public final class R$drawable {
  /**
   * The first and lowest value is 0x7f0801fc, and the entries that follow count up by one while
   * the run is unbroken, giving 0x7f0801fd, then 0x7f0801fe. Because each field is a constant
   * expression, these names can be used as switch case labels.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f0801fc;

  public static final int abc_action_bar_item_background_material = 0x7f0801fd;

  public static final int abc_btn_borderless_material = 0x7f0801fe;

  public static final int abc_btn_check_material = 0x7f0801ff;

  public static final int abc_btn_check_material_anim = 0x7f080200;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080201;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080202;

  public static final int abc_btn_colored_material = 0x7f080203;

  public static final int abc_btn_default_mtrl_shape = 0x7f080204;

  public static final int abc_btn_radio_material = 0x7f080205;

  public static final int abc_btn_radio_material_anim = 0x7f080206;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080207;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080208;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080209;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08020a;

  public static final int abc_cab_background_internal_bg = 0x7f08020b;

  public static final int abc_cab_background_top_material = 0x7f08020c;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f08020d;

  public static final int abc_control_background_material = 0x7f08020e;

  public static final int abc_dialog_material_background = 0x7f08020f;

  public static final int abc_edit_text_material = 0x7f080210;

  /**
   * Adding a field that reuses a value already taken here would make two names equal as ints, and
   * a switch that listed both would fail to compile with a duplicate case label.
   */
  public static final int abc_ic_ab_back_material = 0x7f080211;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080212;

  public static final int abc_ic_clear_material = 0x7f080213;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080214;

  public static final int abc_ic_go_search_api_material = 0x7f080215;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080216;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080217;

  public static final int abc_ic_menu_overflow_material = 0x7f080218;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080219;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08021a;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08021b;

  public static final int abc_ic_search_api_material = 0x7f08021c;

  public static final int abc_ic_voice_search_api_material = 0x7f08021d;

  public static final int abc_item_background_holo_dark = 0x7f08021e;

  public static final int abc_item_background_holo_light = 0x7f08021f;

  public static final int abc_list_divider_material = 0x7f080220;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080221;

  public static final int abc_list_focused_holo = 0x7f080222;

  public static final int abc_list_longpressed_holo = 0x7f080223;

  public static final int abc_list_pressed_holo_dark = 0x7f080224;

  public static final int abc_list_pressed_holo_light = 0x7f080225;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080226;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080227;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080228;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080229;

  public static final int abc_list_selector_holo_dark = 0x7f08022a;

  public static final int abc_list_selector_holo_light = 0x7f08022b;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08022c;

  public static final int abc_popup_background_mtrl_mult = 0x7f08022d;

  public static final int abc_ratingbar_indicator_material = 0x7f08022e;

  public static final int abc_ratingbar_material = 0x7f08022f;

  public static final int abc_ratingbar_small_material = 0x7f080230;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080231;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080232;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080233;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080234;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080235;

  public static final int abc_seekbar_thumb_material = 0x7f080236;

  public static final int abc_seekbar_tick_mark_material = 0x7f080237;

  public static final int abc_seekbar_track_material = 0x7f080238;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080239;

  public static final int abc_spinner_textfield_background_material = 0x7f08023a;

  public static final int abc_star_black_48dp = 0x7f08023b;

  public static final int abc_star_half_black_48dp = 0x7f08023c;

  public static final int abc_switch_thumb_material = 0x7f08023d;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08023e;

  public static final int abc_tab_indicator_material = 0x7f08023f;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f080240;

  public static final int abc_text_cursor_material = 0x7f080241;

  public static final int abc_text_select_handle_left_mtrl = 0x7f080242;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f080243;

  public static final int abc_text_select_handle_right_mtrl = 0x7f080244;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080245;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080246;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080247;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080248;

  public static final int abc_textfield_search_material = 0x7f080249;

  /**
   * The unbroken run from 0x7f0801fc ends here at 0x7f08024a. The next field jumps to 0x7f08024e,
   * and no field uses the three values in between, so a value cannot be worked out by counting
   * fields.
   */
  public static final int abc_vector_test = 0x7f08024a;

  public static final int avd_hide_password = 0x7f08024e;

  public static final int avd_show_password = 0x7f08024f;

  /**
   * After 0x7f08024f the sequence resumes at 0x7f08025f, a step of 16 that leaves 15 values unused
   * by any field in this class.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f08025f;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080260;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f080261;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080262;

  public static final int btn_radio_off_mtrl = 0x7f080263;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080264;

  public static final int btn_radio_on_mtrl = 0x7f080265;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080266;

  /**
   * Another break: 0x7f080266 is followed by 0x7f08026d, a difference of 7 with six values
   * skipped.
   */
  public static final int design_fab_background = 0x7f08026d;

  public static final int design_ic_visibility = 0x7f08026e;

  public static final int design_ic_visibility_off = 0x7f08026f;

  public static final int design_password_eye = 0x7f080270;

  public static final int design_snackbar_background = 0x7f080271;

  /**
   * The widest early gap: 0x7f080271 to 0x7f0802e0 is a difference of 111, so 110 values between
   * them have no field.
   */
  public static final int ic_clock_black_24dp = 0x7f0802e0;

  /**
   * 0x7f0802e0 to 0x7f0802ed skips 12 values, and the next field at 0x7f0802ef skips one more, so
   * neighbouring names here are not one apart.
   */
  public static final int ic_keyboard_black_24dp = 0x7f0802ed;

  public static final int ic_m3_chip_check = 0x7f0802ef;

  public static final int ic_m3_chip_checked_circle = 0x7f0802f0;

  public static final int ic_m3_chip_close = 0x7f0802f1;

  public static final int ic_mtrl_checked_circle = 0x7f0802f2;

  public static final int ic_mtrl_chip_checked_black = 0x7f0802f3;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0802f4;

  public static final int ic_mtrl_chip_close_circle = 0x7f0802f5;

  /**
   * The jump from 0x7f0802f5 to 0x7f080509 is 532, leaving 531 values without a field. Code that
   * treats these ids as a dense range or array index would break here.
   */
  public static final int m3_appbar_background = 0x7f080509;

  public static final int m3_popupmenu_background_overlay = 0x7f08050a;

  public static final int m3_radiobutton_ripple = 0x7f08050b;

  public static final int m3_selection_control_ripple = 0x7f08050c;

  public static final int m3_tabs_background = 0x7f08050d;

  public static final int m3_tabs_line_indicator = 0x7f08050e;

  public static final int m3_tabs_rounded_line_indicator = 0x7f08050f;

  public static final int m3_tabs_transparent_background = 0x7f080510;

  public static final int material_cursor_drawable = 0x7f080511;

  public static final int material_ic_calendar_black_24dp = 0x7f080512;

  public static final int material_ic_clear_black_24dp = 0x7f080513;

  public static final int material_ic_edit_black_24dp = 0x7f080514;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080515;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080516;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080517;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080518;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080519;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08051a;

  /**
   * 0x7f08051a to 0x7f080547 leaves 44 values unused, after which consecutive numbering resumes
   * through 0x7f080551.
   */
  public static final int mtrl_dialog_background = 0x7f080547;

  public static final int mtrl_dropdown_arrow = 0x7f080548;

  public static final int mtrl_ic_arrow_drop_down = 0x7f080549;

  public static final int mtrl_ic_arrow_drop_up = 0x7f08054a;

  public static final int mtrl_ic_cancel = 0x7f08054b;

  public static final int mtrl_ic_error = 0x7f08054c;

  public static final int mtrl_navigation_bar_item_background = 0x7f08054d;

  public static final int mtrl_popupmenu_background = 0x7f08054e;

  public static final int mtrl_popupmenu_background_overlay = 0x7f08054f;

  public static final int mtrl_tabs_default_indicator = 0x7f080550;

  public static final int navigation_empty_icon = 0x7f080551;

  /**
   * A single value, 0x7f080552, is skipped between the previous field and this one. Every later
   * value must still be compared whole, never by offset from a neighbour.
   */
  public static final int notification_action_background = 0x7f080553;

  public static final int notification_bg = 0x7f080554;

  public static final int notification_bg_low = 0x7f080555;

  public static final int notification_bg_low_normal = 0x7f080556;

  public static final int notification_bg_low_pressed = 0x7f080557;

  public static final int notification_bg_normal = 0x7f080558;

  public static final int notification_bg_normal_pressed = 0x7f080559;

  public static final int notification_icon_background = 0x7f08055a;

  public static final int notification_template_icon_bg = 0x7f08055b;

  public static final int notification_template_icon_low_bg = 0x7f08055c;

  public static final int notification_tile_bg = 0x7f08055d;

  public static final int notify_panel_notification_icon_bg = 0x7f08055e;

  /**
   * 0x7f08055e to 0x7f0805ef is a difference of 145, so 144 values sit unused before the two
   * test-named entries.
   */
  public static final int test_custom_background = 0x7f0805ef;

  public static final int test_level_drawable = 0x7f0805f0;

  /**
   * One value, 0x7f0805f1, is skipped. The last field, 0x7f0805f3, is the highest value in the
   * class.
   */
  public static final int tooltip_frame_dark = 0x7f0805f2;

  public static final int tooltip_frame_light = 0x7f0805f3;

  /**
   * Empty and private, so no instance is ever created. Outside reflection, only code inside this
   * class could call it, and the class never does, leaving the static fields as the only way in.
   */
  private R$drawable() {}
}
