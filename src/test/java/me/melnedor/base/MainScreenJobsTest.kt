package me.melnedor.base

import android.widget.GridView
import androidx.fragment.app.FragmentActivity
import com.zenrezo.core.domain.poko.appconfig.MenuButton
import me.melnedor.base.activities.MainActivity
import me.melnedor.base.fragments.shops.BaseShopsListFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The main screen's jobs from the app's start, with a seeded user signed in
@RunWith(RobolectricTestRunner::class)
class MainScreenJobsTest : AppTest() {

    private fun mainScreen(): FragmentActivity {
        AppScreens.logIn("marta@example.com", "secret3")
        return AppScreens.launch({ it is MainActivity && !it.isFinishing }) as FragmentActivity
    }

    // The home list shows the proposals downloaded from the server
    @Test
    fun theHomeListShowsTheDownloadedProposals() {
        val main = mainScreen()
        assertTrue(AppScreens.describe(main).toString(), AppScreens.until { "Summer sale" in AppScreens.describe(main) })
    }

    // The drawer, built from the app configuration, opens the item's screen
    @Test
    fun theShopsItemOpensTheShopsList() {
        val main = mainScreen()
        val grid = main.findViewById<GridView>(R.id.grid)!!
        val shops = (0 until grid.adapter.count).first { (grid.adapter.getItem(it) as MenuButton).name == "Shops" }
        grid.performItemClick(grid.adapter.getView(shops, null, grid), shops, grid.adapter.getItemId(shops))
        assertTrue(AppScreens.until { main.supportFragmentManager.fragments.any { it is BaseShopsListFragment } })
    }
}
