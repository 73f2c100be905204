/*
 * Parsed data of getLiveDatas: a type and a vid, an optional ad, and channel groups. Each group's
 * items carry a play url and a choose flag, which set_choose writes.
 */
package com.valretro.app.bean

class LiveDataBean {
    var type = ""
    var vid = ""
    var ads: AdsIndexBean.AdsBean? = null
    var channel: MutableList<channelBean>? = null

    class channelBean {
        var name = ""
        var list: MutableList<Item>? = null

        class Item {
            var name = ""
            var playurl = ""
            var choose = false
            fun set_choose(choose: Boolean) {
                this.choose = choose
            }
        }
    }
}
