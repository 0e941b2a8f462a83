// Stand-in for the consent-dialog library com.comm.regular (not served): the app's permission texts and colours.
package com.comm.regular.bean

class RegularBean {
    var permissionInfo: String? = null
    var permissionShort: String? = null
    var permissionName: String? = null
    var themeColor = 0
    var pressColor = 0
    var normalColor = 0
}
