package me.melnedor.base

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.stepstone.apprating.AppRatingDialogFragment
import com.zenrezo.core.domain.poko.catalog.Proposal
import me.melnedor.base.activities.MainActivity
import me.melnedor.base.dialogs.CouponDialog
import me.melnedor.base.fragments.SearchEngineFragment
import me.melnedor.base.fragments.proposal.MyProposalsListFragment
import me.melnedor.base.fragments.proposal.ProposalDetailsFragment
import me.melnedor.base.fragments.proposal.RankingProposalListFragment
import me.melnedor.base.fragments.proposal.SearchProposalsListFragment
import me.melnedor.base.fragments.filter.CategoryFilterSelectorFragment
import me.melnedor.base.fragments.shops.BaseShopsListFragment
import me.melnedor.base.fragments.shops.ShopsZoneListFragment
import me.melnedor.base.fragments.MapViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.google.gson.JsonParser
import me.melnedor.base.fragments.profile.LoyaltyCardFragment
import me.melnedor.base.fragments.proposal.UserTypeProposalsListFragment
import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import java.time.Duration
import android.location.Location
import android.location.LocationManager
import me.melnedor.base.mapcoupon.MapCouponActivity
import me.melnedor.base.model.BuildingMarker
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentManager
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import org.robolectric.shadow.api.Shadow
import standin.ShadowSupportMapFragment
import me.melnedor.base.activities.viewmodels.MainViewModel
import me.melnedor.base.fragments.action.ZoneFragment
import me.melnedor.base.fragments.commercesMap.CommercesMapFragment
import me.melnedor.base.fragments.inbox.InboxFragment
import androidx.viewpager.widget.ViewPager
import com.pelretia.salida.InOutModelTest.INSIDE
import com.pelretia.salida.InOutReportTest
import com.pelretia.salida.Salida
import unnamed.LocationStates.LocationState
import unnamed.TrackingPhase

// The jobs of proposals, shops, search, inbox and maps from the app's start, with a seeded user
// signed in
@RunWith(RobolectricTestRunner::class)
class ProposalJobsTest : AppTest() {

    private val marta = "marta@example.com"

    private fun mainScreen() = AppScreens.mainScreen(marta, "secret3")

    private fun openItem(main: FragmentActivity, name: String) = AppScreens.openItem(main, name)

    // The fragment of the class shown on the main screen, or in one of its fragments
    private fun <T : Fragment> shown(main: FragmentActivity, type: Class<T>): T? {
        fun find(fragments: List<Fragment>): Fragment? = fragments.firstNotNullOfOrNull {
            if (type.isInstance(it)) it else if (it.isAdded) find(it.childFragmentManager.fragments) else null
        }
        return find(main.supportFragmentManager.fragments)?.let(type::cast)
    }

    private inline fun <reified T : Fragment> awaited(main: FragmentActivity): T {
        assertTrue(T::class.java.simpleName, AppScreens.until { shown(main, T::class.java)?.view != null })
        return shown(main, T::class.java)!!
    }

    private fun click(view: View, id: Int) = view.findViewById<View>(id)!!.performClick()

