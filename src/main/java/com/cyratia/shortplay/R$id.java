/*
 * Gives each view id an int constant, which code passes to findViewById to reach a view inside an
 * inflated hierarchy. The values carry no behaviour of their own. findViewById returns null when
 * no view in the searched hierarchy carries the id, so a lookup succeeds only if the inflated
 * layout assigns the same id. As compile-time constants the values are inlined into any class that
 * reads them, and those classes must be recompiled after a value changes.
 */
package com.cyratia.shortplay;

/**
 * Final with a private constructor, so the class only contains these constants.
 */
public final class R$id {
    /**
     * Entries are sorted by name in ASCII order and values rise with that order, from 2131361915
     * here to 2131364736 for vpDialog at the end.
     */
    public static final int banner_viewpager = 2131361915;
    public static final int flShortBg = 2131362167;
    /**
     * This snake-case id sits among camelCase ones. ASCII order still puts it after flShortBg,
     * because 'l' (108) precedes 'r' (114) at the second character.
     */
    public static final int fragment_shor_video = 2131362178;
    public static final int goldAnimView = 2131362186;
    public static final int goldTaskView = 2131362187;
    public static final int historyRv = 2131362206;
    public static final int historyTitleView = 2131362207;
    public static final int homeAppBar = 2131362209;
    public static final int homeMagicIndicator = 2131362211;
    public static final int homeViewPager = 2131362212;
    /**
     * img sorts before indicatorContainer because 'm' precedes 'n' at the second character, and
     * both come before the iv ids.
     */
    public static final int img = 2131362229;
    public static final int indicatorContainer = 2131362238;
    public static final int ivClose = 2131362249;
    public static final int ivDialogArrow = 2131362251;
    public static final int ivDialogGasGold = 2131362252;
    public static final int ivDialogGoldClose = 2131362253;
    public static final int ivDialogUnlockClose = 2131362254;
    public static final int ivHistoryItem = 2131362263;
    public static final int ivHotItem = 2131362264;
    public static final int ivRecommendPlay = 2131362272;
    public static final int ivSelectImage = 2131362274;
    public static final int ivSelectLock = 2131362275;
    public static final int ivShortLeftTitle = 2131362276;
    public static final int ivShortTopGoldIcon = 2131362277;
    public static final int ivShortVideoPre = 2131362278;
    public static final int ivTaskGasIcon = 2131362281;
    public static final int ivTaskGo = 2131362282;
    public static final int ivTaskGoldIcon = 2131362283;
    public static final int ivTaskIcon = 2131362284;
    public static final int ivTopGoldIcon = 2131362287;
    public static final int ivVideoPre = 2131362288;
    public static final int ivWatchAll = 2131362289;
    public static final int ivWatchedItem = 2131362290;
    /**
     * Values jump from 2131362290 for ivWatchedItem to 2131363409 here. Ids are not contiguous, so
     * a neighbour cannot be derived by adding one.
     */
    public static final int layDialogGoldContent = 2131363409;
    public static final int layGoldAnimRoot = 2131363412;
    public static final int layGoldContent = 2131363413;
    public static final int layGoldGetRoot = 2131363414;
    public static final int layHistory = 2131363415;
    public static final int layHistoryItemAd = 2131363416;
    public static final int layHomeTopGold = 2131363417;
    public static final int layItemVideoAd = 2131363418;
    public static final int layKs = 2131363419;
    public static final int layLeftShortTitle = 2131363420;
    public static final int layPlayTopGold = 2131363422;
    public static final int layRecommendError = 2131363423;
    public static final int laySelectPlaying = 2131363424;
    public static final int laySignGold = 2131363425;
    public static final int laySignIn = 2131363426;
    public static final int layTask = 2131363427;
    public static final int layTopGold = 2131363428;
    /**
     * The m-prefixed ids follow the lay ones because 'm' comes after 'l'. Among them the uppercase
     * letter after the prefix decides the order, so mAboutEmail precedes mGoodDramaLoadingView.
     */
    public static final int mAboutEmail = 2131363468;
    public static final int mAboutProtocol = 2131363469;
    public static final int mAboutUrl = 2131363470;
    public static final int mAboutUser = 2131363471;
    public static final int mGoodDramaLoadingView = 2131363475;
    public static final int mRecyclerView = 2131363481;
    public static final int mSettingAbout = 2131363486;
    public static final int mSettingAdvice = 2131363487;
    public static final int mSettingDev = 2131363488;
    public static final int mSettingDynamicBackground = 2131363489;
    public static final int mSettingVersion = 2131363490;
    public static final int mShortVideoLoadingView = 2131363491;
    public static final int mSwipeRefreshLayout = 2131363492;
    public static final int nestedScrollView = 2131363606;
    public static final int recommendLoadingView = 2131363716;
    public static final int recyclerHot = 2131363721;
    public static final int recyclerWatched = 2131363722;
    /**
     * rvRecommend follows recyclerWatched because 'v' comes after 'e', and the two rv ids take
     * 2131363750 and 2131363751 in sequence.
     */
    public static final int rvRecommend = 2131363750;
    public static final int rvShortSelect = 2131363751;
    public static final int tabDialog = 2131363840;
    public static final int taskItemRoot = 2131363863;
    /**
     * A second jump, from 2131363863 for taskItemRoot to 2131364477 here, separates the task id
     * from the long run of tv ids.
     */
    public static final int tvDialogContent = 2131364477;
    public static final int tvDialogGasButton = 2131364478;
    public static final int tvDialogGasTitle = 2131364479;
    public static final int tvDialogGasValue = 2131364480;
    public static final int tvDialogGoldCancelButton = 2131364481;
    public static final int tvDialogGoldDoubleTips = 2131364482;
    public static final int tvDialogGoldName = 2131364483;
    public static final int tvDialogGoldTitle = 2131364484;
    public static final int tvDialogGoldValue = 2131364485;
    public static final int tvDialogName = 2131364486;
    public static final int tvDialogSure = 2131364487;
    public static final int tvDialogSureButton = 2131364488;
    public static final int tvDialogTitle = 2131364489;
    public static final int tvGoldHomeTopGo = 2131364498;
    public static final int tvHistoryItemCount = 2131364500;
    public static final int tvHistoryItemDate = 2131364501;
    public static final int tvHistoryItemName = 2131364502;
    public static final int tvHistoryItemStatus = 2131364503;
    public static final int tvHistoryMore = 2131364504;
    public static final int tvHomeHistoryGo = 2131364505;
    public static final int tvHomeHistoryRv = 2131364506;
    public static final int tvHomeHistoryTitle = 2131364507;
    public static final int tvHomeTopGo = 2131364508;
    public static final int tvHotDes = 2131364509;
    public static final int tvHotGoPlay = 2131364510;
    public static final int tvHotTitle = 2131364511;
    public static final int tvSelectIndex = 2131364522;
    public static final int tvShortCount = 2131364523;
    public static final int tvShortCsj = 2131364524;
    public static final int tvShortGoOnPlay = 2131364525;
    public static final int tvShortKs = 2131364526;
    public static final int tvShortLastWatchIndex = 2131364527;
    public static final int tvShortLeftTitle = 2131364528;
    public static final int tvShortName = 2131364529;
    public static final int tvShortSelect = 2131364530;
    public static final int tvShortTitle = 2131364531;
    public static final int tvSignCount = 2131364532;
    public static final int tvSignGoldHighest = 2131364533;
    public static final int tvSignTitle = 2131364534;
    public static final int tvTaskDescribe = 2131364537;
    public static final int tvTaskGoldValue = 2131364538;
    public static final int tvTaskHead = 2131364539;
    public static final int tvTaskTitle = 2131364540;
    public static final int tvTopGoldGo = 2131364548;
    public static final int tvTopGoldMoney = 2131364549;
    public static final int tvTopGoldMoneyYue = 2131364550;
    public static final int tvTopGoldTitle = 2131364551;
    public static final int tvTopGoldValue = 2131364552;
    public static final int tvVideoName = 2131364553;
    public static final int tvVideoNameCount = 2131364554;
    public static final int tvWatchHotTitle = 2131364555;
    public static final int tvWatchedCount = 2131364556;
    public static final int tvWatchedItem = 2131364557;
    public static final int tvWatchedStatus = 2131364558;
    public static final int tvWatchedTitle = 2131364559;
    /**
     * tvtabText comes after tvWatchedTitle because ASCII places uppercase 'W' (87) before
     * lowercase 't' (116). A case-sensitive sort, not a dictionary one, decides where a new field
     * belongs.
     */
    public static final int tvtabText = 2131364620;
    public static final int viewBg = 2131364710;
    public static final int viewHistoryMoreLine = 2131364715;
    public static final int viewPlayer = 2131364717;
    public static final int viewSelectBgShadow = 2131364718;
    public static final int viewSelectTextShadow = 2131364719;
    public static final int viewShortPlay = 2131364720;
    public static final int viewShortSelect = 2131364721;
    /**
     * vpDialog holds the largest id in this class, 2131364736.
     */
    public static final int vpDialog = 2131364736;

    private R$id() {
    }
}
