package com.tool.superfire.home

/** One main-screen tab: its id (R.id.tab_*), label and selector icon. */
data class MainTabInfo(val id: Int, val title: String, val imageId: Int)
