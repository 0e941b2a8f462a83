/*
 * Configures and shows the compliance dialog and records the user's consent. initRegularConfig
 * stores the listener and registers the permission text and theme colors with the RegularConfig
 * singleton. showProtocolDialog builds a DialogBean from applyDialogStyle plus protocol-specific
 * overrides and passes it to DialogHelper along with the caller's DialogCallback.
 * notifyRegularListener records agreement in RegularAgreementManager and then calls the stored
 * listener. Both agreement pages open in WebViewActivity through openWebPage.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.comm.regular.DialogHelper
import com.comm.regular.RegularConfig
import com.comm.regular.bean.DialogBean
import com.comm.regular.bean.RegularBean
import com.comm.regular.listener.DialogCallback
import com.cyratia.common.web.WebViewActivity
import com.xiangji.dramaduo.R

/**
 * 合规弹窗管理器。
 */
object RegularDialogManager {

    /**
     * A single-method interface, so callers can pass a lambda; it runs after agreement has been
     * recorded.
     */
    fun interface RegularListener {
        fun onAgreed()
    }

    /** 合规监听器 */
    @JvmField
    var regularListener: RegularListener? = null

    // ========== 协议弹窗 ==========

    /**
     * 显示用户协议与隐私政策弹窗。
     */
    fun showProtocolDialog(
        activity: FragmentActivity,
        dialogCallback: DialogCallback,
    ) {
        val dialogBean = DialogBean()
        // The base style is applied first, and the lines below then overwrite contentColor,
        // okColor and cancelColor and set isBlur again, so here the shared style only supplies the
        // two backgrounds and the title color.
        applyDialogStyle(activity, dialogBean, false)
        dialogBean.protocalShadowColor = R.drawable.bg_regular_black_gradient
        dialogBean.contentColor = R.color.color_636363
        dialogBean.isBlur = false
        dialogBean.cancel =
            AppContextHolder.context.resources.getString(com.comm.regular.R.string.regular_protocal_disagree)
        dialogBean.ok =
            AppContextHolder.context.resources.getString(com.comm.regular.R.string.regular_protocal_agree_signin)
        dialogBean.content =
            AppContextHolder.context.resources.getString(com.comm.regular.R.string.regular_protocal_content)
        dialogBean.title =
            AppContextHolder.context.resources.getString(com.comm.regular.R.string.regular_protocal_title)
        dialogBean.okBgColor = R.drawable.shape_comm_btn_bg
        dialogBean.okColor = com.bytedance.crash.R.color.white
        dialogBean.cancelColor = R.color.color_636363

        DialogHelper.showProtocolDialog(
            activity,
            dialogBean,
            dialogCallback,
        )
    }

    /** 记录同意并通知同意回调 */
    fun notifyRegularListener() {
        // Agreement is recorded before the listener is notified; with no listener set, only the
        // record happens.
        RegularAgreementManager.agree()
        regularListener?.onAgreed()
    }

    /** 打开用户协议页面 */
    fun showUserAgreement(activity: FragmentActivity) {
        openWebPage(activity, "用户协议", UrlConfig.userProtocolUrl())
    }

    // ========== 初始化 ==========

    /**
     * 初始化合规配置，设置协议内容及权限说明。
     */
    fun initRegularConfig(listener: RegularListener?) {
        // Replaces any earlier listener; passing null clears it, so notifyRegularListener then
        // only records agreement.
        this.regularListener = listener

        val regularBean = RegularBean()
        regularBean.permissionInfo =
            "1.存储写入/读取权限：用户反馈问题时，获取用户上传的相册图片。 \n" +
                "2.位置信息：为了分析统计及问题诊断。\n" +
                "3.设备信息：为了分析统计及问题诊断：\n" +
                "（设备信息：设备品牌、设备型号、系统版本号、系统语言、屏幕高度、屏幕宽度、屏幕方向、屏幕DPI信息、" +
                "UA、内存、设备电量、设备厂商、设备平台、设备时区、蓝牙）、" +
                "唯一设备识别码（IDFA、IMEI、IMSI、OAID、Android ID、MAC地址、硬件序列号、Uesr ID、OPENUDID、GUID、SIM卡信息、MEID、ICCID、GAID、IDFV）、" +
                "网络信息（WLAN状态、SSID、BSSID、运营商信息、网络接入方式、类型、状态、网络质量数据）、" +
                "及网络身份标识信息（IP地址）、" +
                "陀螺仪传感器、加速度传感器、重力传感器、SD卡数据、安装列表）。"
        regularBean.permissionShort = "相册(存储)、位置信息(GPS)、设备信息获取"
        regularBean.permissionName = "《隐私政策》、《用户协议》"
        regularBean.themeColor = R.color.theme_color
        regularBean.pressColor = R.color.theme_color
        regularBean.normalColor = R.color.body_text

        // Builder-style calls hand the application and the bean to the RegularConfig singleton.
        RegularConfig.getInstance()
            .setApplication(AppContextHolder.application)
            .setRegularBean(regularBean)
    }

    /** 打开隐私政策页面 */
    fun showPrivacyPolicy(activity: FragmentActivity) {
        openWebPage(activity, "隐私政策条款", UrlConfig.privacyUrl())
    }

    /** 设置对话框样式 */
    fun applyDialogStyle(
        activity: FragmentActivity,
        dialogBean: DialogBean,
        visitor: Boolean,
    ) {
        dialogBean.bigBackground = R.color.black_70
        dialogBean.smallBackground = R.drawable.common_bg_black_dark_corner_24
        // Title and content colors are read from the activity's theme attributes, so they follow
        // its current theme; the other values are fixed resources.
        dialogBean.titleColor =
            ThemeAttributeReader.readColor(activity, R.attr.colorStrongText)
        dialogBean.contentColor =
            ThemeAttributeReader.readColor(activity, R.attr.colorBodyText)
        dialogBean.okColor = R.color.color_protocol_ok_text
        if (visitor) {
            dialogBean.cancelColor = R.color.color_protocol_cancel_text
        } else {
            dialogBean.cancelColor = R.color.color_protocol_cancel_text
        }
        dialogBean.isBlur = false
    }

    // ========== 公共方法 ==========

    /** 打开 WebView 页面 */
    fun openWebPage(activity: FragmentActivity, title: String, url: String) {
        // Both agreement pages go through here, each with its own title and a URL taken from
        // UrlConfig.
        WebViewActivity.start(activity, title, url)
    }

    /** 是否已同意合规协议 */
    fun isAgreed(): Boolean {
        return RegularAgreementManager.isAgreed()
    }
}
