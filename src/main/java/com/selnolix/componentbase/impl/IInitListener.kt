/*
 * Reports the outcome of an initialization, each case with an optional message.
 */
package com.selnolix.componentbase.impl

interface IInitListener {
    fun onInitSuccess(msg: String?)
    fun onInitFailure(msg: String?)
}
