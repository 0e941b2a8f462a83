package com.cyratia.upgrade.bean

/** The latest app version (GET app/version). */
data class ShowInfoEntity(
    val versionName: String = "",
    val versionCode: Int = 0,
    val notes: String = "",
    val fileUrl: String = "",
)
