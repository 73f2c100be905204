// Stand-in for the video library's player factory (not served): picks the player manager class.
package com.shuyu.gsyvideoplayer.h

object e_2 {
    var manager: Class<out d> = d::class.java

    @JvmStatic
    fun b(managerClass: Class<out d>) {
        manager = managerClass
    }
}
