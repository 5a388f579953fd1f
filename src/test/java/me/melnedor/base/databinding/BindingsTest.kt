/*
 * Checks the app's generated binding classes under Robolectric in three tests: the data-binding
 * mapper's lookups, every view binding's inflation, and the voucher detail's data binding
 * following its view model. Each test builds an AppCompatActivity and sets the app theme before
 * inflating anything from it. bindingName is shared by the first two tests and turns a layout file
 * name into its binding class name.
 */
package me.melnedor.base.databinding

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import com.squareup.picasso.PicassoProvider
import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.poko.campaign.ActivityVoucher
import com.zenrezo.core.domain.poko.campaign.VoucherBalance
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import me.melnedor.base.R
import me.melnedor.base.fragments.loyalty.activityVoucherdetail.ActivityVoucherDetailViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.robolectric.shadows.ShadowLooper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.Modifier

/**
 * The framework's plain Application runs in place of whichever application class the manifest
 * names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingsTest {

    /**
     * Each underscore-separated piece gets its first letter uppercased and the pieces are joined,
     * so "screen_user_data_register" becomes
     * me.melnedor.base.databinding.ScreenUserDataRegisterBinding.
     */
    private fun bindingName(layout: String) =
        "me.melnedor.base.databinding." + layout.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "Binding"

    // The mapper knows each data-binding layout by its id and by its root's tag, and builds the
    // layout's binding only for a root with that tag.
    @Test
    fun theMapperFindsTheDataBindingLayouts() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The layouts are inflated from this activity, so they resolve theme attributes against
        // the app theme.
        activity.setTheme(R.style.AppTheme)
        val mapper = me.melnedor.base.DataBinderMapperImpl()
        // Each layout name serves twice: as the tag key "layout/<name>_0" and as the source of the
        // binding class name.
        val layouts = mapOf(R.layout.commerces_maps to "commerces_maps", R.layout.fragment_lottery to "fragment_lottery",
            R.layout.fragment_activity_voucher_detail to "fragment_activity_voucher_detail",
            R.layout.screen_gift_card to "screen_gift_card", R.layout.screen_inbox to "screen_inbox",
            R.layout.screen_ranking to "screen_ranking", R.layout.screen_services to "screen_services",
            R.layout.screen_user_data_register to "screen_user_data_register")
        for ((id, name) in layouts) {
            // The tag key, such as "layout/screen_inbox_0", must map back to the same R.layout id.
            assertEquals(name, id, mapper.getLayoutId("layout/${name}_0"))
            // The parent gives layout params, but attachToRoot false returns the inflated root
            // itself, which carries the tag.
            val root = LayoutInflater.from(activity).inflate(id, FrameLayout(activity), false)
            // The binder built for a tagged root is the generated Impl class, such as
            // ScreenInboxBindingImpl.
            assertEquals(bindingName(name) + "Impl", mapper.getDataBinder(null, root, id)!!.javaClass.name)
        }
        // A tag the mapper doesn't know maps to 0.
        assertEquals(0, mapper.getLayoutId("layout/no_content_0"))
        // A layout id without data binding yields no binder at all.
        assertNull(mapper.getDataBinder(null, View(activity), R.layout.no_content))
        val untagged = View(activity).apply { tag = "layout/screen_inbox_0" }
        // The root's tag names screen_inbox but the id is screen_ranking's, and this mismatch
        // throws rather than returning null.
        assertThrows(IllegalArgumentException::class.java) { mapper.getDataBinder(null, untagged, R.layout.screen_ranking) }
    }

    // Each of the app's layouts inflates through its view binding, which finds every view it
    // declares: a view missing from the layout, or of another class, fails the binding.
    @Test
    fun everyViewBindingInflatesItsLayout() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val inflater = LayoutInflater.from(activity)
        val absent = mutableListOf<String>()
        // The directory path is relative to the working directory, and sorting keeps the order of
        // checks the same on every run.
        val layouts = File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }.sorted()
        for (layout in layouts) {
            val name = bindingName(layout)
            // a layout its screen inflates straight has no binding
            if (!File("src/main/java/" + name.replace('.', '/') + ".java").exists()) continue
            val binding = try {
                Class.forName(name)
            } catch (e: ClassNotFoundException) {
                // A binding missing from the classpath is only recorded, so the final assertion
                // lists all of them at once.
                absent += layout
                continue
            }
            // Each layout gets a fresh parent so earlier inflations leave nothing behind.
            val parent = FrameLayout(activity)
            val result = try {
                binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                    .invoke(null, inflater, parent, false)
            } catch (e: NoSuchMethodException) {
                // a <merge> layout: its views go straight into the parent
                binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, parent)
            }
            // Class.fields returns public fields, inherited ones too; the instance ones hold the
            // views, and a null one fails with "layout.field" as its message.
            for (view in binding.fields.filter { !Modifier.isStatic(it.modifiers) }) {
                assertNotNull("$layout.${view.name}", view.get(result))
            }
            assertNotNull(layout, binding.getMethod("getRoot").invoke(result) as View)
        }
        // every binding is in the build
        assertEquals(emptyList<String>(), absent)
    }

    // The voucher detail shows the part of its view model's state (start, balance, zoomed QR
    // code) and the activity's name; closing the zoomed code goes back to the start.
    @Test
    fun voucherDetailShowsThePartOfItsState() {
        // Picasso is initialized through its provider before the layout is bound.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        // The Impl is built directly over a root inflated without a parent, with no data-binding
        // component.
        val binding = FragmentActivityVoucherDetailBindingImpl(null,
            LayoutInflater.from(activity).inflate(R.layout.fragment_activity_voucher_detail, null))
        // Whatever the input, the use case answers with one balance of 10.0 and no movements.
        val vm = ActivityVoucherDetailViewModel(object : UseCase<String, Flow<VoucherBalance>> {
            override suspend fun invoke(input: String) = flowOf(VoucherBalance(10.0, emptyList()))
        })
        // With a lifecycle owner set, the binding can observe the view model's live data.
        binding.lifecycleOwner = activity
        binding.vm = vm
        // The description holds HTML markup, and the name is what the binding should show.
        vm.loadActivity(ActivityVoucher(7, "Spa day", "<b>Relax</b>", null, null, null, null, null))
        // Work that the view model posted to the main thread runs before the views are read.
        ShadowLooper.idleMainLooper()
        binding.executePendingBindings()
        // The visibility of the start, movements and zoomed parts, in that order.
        fun shown() = listOf(binding.initialState, binding.movementsState, binding.qrZoomedState).map { it.visibility == View.VISIBLE }
        assertEquals(listOf(true, false, false), shown())
        assertEquals("Spa day", binding.activityName.text.toString())
        // The bold tags are rendered rather than shown as text.
        assertEquals("Relax", binding.activityDescription.text.toString())

        vm.zoomQRCode()
        binding.executePendingBindings()
        assertEquals(listOf(false, false, true), shown())
        // The click handler on the container returns the screen to the start triple, with the
        // movements still hidden.
        binding.qrZoomedContainer.performClick()
        binding.executePendingBindings()
        assertEquals(listOf(true, false, false), shown())
    }
}
