package com.valretro.app.eventbus

/** Marks a BaseFragment that registers with EventBus. */
annotation class BindEventBus
