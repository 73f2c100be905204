/*
 * An EventBus message that carries only an integer code, telling receivers what happened.
 */
package com.valretro.app.eventbus

class MessageEventBase<T>(val code: Int)
