/*
 * The shape of one ad: id, picture, text and link url, each an empty string by default.
 */
package com.valretro.app.bean

class AdsIndexBean {
    class AdsBean {
        var id = ""
        var pic = ""
        var text = ""
        var url = ""
    }
}
