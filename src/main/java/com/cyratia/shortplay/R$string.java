/*
 * Holds int ids for string resources. Code passes an id to Context.getString or TextView.setText
 * to get the text for the current locale. Each field is a compile-time constant inlined where it
 * is read, and nothing here holds state.
 */
package com.cyratia.shortplay;

/**
 * Final with a private constructor, so no instance or subclass can exist.
 */
public final class R$string {
    /**
     * Values rise with ASCII name order, starting at 2131886151 and ending at 2131886657 for
     * str_regular_positive_use.
     */
    public static final int copy_email_tips = 2131886151;
    public static final int copy_neturl_tips = 2131886152;
    public static final int dialog_permission_confirm_logout_content = 2131886174;
    public static final int dialog_permission_keep_title = 2131886175;
    public static final int dialog_permission_location_setting_tips = 2131886176;
    public static final int dialog_permission_storage_setting_tips = 2131886177;
    public static final int dialog_title = 2131886178;
    /**
     * Values jump from 2131886178 to 2131886254 here, so neighbouring ids can differ by more than
     * one between name groups.
     */
    public static final int feedback_input_hint = 2131886254;
    public static final int feedback_min_text_content_hint = 2131886255;
    public static final int feedback_telephone_wechat_email_hint = 2131886256;
    public static final int h5_privacy_policy = 2131886263;
    public static final int h5_user_protocol = 2131886264;
    /**
     * The regular_ group starts at 2131886585 and rises in steps of one through 2131886600, then
     * one value is skipped.
     */
    public static final int regular_exit_app = 2131886585;
    public static final int regular_permission_cancel = 2131886586;
    public static final int regular_permission_location_content = 2131886587;
    public static final int regular_permission_location_tips = 2131886588;
    public static final int regular_permission_location_title = 2131886589;
    public static final int regular_permission_negative_use = 2131886590;
    public static final int regular_permission_ok = 2131886591;
    public static final int regular_permission_setting = 2131886592;
    public static final int regular_permission_suspend_content = 2131886593;
    public static final int regular_permission_suspend_tips = 2131886594;
    public static final int regular_permission_suspend_title = 2131886595;
    public static final int regular_policy = 2131886596;
    public static final int regular_protocal = 2131886597;
    public static final int regular_protocal_agree = 2131886598;
    public static final int regular_protocal_agree_signin = 2131886599;
    public static final int regular_protocal_content = 2131886600;
    /**
     * 2131886601 is skipped: regular_protocal_content is 2131886600 and this entry is 2131886602.
     */
    public static final int regular_protocal_detain_back = 2131886602;
    public static final int regular_protocal_detain_content = 2131886603;
    public static final int regular_protocal_detain_title = 2131886604;
    public static final int regular_protocal_disagree = 2131886605;
    public static final int regular_protocal_naver = 2131886606;
    public static final int regular_protocal_title = 2131886607;
    public static final int regular_protocal_update = 2131886608;
    public static final int regular_protocal_update_content = 2131886609;
    /**
     * regular_protocol_agree_second follows regular_protocal_update_content because 'a' precedes
     * 'o' where protocal and protocol differ.
     */
    public static final int regular_protocol_agree_second = 2131886610;
    public static final int regular_protocol_content_visitor = 2131886611;
    public static final int regular_sure_tips = 2131886612;
    public static final int regular_user_back = 2131886613;
    public static final int regular_user_continue = 2131886614;
    public static final int regular_user_detain_cancel = 2131886615;
    public static final int regular_user_detain_content = 2131886616;
    public static final int regular_user_detain_ok = 2131886617;
    public static final int regular_user_logoff = 2131886618;
    public static final int regular_user_logoff_content = 2131886619;
    public static final int regular_visitor_auth = 2131886620;
    public static final int regular_visitor_content = 2131886621;
    public static final int regular_visitor_not_auth = 2131886622;
    public static final int regular_visitor_use = 2131886623;
    /**
     * The three setting_ ids jump from 2131886623 to 2131886633.
     */
    public static final int setting_about = 2131886633;
    public static final int setting_advice = 2131886634;
    public static final int setting_version = 2131886635;
    /**
     * The str_regular_ names sort last: 's' ties with setting, and then 'e' precedes 't'.
     */
    public static final int str_regular_negative_use = 2131886656;
    public static final int str_regular_positive_use = 2131886657;

    private R$string() {
    }
}
