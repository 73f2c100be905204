// Stand-in for the video library's player factory (not served): picks the player manager class.
package com.shuyu.gsyvideoplayer.player

object PlayerFactory {
    /**
     * The library defaults to IjkPlayerManager.
     */
    var manager: Class<out SystemPlayerManager> = SystemPlayerManager::class.java

    @JvmStatic
    fun setPlayManager(managerClass: Class<out SystemPlayerManager>) {
        manager = managerClass
    }
}
