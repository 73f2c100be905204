/*
 * One chat line with nickname and text, filled by Gson from socket messages in MainActivity.
 */
package com.valretro.app.bean

class LiveChartBean {
    var nickname = ""
    var text = ""
}
