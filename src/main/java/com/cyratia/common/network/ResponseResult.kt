/*
 * isSuccess checks the code alone, so data may still be null on success.
 */
package com.cyratia.common.network

/** The backend's answer: code 200 is success, any other code carries the reason in msg. */
class ResponseResult<T>(val code: Int, val msg: String?, val data: T?) {
    val message: String?
        get() = msg

    val isSuccess: Boolean
        get() = code == 200
}
