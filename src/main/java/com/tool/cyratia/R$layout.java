/*
 * Holds integer layout resource ids as public constants in a final class that can't be
 * instantiated, so other code reads them by name, for example R$layout.activity_main. There is no
 * method logic, no mutable state and no required call order. Each value is set once from a
 * literal. The values rise strictly in the same order as the field names sort alphabetically, from
 * 2131558430 on the first field to 2131559551 on the last, so no two fields share a value.
 */
package com.tool.cyratia;

/**
 * Layout resource ids.
 */
public final class R$layout {
  /**
   * The private constructor and the final class modifier together mean no instance or subclass can
   * be made, so the constants are reached only through the class name. The body is empty because
   * there is no per-instance state to set up.
   */
  private R$layout() {}  // Non-instantiable.

  /**
   * Each field is a static final int set from a literal, which makes it a compile-time constant.
   * The Java compiler copies the value into every class that reads it, so a changed number here
   * reaches a reader only after that reader is recompiled.
   */
  public static final int activity_exit = 2131558430;

  /**
   * activity_exit_operate sorts right after activity_exit, and its value is exactly one higher.
   * The step is 2131558431 - 2131558430 = 1, the smallest step between neighbouring fields in the
   * class.
   */
  public static final int activity_exit_operate = 2131558431;

  /**
   * The first four fields step by one each, 2131558430 through 2131558433, in the same order as
   * their names sort.
   */
  public static final int activity_hot_splash = 2131558432;

  /**
   * Between activity_main and activity_splash the value jumps by five: 2131558438 - 2131558433 =
   * 5. Neighbouring names therefore need not hold neighbouring values. For example, activity_main
   * + 1 gives 2131558434, which no field here holds, so one id can't be reached from another by
   * arithmetic.
   */
  public static final int activity_main = 2131558433;

