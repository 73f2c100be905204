/*
 * Starts the node server once per test JVM, lazily on the first start call. It serves a fresh copy
 * of stubs/server/live.json at data, whose path goes in LIVE_DATA, and tests rewrite that file.
 * The merged output lines collect in log. until drains the main looper so posted callbacks run,
 * checking its condition every 20 ms for up to 10 seconds.
 */
package com.valretro.app

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

/** The backend stand-in (stubs/server) on a copy of its data file, and a wait on the main looper. */
object Backend {
    val data = File("target/live.json")
    val log = CopyOnWriteArrayList<String>()
    private val process by lazy {
        File("stubs/server/live.json").copyTo(data, true)
        val builder = ProcessBuilder("node", "stubs/server/server.js").redirectErrorStream(true)
        builder.environment()["LIVE_DATA"] = data.path
        builder.start().also {
            Runtime.getRuntime().addShutdownHook(Thread(it::destroy))
            val out = it.inputStream.bufferedReader()
            // Reading the first line blocks until the server has printed something.
            log += out.readLine()
            thread(isDaemon = true) { out.forEachLine(log::add) }
        }
    }

    /**
     * If the process has exited, this fails with the collected output as the message.
     */
    fun start() = check(process.isAlive) { log.joinToString("\n") }

    fun until(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (what()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}
