package com.valretro.app.eventbus

class MessageEventBase<T>(val code: Int, val data: T? = null)
