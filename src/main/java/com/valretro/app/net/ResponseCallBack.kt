/*
 * Receives RClient outcomes: fail with a message that may be null, or success with data that may
 * be null.
 */
package com.valretro.app.net

abstract class ResponseCallBack<T> {
    abstract fun fail(msg: String?)
    abstract fun success(resultBean: T?)
}
