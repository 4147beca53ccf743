package com.fensatia

import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.JsonObject
import com.renbevia.sportsbooklightmodule.databinding.FragmentMainTabHomeBinding
import com.google.gson.JsonParser
import com.renbevia.sportsbooklightmodule.ui.home.HomeMainTabFragment
import com.renbevia.stub.StubServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import java.io.Closeable
import java.io.File
import java.time.Duration

/** The app as a user starts it: the stand-in server on [source] (a copy that [edit] changed), then the launcher activity. */
class App(source: File = File("stubs/sample.json"), edit: (JsonObject.() -> Unit)? = {}) : Closeable {
    // Parsed once. update() edits this same object, so earlier edits are kept.
    private val json = JsonParser.parseString(source.readText()).asJsonObject
    // With a null edit the source itself is served and is never copied.
    val data: File = if (edit == null) source else File.createTempFile("data", ".json").apply { writeText(json.apply(edit).toString()) }
    // The port is fixed, so only one App can run at a time; close one before starting the next.
    private var server = StubServer(data).apply { start(8765) }
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    val activity: MainActivity get() = controller.get()
    val home: HomeMainTabFragment
        get() = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.first() as HomeMainTabFragment

    val binding get() = DataBindingUtil.getBinding<FragmentMainTabHomeBinding>(home.requireView())!!
    val nav get() = (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
    val page get() = "${nav.currentDestination?.label} ${nav.currentBackStackEntry?.arguments?.let { a -> a.keySet().sorted().map { "$it=${a.get(it)}" } }.orEmpty()}"

    init {
        try {
            // On failure close here, since use {} never receives the object to close it.
            await { activity.supportFragmentManager.primaryNavigationFragment != null }
            settle()
        } catch (e: Throwable) {
            close()
            throw e
        }
    }

    /** Changes the data file; the server pushes what changed. */
    fun update(edit: JsonObject.() -> Unit) {
        data.writeText(json.apply(edit).toString())
        // Adds a second so the server's watcher, which compares times for equality, sees a change
        // even on a coarse file clock.
        data.setLastModified(data.lastModified() + 1000)
    }

    /** Drops every connection: the server goes down and comes back on the changed data file. */
    fun restartServer(edit: JsonObject.() -> Unit) {
        // The new server reads the file when built, so the edit must come after the stop and
        // before the new start.
        server.stop()
        update(edit)
        server = StubServer(data).apply { start(8765) }
    }

    /** Runs the main thread, its clock going with the real one, until [done] or ten seconds. */
    fun await(done: () -> Boolean) {
        // 200 rounds of 50 ms make ten seconds.
        repeat(200) {
            if (done()) return
            settle(50)
        }
        throw AssertionError("the app did not get there in time")
    }

    fun settle(millis: Long = 2000) {
        // Runs in steps of 50 ms: 100 gives two steps, and anything below 50 gives none.
        repeat((millis / 50).toInt()) {
            // Advances the looper clock and real time together, so posted delays run and the
            // server's threads get time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
    }

    /** The texts of a list's rows, each row's texts joined. */
    fun rows(list: RecyclerView) = list.children.map { row -> texts(row).joinToString(" ") }.toList()

    fun texts(view: View): List<String> = when {
        // Hidden views, and everything inside them, give no text.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> view.children.flatMap { texts(it) }.toList()
        else -> emptyList()
    }

    override fun close() {
        // Tears down the activity before the server goes.
        controller.pause().stop().destroy()
        server.stop()
    }
}
