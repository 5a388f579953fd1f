package me.melnedor.base

import android.widget.GridView
import androidx.fragment.app.FragmentActivity
import com.zenrezo.core.domain.poko.appconfig.MenuButton
import me.melnedor.base.activities.MainActivity
import me.melnedor.base.fragments.shops.BaseShopsListFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

// The main screen's drawer, built from the app configuration, opens the screen of each item
@RunWith(RobolectricTestRunner::class)
class DrawerJobsTest {

    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer(StandInServer.DEFAULT_PORT).start()
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun theShopsItemOpensTheShopsList() {
        AppScreens.logIn("marta@example.com", "secret3")
        val main = AppScreens.launch({ it is MainActivity && !it.isFinishing }) as FragmentActivity
        val grid = main.findViewById<GridView>(R.id.grid)!!
        val shops = (0 until grid.adapter.count).first { (grid.adapter.getItem(it) as MenuButton).name == "Shops" }
        grid.performItemClick(grid.adapter.getView(shops, null, grid), shops, grid.adapter.getItemId(shops))
        assertTrue(AppScreens.until { main.supportFragmentManager.fragments.any { it is BaseShopsListFragment } })
    }
}
