package me.melnedor.base

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import com.facebook.FacebookSdk
import com.karumi.dexter.DexterActivity
import android.view.ViewGroup
import android.widget.GridView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.zenrezo.core.domain.poko.appconfig.MenuButton
import me.melnedor.base.activities.MainActivity
import me.melnedor.base.common.SharedPreferencesWrapper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers

// Runs the app the way the host does: the activity that the manifest names as launcher, then each
// activity that the one on screen starts, until the screen settles or shows what is awaited.
object AppScreens {

    @Suppress("UNCHECKED_CAST")
    fun launch(settled: (Activity) -> Boolean = { false }, seconds: Int = 20): Activity {
        val app = RuntimeEnvironment.getApplication()
        // Facebook's servers are not reached from here: the Facebook SDK's background requests
        // (settings, gatekeepers) are not run
        FacebookSdk.setExecutor {}
        // The system creates the content providers that the manifest declares as the app starts
        for (provider in app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()) {
            Robolectric.buildContentProvider(Class.forName(provider.name) as Class<ContentProvider>).create(provider)
        }
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return follow(start(intent), settled, seconds)
    }

    // The activity that the intent names, as the system starts it
    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    // The controller that drives the screen's lifecycle, as the system would
    fun controller(screen: Activity): ActivityController<*> = ReflectionHelpers.getField(shadowOf(screen), "controller")

    // From the screen shown, each of the app's activities that it starts, until the screen settles
    // (nothing new for 3 s) or shows what is awaited
    fun follow(shown: Activity, settled: (Activity) -> Boolean = { false }, seconds: Int = 20): Activity {
        val app = RuntimeEnvironment.getApplication()
        var screen = shown
        val deadline = System.currentTimeMillis() + seconds * 1000L
        var quietSince = System.currentTimeMillis()
        while (System.currentTimeMillis() < deadline && !settled(screen)) {
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(screen).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            // the app's own screens; the permission library's request runs over the one shown
            if (next?.component != null && next.component!!.className.startsWith(app.packageName + ".")) {
                screen = start(next)
                quietSince = System.currentTimeMillis()
            } else if (next?.component?.className == DexterActivity::class.java.name) {
                start(next)
                quietSince = System.currentTimeMillis()
            } else if (System.currentTimeMillis() - quietSince > 3000) {
                break
            }
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    // Waits, running the main thread, until the condition holds (the server's answers come back
    // on other threads)
    fun until(condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return condition()
    }

    // The screen's title and the texts the user sees on it, in the order they are laid out
    fun describe(screen: Activity): List<String> {
        val texts = mutableListOf(screen.title?.toString() ?: "")
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(screen.window.decorView)
        return texts
    }

    // The main screen, once the user has signed in
    fun mainScreen(email: String = "marta@example.com", password: String = "secret3"): FragmentActivity {
        logIn(email, password)
        return launch({ it is MainActivity && !it.isFinishing }) as FragmentActivity
    }

    // Clicks the drawer's item of that name, once the drawer has it (the drawer is built from the
    // app configuration that the server gives)
    fun openItem(main: FragmentActivity, name: String) {
        val grid = main.findViewById<GridView>(R.id.grid)!!
        var found: Int? = null
        until { found = (0 until (grid.adapter?.count ?: 0)).firstOrNull { (grid.adapter.getItem(it) as MenuButton).name == name }; found != null }
        val item = found ?: error("no item $name in the drawer")
        grid.performItemClick(grid.adapter.getView(item, null, grid), item, grid.adapter.getItemId(item))
    }

    // Signs in through the CoreWrapper that the application was injected with, then does what the
    // login screen does after a login: checks the user's data (which fetches the user's profile),
    // loads the app's content (the catalog) and clears the flag that asks for its download
    fun logIn(email: String, password: String) {
        val core = (RuntimeEnvironment.getApplication() as ActivaPlayer).coreWrapper
        check(answer<Any?> { done -> core.login(email, password, done, done) } == Unit) { "login refused" }
        answer<Any?> { done -> core.checkUserDataComplete(done, done) }
        answer<Any?> { done -> core.getApplicationContent(done, done) }
        SharedPreferencesWrapper.setDownloadCatalog(RuntimeEnvironment.getApplication(), false)
    }

    // What a call answers through the callback it is given, once the answer arrives
    fun <T> answer(call: (done: (T) -> Unit) -> Unit): T {
        var result: T? = null
        call { result = it }
        until { result != null }
        @Suppress("UNCHECKED_CAST")
        return result as T
    }
}
