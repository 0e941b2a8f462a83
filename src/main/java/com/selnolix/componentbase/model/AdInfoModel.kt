package com.selnolix.componentbase.model

import android.view.View

/** One loaded ad: its slot name and the view to show. */
class AdInfoModel(val position: String, val view: View?)
