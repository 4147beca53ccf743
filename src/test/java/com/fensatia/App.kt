package com.fensatia

import android.os.Looper
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.renbevia.sportsbooklightmodule.ui.home.HomeMainTabFragment
import com.renbevia.stub.StubServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.Closeable
import java.io.File
import java.time.Duration

/**
 * The app as a user starts it: the stand-in server on a data file (the sample, or a copy of it
 * that [edit] changed), then the launcher activity.
 */
class App(source: File = File("stubs/sample.json"), edit: (JsonObject.() -> Unit)? = null) : Closeable {
    private val json = JsonParser.parseString(source.readText()).asJsonObject
    val data: File = if (edit == null) source else File.createTempFile("data", ".json").apply { writeText(json.apply(edit).toString()) }
    private val server = StubServer(data).apply { start(8765) }
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    val activity: MainActivity get() = controller.get()
    val home: HomeMainTabFragment
        get() = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.first() as HomeMainTabFragment

    init {
        await { activity.supportFragmentManager.primaryNavigationFragment != null }
        settle()
    }

    /** Changes the data file; the server pushes what changed. */
    fun update(edit: JsonObject.() -> Unit) {
        data.writeText(json.apply(edit).toString())
        data.setLastModified(data.lastModified() + 1000)
    }

    /** Runs the main thread, its clock going with the real one, until [done] or ten seconds. */
    fun await(done: () -> Boolean) {
        repeat(200) {
            if (done()) return
            settle(50)
        }
        throw AssertionError("the app did not get there in time")
    }

    fun settle(millis: Long = 1500) {
        repeat((millis / 50).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
    }

    override fun close() {
        controller.pause().stop().destroy()
        server.stop()
    }
}
