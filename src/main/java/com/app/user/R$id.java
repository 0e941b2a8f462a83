/*
 * Holds int identifiers for the views and dialog parts named in this module's layouts. Each field
 * is an independent static final constant, so callers compile the value in directly and pick up a
 * change only after they are rebuilt. Unlike the other holders, the values here are not
 * contiguous. They still rise strictly in the same order as the field names, sorted by character
 * code.
 */
package com.app.user;

public final class R$id {
    /**
     * Neighbouring values can be far apart, e.g. 2131361820 here and 2131361941 for the next
     * field, so no identifier can be derived from another.
     */
    public static final int acceptAgreementView = 2131361820;

    public static final int btnBack = 2131361941;

    public static final int btnConfirmWriteOff = 2131361943;

    public static final int ctlWxLogin = 2131362015;

    /**
     * The names with underscores sort among the others by character code: "dialog_content" comes
     * before "dialog_title", and "dia" before "div" places dividerUser after them.
     */
    public static final int dialog_content = 2131362037;

    public static final int dialog_title = 2131362039;

    public static final int dividerUser = 2131362047;

    public static final int etAccount = 2131362084;

    public static final int etMoney = 2131362085;

    public static final int etPassword = 2131362086;

    public static final int flContent = 2131362165;

    public static final int groupMineGold = 2131362198;

    public static final int ivAvatar = 2131362248;

    public static final int ivClose = 2131362249;

    public static final int ivConfirm = 2131362250;

    public static final int ivEmpty = 2131362256;

    public static final int ivGold = 2131362262;

    public static final int ivIcon = 2131362265;

    public static final int ivLogin = 2131362268;

    public static final int ivRedPack = 2131362273;

    public static final int ivSlogan = 2131362279;

    public static final int ivTitle = 2131362285;

    public static final int ivToMakeMoney = 2131362286;

    public static final int ivWay = 2131362291;

    public static final int ivWithdrawIllustrate = 2131362292;

    /**
     * The values jump here from 2131362292 to 2131363483, yet the rising order still holds.
     */
    public static final int mRootView = 2131363483;

    public static final int pageTitleLayout = 2131363636;

    public static final int refreshLayout = 2131363723;

    public static final int rvList = 2131363749;

    public static final int titleView = 2131363895;

    public static final int tvAccount = 2131364465;

    public static final int tvBalance = 2131364468;

    public static final int tvContent = 2131364473;

    public static final int tvCopeInviteCode = 2131364474;

    public static final int tvDate = 2131364475;

    public static final int tvEmpty = 2131364490;

    public static final int tvEquals = 2131364491;

    public static final int tvFreezeMoney = 2131364495;

    public static final int tvGold = 2131364496;

    /**
     * Name ordering puts tvGold before tvGoldEqualMoney before tvGoldMoney, and the values
     * 2131364496, 2131364497 and 2131364499 follow that order.
     */
    public static final int tvGoldEqualMoney = 2131364497;

    public static final int tvGoldMoney = 2131364499;

    public static final int tvInvite = 2131364512;

    public static final int tvLoginGuide = 2131364514;

    public static final int tvMoney = 2131364516;

    public static final int tvMoneySymbol = 2131364517;

    public static final int tvName = 2131364518;

    public static final int tvNickName = 2131364519;

    public static final int tvReward = 2131364520;

    public static final int tvStatus = 2131364535;

    public static final int tvTag = 2131364536;

    public static final int tvTitle = 2131364542;

    public static final int tvTitleAccount = 2131364543;

    public static final int tvTitleGold = 2131364544;

    public static final int tvTitleReward = 2131364545;

    public static final int tvTitleTotal = 2131364546;

    public static final int tvTitleWay = 2131364547;

    public static final int tvWay = 2131364560;

    public static final int tvWithdraw = 2131364561;

    public static final int tvWithdrawRecord = 2131364562;

    public static final int tvWithdrawTotalMoney = 2131364563;

    public static final int tvWithdrawWay = 2131364564;

    public static final int vBg = 2131364691;

    public static final int vBgList = 2131364692;

    public static final int vBgWallet = 2131364693;

    public static final int vHolderListTop = 2131364694;

    public static final int vLineAccount = 2131364695;

    public static final int vLineWay = 2131364696;

    /**
     * Uppercase letters sort before lowercase, so vReceive (2131364697) precedes viewFlipper
     * (2131364713).
     */
    public static final int vReceive = 2131364697;

    public static final int viewFlipper = 2131364713;

    /**
     * Private so that the holder cannot be instantiated.
     */
    private R$id() {
    }
}