    // The texts that a screen's view shows
    private fun texts(view: View?): List<String> {
        val found = mutableListOf<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) found += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        view?.let(::walk)
        return found
    }

    // The row of a screen's list that shows the text, as the list's adapter makes it
    private fun rowOf(screen: Fragment, text: String): View {
        val list = allViews(screen.requireView()).filterIsInstance<ListView>().first()
        fun row() = (0 until (list.adapter?.count ?: 0)).map { list.adapter.getView(it, null, list) }
            .firstOrNull { row -> allViews(row).any { it is TextView && it.text.toString() == text } }
        assertTrue(texts(screen.view).toString(), AppScreens.until { row() != null })
        return row()!!
    }

    private fun allViews(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { allViews(view.getChildAt(it)) } else emptyList()

    // The proposal as the app keeps it
    private fun kept(id: Long): Proposal {
        var proposal: Proposal? = null
        (RuntimeEnvironment.getApplication() as ActivaPlayer).coreWrapper.getProposal(id, { proposal = it }, null)
        AppScreens.until { proposal != null }
        return proposal!!
    }

    // The dialog on screen that shows the text
    private fun dialogWith(text: String): AlertDialog? = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
        .lastOrNull { it.isShowing && text in texts(it.window!!.decorView) }

    private fun dialogTexts() = ShadowDialog.getShownDialogs().filter { it.isShowing }.map { texts(it.window!!.decorView) }.toString()

    // The device is at the place, with the location on and the app let use it
    private fun deviceAt(latitude: Double, longitude: Double) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = app.getSystemService(LocationManager::class.java)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).also {
            it.latitude = latitude; it.longitude = longitude; it.time = System.currentTimeMillis()
        })
    }

    // Opening a proposal from the home list marks it read on the server, a like is kept, its share
    // ends with the app's short URL, and a vote from the voting campaign's list, at the shop's
    // place, reaches the server
    @Test
    fun aProposalOpenedFromTheHomeIsReadLikedAndVoted() {
        server.users[marta]!!.addProperty("email_validated", true)
        val main = mainScreen()
        click(rowOf(awaited<MyProposalsListFragment>(main), "Summer sale"), R.id.view_more)
        val detail = awaited<ProposalDetailsFragment>(main)
        assertTrue(AppScreens.until { server.readBy[1L]?.contains(marta) == true })

        click(detail.requireView(), R.id.proposal_like)
        assertTrue(AppScreens.until { kept(1).likeStatus == Proposal.LikeStatus.LIKE })

        // its share text ends with the app configuration's short URL
        click(detail.requireView(), R.id.promotionShareImage)
        val started = mutableListOf<Intent>()
        assertTrue(started.toString(), AppScreens.until { started += generateSequence { shadowOf(main).nextStartedActivity }; started.any { it.action == Intent.ACTION_CHOOSER } })
        val shared = started.first { it.action == Intent.ACTION_CHOOSER }.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(shared, shared.endsWith(server.appConfig.get("bitlyUrl").asString))

        deviceAt(36.5003, -6.2703)
        openItem(main, "Vote")
        click(rowOf(awaited<RankingProposalListFragment>(main), "Terrace tasting"), R.id.vote_proposal_container)
        assertTrue(AppScreens.until { server.votedBy[4L]?.contains(marta) == true })
    }

    // The third like or dislike asks for the app's rating
    @Test
    fun theThirdLikeOrDislikeAsksForTheAppsRating() {
        val main = mainScreen()
        click(rowOf(awaited<MyProposalsListFragment>(main), "Summer sale"), R.id.view_more)
        val detail = awaited<ProposalDetailsFragment>(main).requireView()
        for (id in listOf(R.id.proposal_like, R.id.proposal_dislike, R.id.proposal_like)) click(detail, id)
        assertTrue(AppScreens.until { main.supportFragmentManager.fragments.any { it is AppRatingDialogFragment } })
    }

    // A coupon is exchanged from the proposal's detail with the shop's PIN; a vote that must be
    // given at the shop (within the coupon module's radius) is refused away from it, and the map
    // of where it can be given opens
    @Test
    fun aCouponIsExchangedFromTheDetailAndAVoteAwayFromTheShopIsRefused() {
        val main = mainScreenWithSummerSalesCouponExchanged()

        deviceAt(36.52, -6.30)
        openItem(main, "Vote")
        click(rowOf(awaited<RankingProposalListFragment>(main), "Terrace tasting"), R.id.vote_proposal_container)
        assertTrue(dialogTexts(), AppScreens.until { dialogWith(main.getString(R.string.redeem_goto_map)) != null })
        dialogWith(main.getString(R.string.redeem_goto_map))!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val map = AppScreens.follow(main, { it is MapCouponActivity })
        assertTrue(map is MapCouponActivity)
        @Suppress("UNCHECKED_CAST")
        val places = map.intent.getSerializableExtra("building_list") as List<BuildingMarker>
        assertEquals(listOf(BuildingMarker(36.5002, -6.2702, 100f, "Terrace café")), places)
        // the map draws the shop with the radius around it, and looks at what it draws
        val drawn = rendered((map as MapCouponActivity).supportFragmentManager, R.id.gmLocation)
        assertTrue(AppScreens.until { drawn.markers().any { it.title == "Terrace café" } })
        assertTrue(drawn.circles().any { it.center == LatLng(36.5002, -6.2702) && it.radius == 100.0 })
        assertEquals(LatLngBounds.builder().apply { drawn.markers().forEach { include(it.position) } }.build().center, drawn.camera().target)
        assertTrue(server.votedBy[4L].isNullOrEmpty())
    }

    // The main screen once the user has exchanged Summer sale's coupon from its detail with the PIN
    private fun mainScreenWithSummerSalesCouponExchanged(): FragmentActivity {
        server.users[marta]!!.addProperty("email_validated", true)
        var main = mainScreen()
        click(rowOf(awaited<MyProposalsListFragment>(main), "Summer sale"), R.id.view_more)
        click(awaited<ProposalDetailsFragment>(main).requireView(), R.id.use_coupon)
        awaited<CouponDialog>(main)
        // the dialog comes back with its coupon when the screen is made again, as on a turn
        main = AppScreens.controller(main).recreate().get() as FragmentActivity
        val restored = awaited<CouponDialog>(main)
        assertEquals("Ten percent off at the till", restored.requireView().findViewById<TextView>(R.id.coupon_dialog_textView)!!.text.toString())
        restored.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        click(awaited<ProposalDetailsFragment>(main).requireView(), R.id.use_coupon)
        val dialog = awaited<CouponDialog>(main).requireView()
        dialog.findViewById<EditText>(R.id.coupon_dialog_text)!!.setText("1234")
        click(dialog, R.id.coupon_dialog_send)
        assertTrue(AppScreens.until { server.couponsExchangedBy[1L]?.contains(marta) == true })
        // once the dialog has closed, the detail shows the exchange: its button no longer exchanges
        val use = awaited<ProposalDetailsFragment>(main).requireView().findViewById<View>(R.id.use_coupon)!!
        assertTrue(AppScreens.until { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); !use.isEnabled })
        return main
    }

    // The catalog gives a coupon's exchanges as the server keeps them: a refresh after the exchange
    // keeps its count and the user's date, and another user who signs in on the phone next gets
    // the count without the first user's exchange
    @Test
    fun aCouponsExchangeOutlivesARefreshAndIsItsUsersAlone() {
        mainScreenWithSummerSalesCouponExchanged()
        val core = (RuntimeEnvironment.getApplication() as ActivaPlayer).coreWrapper
        fun refreshed(): Proposal {
            AppScreens.answer<Any?> { done -> core.refreshContent(done, done) }
            return kept(1)
        }
        assertEquals(listOf(1L, true), refreshed().let { listOf(it.couponUsages, it.couponUsed != null) })

        AppScreens.answer<Any?> { done -> core.logout(done) }
        AppScreens.logIn("ana@example.com", "secret1")
        assertEquals(listOf(1L, false), refreshed().let { listOf(it.couponUsages, it.couponUsed != null) })
    }

    // A vote from a proposal's detail is kept on the proposal, so a second tap on the detail,
    // once it has read the proposal again, takes the vote back: a shop's proposal and the centre's
    // own (no commerce) alike
    @Test
    fun aSecondTapOnTheDetailsVoteTakesItBack() {
        deviceAt(36.5003, -6.2703)
        val main = mainScreen()
        for ((name, id) in listOf("Terrace tasting" to 4L, "Free parking on Sundays" to 3L)) {
            openItem(main, "Vote")
            click(rowOf(awaited<RankingProposalListFragment>(main), name), R.id.view_more)
            val detail = awaited<ProposalDetailsFragment>(main)
            click(detail.requireView(), R.id.vote_proposal_container)
            assertTrue(AppScreens.until { server.votedBy[id]?.contains(marta) == true })
            val voted = main.getString(R.string.view_proposal_vote_message)
            assertTrue(dialogTexts(), AppScreens.until { dialogWith(voted) != null })
            dialogWith(voted)!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            val shown = ProposalDetailsFragment::class.java.getDeclaredField("proposal").apply { isAccessible = true }
            assertTrue(name, AppScreens.until { (shown.get(detail) as Proposal).voted })
            click(detail.requireView(), R.id.vote_proposal_container)
            assertTrue(name, AppScreens.until { server.votedBy[id].isNullOrEmpty() })
        }
    }

    // The centre's map shows the zone it opens on, and its shops button lists that zone's shops
    @Test
    fun theCentresMapShowsItsZoneAndListsTheZonesShops() {
        val main = mainScreen() as MainActivity
        main.onSelectItem(9, MapViewFragment::class.java.name, MapViewFragment.prepareBundle("Map").apply { putString(MapViewFragment.ZONE_FIELD, "A1") }, false)
        val map = awaited<MapViewFragment>(main)
        val zone = main.getString(R.string.mapview_zone, main.getString(R.string.map_zone_a1))
        assertTrue(texts(map.view).toString(), AppScreens.until { zone in texts(map.view) })
        click(map.requireView(), R.id.map_commerces_button)
        val shops = awaited<ShopsZoneListFragment>(main)
        assertTrue(texts(shops.view).toString(), AppScreens.until { "Shoes" in texts(shops.view) })
    }

    // A category's item lists the shops of that category only; the list's filter lists the
    // categories, the user ticks another, and the list then shows that category's shops only
    @Test
    fun theShopsListShowsTheCategorysShopsAndFiltersByTheTickedOnes() {
        val main = mainScreen()
        openItem(main, "Fashion")
        val shops = awaited<BaseShopsListFragment>(main)
        assertTrue(AppScreens.until { "Shoes" in texts(shops.view) })
        assertTrue(texts(shops.view).toString(), "Books" !in texts(shops.view))
        shadowOf(main).clickMenuItem(R.id.filter_button)
        val filter = awaited<CategoryFilterSelectorFragment>(main)
        val rows = filter.requireView().findViewById<RecyclerView>(R.id.view_menus)!!
        assertTrue(AppScreens.until { rows.adapter!!.itemCount > 0 })
        fun row(name: String) = (0 until rows.adapter!!.itemCount).firstNotNullOf { position ->
            rows.scrollToPosition(position)
            AppScreens.until { rows.findViewHolderForAdapterPosition(position) != null }
            rows.findViewHolderForAdapterPosition(position)!!.itemView
                .takeIf { it.findViewById<TextView>(R.id.campaing_view_title)!!.text == name }
        }
        row("Culture").performClick()
        click(filter.requireView(), R.id.filter_button)
        assertTrue(AppScreens.until { shown(main, BaseShopsListFragment::class.java).let { it !== shops && "Books" in texts(it?.view) } })
        val filtered = shown(main, BaseShopsListFragment::class.java)!!
        assertTrue("Shoes" !in texts(filtered.view))
        // a search looks in the ticked categories' shops only, and emptying it keeps them
        val search = filtered.requireView().findViewById<EditText>(R.id.search_text)!!
        for (query in listOf("o", "")) {
            search.setText(query)
            // the search waits for the typing to pause
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            assertTrue(AppScreens.until { "Books" in texts(filtered.view) })
            assertTrue(texts(filtered.view).toString(), "Shoes" !in texts(filtered.view))
        }
    }

    // The search finds the proposals whose text has the words searched
    @Test
    fun theSearchFindsProposalsByText() {
        val main = mainScreen()
        openItem(main, "Search")
        awaited<SearchEngineFragment>(main).onQueryTextSubmit("parking")
        val found = awaited<SearchProposalsListFragment>(main)
        assertTrue(texts(found.view).toString(), AppScreens.until { "Free parking on Sundays" in texts(found.view) })
        assertTrue(texts(found.view).toString(), "Summer sale" !in texts(found.view))
    }

    // The inbox's badge counts the unread proposals of the inbox, and reading one of them from
    // the inbox lowers it
    @Test
    fun theInboxCountsTheUnreadAndClearsOnRead() {
        val main = mainScreen()
        val home = awaited<MyProposalsListFragment>(main)
        val unread = ViewModelProvider(home)[MainViewModel::class.java].getInboxProposalsUnreadCount()
        assertTrue(AppScreens.until { unread.value == 2 })
        shadowOf(main).clickMenuItem(R.id.action_notifications)
        val inbox = awaited<InboxFragment>(main)
        val list = allViews(inbox.requireView()).filterIsInstance<RecyclerView>().first()
        assertTrue(AppScreens.until { list.childCount == 2 })
        click((0 until list.childCount).map { list.getChildAt(it) }.first { "Summer sale" in texts(it) }, R.id.view_more)
        awaited<ProposalDetailsFragment>(main)
        assertTrue(AppScreens.until { unread.value == 1 && server.readBy[1L]?.contains(marta) == true })
    }

    // The commerces map puts a marker on each commerce with a place, and looks at them
    @Test
    fun theCommercesMapMarksTheCommercesWithAPlace() {
        val main = mainScreen()
        openItem(main, "Shops map")
        val map = rendered(awaited<CommercesMapFragment>(main).childFragmentManager, R.id.maps)
        assertTrue(AppScreens.until { map.markers().isNotEmpty() })
        assertEquals(listOf("Terrace café"), map.markers().map { it.title })
        assertEquals(LatLng(36.5002, -6.2702), map.markers().single().position)
        assertEquals(LatLng(36.5002, -6.2702), map.camera().target)
    }

    // What the map renderer's stand-in keeps of the map in the screen's fragment
    private fun rendered(fragments: FragmentManager, id: Int): ShadowSupportMapFragment =
        Shadow.extract(fragments.findFragmentById(id))

    // The zone item tells the user where the location SDK places them. The main screen binds the
    // SDK (with its token) for a user who lets it use the location: before a stay it places them
    // nowhere; in the centre's zone B2 the item and the centre's map, on its floor's page, tell B2;
    // once the stay has ended, the map tells that the user is not in the building
    @Test
    fun theZoneItemTellsWhereTheUserIs() {
        val app = RuntimeEnvironment.getApplication()
        trackedUser()
        InOutReportTest.withTheToken(app, server)
        try {
            val main = AppScreens.launch({ it is MainActivity && !it.isFinishing }) as MainActivity
            main.onSelectItem(10, ZoneFragment::class.java.name, null, false)
            assertTrue(dialogTexts(), AppScreens.until { dialogWith("No ha sido posible ubicarte") != null })
            dialogWith("No ha sido posible ubicarte")!!.dismiss()

            InOutReportTest.enterTheCentre(Salida.createInstance(app))
            InOutReportTest.sampled(INSIDE[1], INSIDE[0], INSIDE[2])
            main.onSelectItem(10, ZoneFragment::class.java.name, null, false)
            assertTrue(dialogTexts(), AppScreens.until { dialogWith("Estás en la zona B2 de la planta 1") != null })
            dialogWith("Estás en la zona B2 de la planta 1")!!.dismiss()
            val zone = main.getString(R.string.mapview_zone, main.getString(R.string.map_zone_b2))
            fun openedMap(before: MapViewFragment?): MapViewFragment {
                main.onSelectItem(9, MapViewFragment::class.java.name, MapViewFragment.prepareBundle("Map"), false)
                assertTrue(AppScreens.until { shown(main, MapViewFragment::class.java).let { it !== before && it?.view != null } })
                return shown(main, MapViewFragment::class.java)!!
            }
            val map = openedMap(null)
            assertTrue(texts(map.view).toString(), AppScreens.until { zone in texts(map.view) })
            assertEquals(1, map.requireView().findViewById<ViewPager>(R.id.map_viewpager)!!.currentItem)

            // only access points of no building, for longer than TRACKING's out time (10 ms here)
            TrackingPhase.outsideTimeoutMs = 10
            InOutReportTest.scannedNoBuildingPastTheOutTime()
            InOutReportTest.await { InOutReportTest.state() == LocationState.OUTSIDE }
            val after = openedMap(map)
            assertTrue(MapViewFragment::class.java.getDeclaredField("zoneUpdateTimer").apply { isAccessible = true }.get(after) == null)
            assertTrue(texts(after.view).toString(), zone !in texts(after.view))
        } finally {
            Salida.createInstance(app).stopAllServices()
            InOutReportTest.forgetTheSdk()
        }
    }

    // A user type on the user's card lists the proposals for that type
    @Test
    fun aUserTypeOnTheCardListsItsProposals() {
        server.users[marta]!!.add("user_types", JsonParser.parseString("[{\"id\": 1, \"lang\": \"VIP\", \"code\": \"vip\", \"visibility\": 1}]"))
        val main = mainScreen()
        openItem(main, "My card")
        val card = awaited<LoyaltyCardFragment>(main)
        fun vip() = allViews(card.requireView()).firstOrNull { it.id == R.id.txt_item && (it as TextView).text.toString() == "VIP" }
        assertTrue(texts(card.view).toString(), AppScreens.until { vip() != null })
        click(vip()!!.parent as View, R.id.cardView)
        val list = awaited<UserTypeProposalsListFragment>(main)
        assertTrue(texts(list.view).toString(), AppScreens.until { "Terrace tasting" in texts(list.view) })
    }
}