  /**
   * Every value is positive, so an int holding zero or a negative number never equals any field
   * here. Comparing such a value against these constants always finds no match.
   */
  public static final int activity_splash = 2131558438;
  /**
   * activity_wxentry closes the activity_ names at 2131558439. The next name, mine_ad_vh, is 463
   * higher at 2131558902, the widest gap between neighbours in the class.
   */
  public static final int activity_wxentry = 2131558439;
  public static final int mine_ad_vh = 2131558902;
  /**
   * mine_fragment is 7 above mine_ad_vh (2131558909 - 2131558902), while mine_row_vh is only 1
   * above mine_fragment. This is another place where the gaps between neighbours differ.
   */
  public static final int mine_fragment = 2131558909;
  public static final int mine_row_vh = 2131558910;
  /**
   * widget_tab_view at 2131559251 is followed by the first long name at 2131559252. From there to
   * the end of the class, each line adds exactly one to the value before it.
   */
  public static final int widget_tab_view = 2131559251;
  /**
   * From here on the names share one long prefix and differ in a middle token and a final token.
   * They form 100 groups of three lines that share a middle token. Within each group the final
   * tokens end once each in a0, b1 and c2, but the lines are ordered alphabetically rather than by
   * that ending. As a count check, 2131559551 - 2131559252 = 299, so the block holds 300 values,
   * one per line.
   */
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_aeurek10_activity_ixvrbc2 = 2131559252;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_aeurek10_activity_oyiccb1 = 2131559253;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_aeurek10_activity_pwuzsa0 = 2131559254;
  /**
   * This group's final tokens sort as rtdpjb1, swzagc2, yehuma0. The b1 entry therefore gets the
   * group's lowest value, 2131559255, and the a0 entry its highest, 2131559257, so the ending
   * digit does not fix a position within the group.
   */
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_avicqtb45_activity_rtdpjb1 = 2131559255;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_avicqtb45_activity_swzagc2 = 2131559256;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_avicqtb45_activity_yehuma0 = 2131559257;
  /**
   * bdpxef5 sorts before bdqkbo14 because the third characters compare p before q. Its three
   * values, 2131559258 to 2131559260, therefore come first.
   */
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_bdpxef5_activity_kuspzc2 = 2131559258;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_bdpxef5_activity_mwpjeb1 = 2131559259;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_bdpxef5_activity_uqvdza0 = 2131559260;
  /**
   * ehpfsa0 and ernlpc2 share their first letter, so the second letters h and r decide the order.
   * The a0 entry gets 2131559261 and the c2 entry 2131559262, while ormcob1 takes 2131559263.
   */
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_bdqkbo14_activity_ehpfsa0 = 2131559261;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_bdqkbo14_activity_ernlpc2 = 2131559262;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_bdqkbo14_activity_ormcob1 = 2131559263;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_bfkqmid86_activity_cvzcoa0 = 2131559264;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_bfkqmid86_activity_naahgc2 = 2131559265;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_bfkqmid86_activity_xgahfb1 = 2131559266;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_blyttbc53_activity_atkbya0 = 2131559267;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_blyttbc53_activity_ypwpuc2 = 2131559268;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_blyttbc53_activity_zbqobb1 = 2131559269;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_bmoyny24_activity_ggbfrb1 = 2131559270;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_bmoyny24_activity_pevppc2 = 2131559271;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_bmoyny24_activity_popvea0 = 2131559272;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_bniamxc75_activity_bcoejb1 = 2131559273;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_bniamxc75_activity_fsgokc2 = 2131559274;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_bniamxc75_activity_uxmsia0 = 2131559275;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_bplpxkb36_activity_cclzvb1 = 2131559276;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_bplpxkb36_activity_nvaswa0 = 2131559277;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_bplpxkb36_activity_zyicfc2 = 2131559278;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_cjmsldb29_activity_jnrdwb1 = 2131559279;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_cjmsldb29_activity_ndewua0 = 2131559280;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_cjmsldb29_activity_prhslc2 = 2131559281;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_ckurpsc70_activity_hinafb1 = 2131559282;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_ckurpsc70_activity_ishsba0 = 2131559283;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_ckurpsc70_activity_vtiuwc2 = 2131559284;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_cljmmvb47_activity_deyzrc2 = 2131559285;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_cljmmvb47_activity_fxayyb1 = 2131559286;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_cljmmvb47_activity_npgyma0 = 2131559287;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_cxkogab26_activity_gcoimc2 = 2131559288;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_cxkogab26_activity_wngtmb1 = 2131559289;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_cxkogab26_activity_yojhda0 = 2131559290;
  /**
   * ducxzoc66 follows cxkogab26 because d sorts after c, so its group starts one above the
   * previous group's last value. 2131559290 + 1 = 2131559291 goes to cchasa0, and consecutive
   * groups leave no gap.
   */
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_ducxzoc66_activity_cchasa0 = 2131559291;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_ducxzoc66_activity_hgifrc2 = 2131559292;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_ducxzoc66_activity_qvrxtb1 = 2131559293;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_dvifaac52_activity_iewrnb1 = 2131559294;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_dvifaac52_activity_kesjgc2 = 2131559295;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_dvifaac52_activity_omklba0 = 2131559296;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_ecycxsb44_activity_fwajlb1 = 2131559297;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_ecycxsb44_activity_hnykhc2 = 2131559298;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_ecycxsb44_activity_jbwgza0 = 2131559299;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_eoepes18_activity_gxjurb1 = 2131559300;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_eoepes18_activity_uvqhyc2 = 2131559301;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_eoepes18_activity_vbfova0 = 2131559302;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_evitcpb41_activity_fakefb1 = 2131559303;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_evitcpb41_activity_kegrga0 = 2131559304;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_evitcpb41_activity_sowrjc2 = 2131559305;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_fdyhdqd94_activity_nfvwhb1 = 2131559306;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_fdyhdqd94_activity_ngnsra0 = 2131559307;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_fdyhdqd94_activity_vkrlxc2 = 2131559308;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_frcajd3_activity_eykkza0 = 2131559309;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_frcajd3_activity_majkqb1 = 2131559310;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_frcajd3_activity_tfdyzc2 = 2131559311;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_fvxipld89_activity_fyirpc2 = 2131559312;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_fvxipld89_activity_jzcnga0 = 2131559313;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_fvxipld89_activity_ktchjb1 = 2131559314;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_gndkvp15_activity_llbcnc2 = 2131559315;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_gndkvp15_activity_mxaina0 = 2131559316;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_gndkvp15_activity_ptfpcb1 = 2131559317;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_gvshsj9_activity_ftqmlc2 = 2131559318;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_gvshsj9_activity_huvyta0 = 2131559319;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_gvshsj9_activity_puyukb1 = 2131559320;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_gxoagrb43_activity_cpowpc2 = 2131559321;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_gxoagrb43_activity_dczdsb1 = 2131559322;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_gxoagrb43_activity_kghkna0 = 2131559323;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_gyaljed82_activity_dbhvab1 = 2131559324;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_gyaljed82_activity_kmekda0 = 2131559325;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_gyaljed82_activity_mkkqvc2 = 2131559326;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_hcxnnrc69_activity_hvjpva0 = 2131559327;
  /**
   * No two fields share a value, so all of them can serve as case labels in one switch statement.
   * Java rejects a switch that has two equal case constants at compile time, so a field given a
   * value already used elsewhere would stop such a switch from compiling.
   */
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_hcxnnrc69_activity_rfyujc2 = 2131559328;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_hcxnnrc69_activity_xbuadb1 = 2131559329;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_hfsjngb32_activity_exkioa0 = 2131559330;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_hfsjngb32_activity_ixprzb1 = 2131559331;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_hfsjngb32_activity_pagatc2 = 2131559332;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_ilthkw22_activity_aftkza0 = 2131559333;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_ilthkw22_activity_cbjlhb1 = 2131559334;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_ilthkw22_activity_tlgmyc2 = 2131559335;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_itncesd96_activity_axwjnb1 = 2131559336;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_itncesd96_activity_rldrtc2 = 2131559337;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_itncesd96_activity_tmxroa0 = 2131559338;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_iyltsnb39_activity_aehtic2 = 2131559339;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_iyltsnb39_activity_bdcvzb1 = 2131559340;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_iyltsnb39_activity_fjtbba0 = 2131559341;
  /**
   * kefldnc65 sorts before keizccd80 at the third character, f before i. Its values are therefore
   * 2131559342 to 2131559344, and those of keizccd80 are 2131559345 to 2131559347.
   */
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_kefldnc65_activity_bhswpc2 = 2131559342;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_kefldnc65_activity_dybnaa0 = 2131559343;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_kefldnc65_activity_idagnb1 = 2131559344;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_keizccd80_activity_lzqtvb1 = 2131559345;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_keizccd80_activity_shyjnc2 = 2131559346;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_keizccd80_activity_wkvpha0 = 2131559347;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_kfysuhd85_activity_avblia0 = 2131559348;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_kfysuhd85_activity_lhtglb1 = 2131559349;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_kfysuhd85_activity_vctylc2 = 2131559350;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_kizpodd81_activity_fjukhc2 = 2131559351;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_kizpodd81_activity_ydhcgb1 = 2131559352;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_kizpodd81_activity_zpndpa0 = 2131559353;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_kmfsndc55_activity_esmsca0 = 2131559354;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_kmfsndc55_activity_nupdlc2 = 2131559355;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_kmfsndc55_activity_szphlb1 = 2131559356;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_kvowvmd90_activity_lrnhxa0 = 2131559357;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_kvowvmd90_activity_ntsamc2 = 2131559358;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_kvowvmd90_activity_vvddlb1 = 2131559359;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_lljlmgd84_activity_lcgecc2 = 2131559360;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_lljlmgd84_activity_vezhna0 = 2131559361;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_lljlmgd84_activity_yucfjb1 = 2131559362;
  /**
   * The lncdpa0 group sits at 2131559363 to 2131559365 because lncdpa0 sorts after lljlmgd84 at
   * the second character, n after l. A value follows from its place in alphabetical order, not
   * from the number at the end of the middle token.
   */
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_lncdpa0_activity_hcitac2 = 2131559363;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_lncdpa0_activity_klvarb1 = 2131559364;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_lncdpa0_activity_qekcma0 = 2131559365;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_mhtjhtd97_activity_eablia0 = 2131559366;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_mhtjhtd97_activity_kfedcc2 = 2131559367;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_mhtjhtd97_activity_yzvwwb1 = 2131559368;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_misrzpc67_activity_eblsuc2 = 2131559369;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_misrzpc67_activity_igxxoa0 = 2131559370;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_misrzpc67_activity_qsscyb1 = 2131559371;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_motlwzb51_activity_ejubqb1 = 2131559372;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_motlwzb51_activity_gkrrla0 = 2131559373;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_motlwzb51_activity_yucrxc2 = 2131559374;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_nfhfhgc58_activity_brzcgb1 = 2131559375;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_nfhfhgc58_activity_gvuvpc2 = 2131559376;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_nfhfhgc58_activity_pzwyja0 = 2131559377;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_nlrbotc71_activity_jsobzb1 = 2131559378;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_nlrbotc71_activity_lpzbda0 = 2131559379;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_nlrbotc71_activity_zthzgc2 = 2131559380;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_nnugmec56_activity_csgejb1 = 2131559381;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_nnugmec56_activity_pwffva0 = 2131559382;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_nnugmec56_activity_rgmjqc2 = 2131559383;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_obadilc63_activity_afnvvb1 = 2131559384;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_obadilc63_activity_fmbmmc2 = 2131559385;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_obadilc63_activity_qaoyza0 = 2131559386;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_oxnfvzc77_activity_gexjzc2 = 2131559387;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_oxnfvzc77_activity_oqmxfb1 = 2131559388;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_oxnfvzc77_activity_qilpna0 = 2131559389;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_pkfzecc54_activity_btkedc2 = 2131559390;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_pkfzecc54_activity_kqlbda0 = 2131559391;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_pkfzecc54_activity_rylmub1 = 2131559392;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_pothfxb49_activity_eknqgb1 = 2131559393;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_pothfxb49_activity_iotooc2 = 2131559394;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_pothfxb49_activity_jocwca0 = 2131559395;
  /**
   * pqxekg6 sorts before pqzcrbb27 because the third characters compare x before z. Its values,
   * 2131559396 to 2131559398, are therefore three lower than those of pqzcrbb27.
   */
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_pqxekg6_activity_fujiga0 = 2131559396;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_pqxekg6_activity_hselac2 = 2131559397;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_pqxekg6_activity_xruaqb1 = 2131559398;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_pqzcrbb27_activity_leegtb1 = 2131559399;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_pqzcrbb27_activity_pitvma0 = 2131559400;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_pqzcrbb27_activity_zjjeuc2 = 2131559401;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_prgskmb38_activity_hxlnub1 = 2131559402;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_prgskmb38_activity_tpfcca0 = 2131559403;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_prgskmb38_activity_xtslsc2 = 2131559404;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_psirbbd79_activity_eejpha0 = 2131559405;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_psirbbd79_activity_hiltkc2 = 2131559406;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_psirbbd79_activity_norrtb1 = 2131559407;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_pwausv21_activity_usungc2 = 2131559408;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_pwausv21_activity_vdhnda0 = 2131559409;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_pwausv21_activity_wbtoxb1 = 2131559410;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_pzcdhvd99_activity_bwjzlc2 = 2131559411;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_pzcdhvd99_activity_epjyaa0 = 2131559412;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_pzcdhvd99_activity_pjsfyb1 = 2131559413;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_qdeafad78_activity_anxahc2 = 2131559414;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_qdeafad78_activity_ljveba0 = 2131559415;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_qdeafad78_activity_rfurob1 = 2131559416;
  /**
   * qladmb1 follows qdeafad78 because the second characters compare l after d. It gets 2131559417
   * to 2131559419, even though the number in its token is far smaller.
   */
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_qladmb1_activity_fncvpa0 = 2131559417;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_qladmb1_activity_hfczob1 = 2131559418;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_qladmb1_activity_qrvhnc2 = 2131559419;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_qmfarob40_activity_nudtjb1 = 2131559420;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_qmfarob40_activity_wkdjga0 = 2131559421;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_qmfarob40_activity_yqltyc2 = 2131559422;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_qnrbafb31_activity_hqzuwa0 = 2131559423;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_qnrbafb31_activity_rgvqob1 = 2131559424;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_qnrbafb31_activity_zsyncc2 = 2131559425;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_qplmth7_activity_exwqza0 = 2131559426;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_qplmth7_activity_haechc2 = 2131559427;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_qplmth7_activity_wypjab1 = 2131559428;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_rdttnq16_activity_bekkhc2 = 2131559429;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_rdttnq16_activity_forfgb1 = 2131559430;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_rdttnq16_activity_hcovca0 = 2131559431;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_rfpoyjd87_activity_ebfjjc2 = 2131559432;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_rfpoyjd87_activity_jtuiqa0 = 2131559433;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_rfpoyjd87_activity_keulub1 = 2131559434;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_rixukud98_activity_bccczc2 = 2131559435;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_rixukud98_activity_nsxxzb1 = 2131559436;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_rixukud98_activity_xjtvoa0 = 2131559437;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_sdzjuhc59_activity_bereab1 = 2131559438;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_sdzjuhc59_activity_cbvwpa0 = 2131559439;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_sdzjuhc59_activity_glismc2 = 2131559440;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_shaiqi8_activity_fzuthb1 = 2131559441;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_shaiqi8_activity_maurqc2 = 2131559442;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_shaiqi8_activity_uaflza0 = 2131559443;
  /**
   * smudvkc62 sorts after shaiqi8 because m follows h at the second character. Its group therefore
   * takes 2131559444 to 2131559446, right after the shaiqi8 group ends at 2131559443.
   */
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_smudvkc62_activity_ajcrac2 = 2131559444;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_smudvkc62_activity_qryxyb1 = 2131559445;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_smudvkc62_activity_uixxya0 = 2131559446;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_sypujib34_activity_fhhioa0 = 2131559447;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_sypujib34_activity_hugpyb1 = 2131559448;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_sypujib34_activity_krnpxc2 = 2131559449;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_tlwejpd93_activity_cxgzka0 = 2131559450;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_tlwejpd93_activity_czqevb1 = 2131559451;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_tlwejpd93_activity_rkawoc2 = 2131559452;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_tsjkkx23_activity_slrbzb1 = 2131559453;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_tsjkkx23_activity_usdsuc2 = 2131559454;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_tsjkkx23_activity_wvmdia0 = 2131559455;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_tuwqslb37_activity_bifdvc2 = 2131559456;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_tuwqslb37_activity_xjhraa0 = 2131559457;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_tuwqslb37_activity_yjbxbb1 = 2131559458;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_tzgpfe4_activity_htfcxb1 = 2131559459;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_tzgpfe4_activity_qatpuc2 = 2131559460;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_tzgpfe4_activity_tmahwa0 = 2131559461;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_uauwwhb33_activity_aztuqa0 = 2131559462;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_uauwwhb33_activity_rvoeib1 = 2131559463;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_uauwwhb33_activity_yppgoc2 = 2131559464;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_ueeqcvc73_activity_ayzyxc2 = 2131559465;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_ueeqcvc73_activity_juhiwb1 = 2131559466;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_ueeqcvc73_activity_pfrfga0 = 2131559467;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_ugzzrwc74_activity_oqmjaa0 = 2131559468;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_ugzzrwc74_activity_qlxayc2 = 2131559469;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_ugzzrwc74_activity_yfdvmb1 = 2131559470;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_uxhlufd83_activity_obihla0 = 2131559471;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_uxhlufd83_activity_rgpgqb1 = 2131559472;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_uxhlufd83_activity_ztauxc2 = 2131559473;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_uyunpn13_activity_bbeiob1 = 2131559474;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_uyunpn13_activity_gmvhkc2 = 2131559475;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_uyunpn13_activity_lbizwa0 = 2131559476;
  /**
   * The vfphmc2 group ends with kxyfoc2 at 2131559479, exactly one below 2131559480 held by the
   * first entry of vgodjic60.
   */
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_vfphmc2_activity_dnhuhb1 = 2131559477;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_vfphmc2_activity_hqsupa0 = 2131559478;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_vfphmc2_activity_kxyfoc2 = 2131559479;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_vgodjic60_activity_ccnsib1 = 2131559480;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_vgodjic60_activity_hmlmza0 = 2131559481;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_vgodjic60_activity_mqfbjc2 = 2131559482;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_vjurbu20_activity_wfbtqb1 = 2131559483;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_vjurbu20_activity_xxuhcc2 = 2131559484;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_vjurbu20_activity_ylbsla0 = 2131559485;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_vqazfyc76_activity_iuelgb1 = 2131559486;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_vqazfyc76_activity_juvpva0 = 2131559487;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_vqazfyc76_activity_kdqypc2 = 2131559488;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_vruymfc57_activity_alyzfb1 = 2131559489;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_vruymfc57_activity_ngyysc2 = 2131559490;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_vruymfc57_activity_tchjoa0 = 2131559491;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_vzrdqz25_activity_cckiac2 = 2131559492;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_vzrdqz25_activity_faypsb1 = 2131559493;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_vzrdqz25_activity_tkwvja0 = 2131559494;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_wacaxqb42_activity_bsubyb1 = 2131559495;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_wacaxqb42_activity_doljba0 = 2131559496;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_wacaxqb42_activity_ponouc2 = 2131559497;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_wafget19_activity_ptazgb1 = 2131559498;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_wafget19_activity_qevgoa0 = 2131559499;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_wafget19_activity_qijrkc2 = 2131559500;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_whfyood92_activity_hfvaga0 = 2131559501;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_whfyood92_activity_pksdcc2 = 2131559502;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_whfyood92_activity_zphnib1 = 2131559503;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_wqbfbyb50_activity_crxoxc2 = 2131559504;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_wqbfbyb50_activity_euxlfa0 = 2131559505;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_wqbfbyb50_activity_tuvkqb1 = 2131559506;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_wuwhsjb35_activity_cixiva0 = 2131559507;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_wuwhsjb35_activity_oqlqkb1 = 2131559508;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_wuwhsjb35_activity_vggzsc2 = 2131559509;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_xaxthmc64_activity_ebcqob1 = 2131559510;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_xaxthmc64_activity_thkrqc2 = 2131559511;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_xaxthmc64_activity_yaizda0 = 2131559512;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_xeliokd88_activity_hskzna0 = 2131559513;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_xeliokd88_activity_qtdpgc2 = 2131559514;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_xeliokd88_activity_xrogkb1 = 2131559515;
  /**
   * xfoaeqc68 follows xeliokd88 because f sorts after e at the second character. Its three values
   * start at 2131559516, one above xeliokd88's last value of 2131559515.
   */
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_xfoaeqc68_activity_emrfvc2 = 2131559516;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_xfoaeqc68_activity_lipsja0 = 2131559517;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_xfoaeqc68_activity_mzcqub1 = 2131559518;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_xreejl11_activity_fhnkoa0 = 2131559519;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_xreejl11_activity_lmlwxc2 = 2131559520;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_xreejl11_activity_nujopb1 = 2131559521;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_xupfieb30_activity_cplpvb1 = 2131559522;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_xupfieb30_activity_svuqoa0 = 2131559523;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_xupfieb30_activity_swxnic2 = 2131559524;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_xyxbgjc61_activity_acbfaa0 = 2131559525;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_xyxbgjc61_activity_qlepqb1 = 2131559526;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_xyxbgjc61_activity_woimmc2 = 2131559527;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_xzznsnd91_activity_andkka0 = 2131559528;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_xzznsnd91_activity_gitddb1 = 2131559529;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_xzznsnd91_activity_vcgrkc2 = 2131559530;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_ypdrowb48_activity_dfsawa0 = 2131559531;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_ypdrowb48_activity_gdlqic2 = 2131559532;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_ypdrowb48_activity_iivjub1 = 2131559533;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_ywgfacb28_activity_elqirc2 = 2131559534;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_ywgfacb28_activity_hsnpla0 = 2131559535;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_ywgfacb28_activity_rymwsb1 = 2131559536;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_zncrjm12_activity_bubudb1 = 2131559537;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_zncrjm12_activity_qtbrya0 = 2131559538;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_zncrjm12_activity_xxwrbc2 = 2131559539;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_zvlfouc72_activity_lkpzca0 = 2131559540;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_zvlfouc72_activity_oqqueb1 = 2131559541;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_zvlfouc72_activity_pfhiqc2 = 2131559542;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_zygiar17_activity_aiufda0 = 2131559543;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_zygiar17_activity_ifcoeb1 = 2131559544;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_zygiar17_activity_pumjfc2 = 2131559545;
  /**
   * zyphnrd95 and zyqovub46 share their first two characters, so p before q at the third character
   * places zyphnrd95 first. Its values are 2131559546 to 2131559548, and those of zyqovub46 are
   * 2131559549 to 2131559551.
   */
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_zyphnrd95_activity_dxrmya0 = 2131559546;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_zyphnrd95_activity_hgkoec2 = 2131559547;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_zyphnrd95_activity_llbjcb1 = 2131559548;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_zyqovub46_activity_hejgia0 = 2131559549;
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_zyqovub46_activity_mnunxb1 = 2131559550;
  /**
   * The last field holds the largest value in the class, 2131559551. Integer.MAX_VALUE is
   * 2147483647, which leaves 15924096 of headroom; int arithmetic on these ids that goes past that
   * bound wraps to a negative number.
   */
  public static final int xiaojufang_com_xiangji_dramaduo_ui_xiaojufang_zyqovub46_activity_wvtfjc2 = 2131559551;
}
