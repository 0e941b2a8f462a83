/*
 * Fixes the setup order of activities: the content view is set before initView so views can be
 * looked up, and initData runs last with the saved state, which is null on first creation.
 */
package com.library.framework.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** An activity set up in onCreate by [setContentView], [initView], then [initData], in that order. */
abstract class BaseActivity : AppCompatActivity() {

    abstract fun setContentView()

    abstract fun initView()

    abstract fun initData(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView()
        initView()
        initData(savedInstanceState)
    }
}
