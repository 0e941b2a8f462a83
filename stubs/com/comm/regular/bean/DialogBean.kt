// Stand-in for the consent-dialog library com.comm.regular (not served): what the protocol dialog shows.
package com.comm.regular.bean

/** Texts, and resource ids of colours and drawables (0 = leave the default). */
class DialogBean {
    var title: String? = null
    var content: String? = null
    var ok: String? = null
    var cancel: String? = null
    var titleColor = 0
    var contentColor = 0
    var okColor = 0
    var cancelColor = 0
    var okBgColor = 0
    var bigBackground = 0
    var smallBackground = 0
    var protocalShadowColor = 0

    /** Not supported by this stand-in: the background is never blurred. */
    var isBlur = false
}
