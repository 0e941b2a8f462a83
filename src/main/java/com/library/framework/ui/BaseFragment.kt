/*
 * Splits fragment setup into three hooks: getCreateView supplies the view, then initView receives
 * it and initData runs; both of those do nothing unless overridden.
 */
package com.library.framework.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/** A fragment whose view comes from [getCreateView], then set up by [initView] and [initData]. */
abstract class BaseFragment : Fragment() {

    abstract fun getCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View

    open fun initView(view: View) {}

    open fun initData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        getCreateView(inflater, container, savedInstanceState)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super, with the view hierarchy in place; initView always comes before
        // initData.
        initView(view)
        initData()
    }
}
