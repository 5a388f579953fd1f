/*
 * Tests the Room database KotlinDatabase as the app opens it: a real file named "KotlinDatabase"
 * with all nine migrations. Each test gets a fresh file, opened before it and closed and deleted
 * after it. The tests cover the catalog, commerce, category, user-type, visit and feedback DAOs,
 * the upgrade of an old version-9 file, and the local sources that keep the token and the user.
 * The fixture helpers link a proposal to the shared shoes commerce and fashion category only when
 * a category id is given.
 */
package com.zenrezo.core.data.db

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import com.zenrezo.core.data.db.entities.FeedbackEntity
import com.zenrezo.core.data.db.entities.UserTypeLocal
import com.zenrezo.core.data.db.entities.VisitListEntity
import com.zenrezo.core.data.db.entities.catalog.CategoryLocal
import com.zenrezo.core.data.db.entities.catalog.CommerceLocal
import com.zenrezo.core.data.db.entities.catalog.ExtraAttributeLocal
import com.zenrezo.core.data.db.entities.catalog.ProposalLocal
import com.zenrezo.core.data.local.AuthLocalDataSource
import com.zenrezo.core.data.local.LocalDataSource
import com.zenrezo.core.data.local.UserLocalDataSource
import com.zenrezo.core.data.local.poko.user.UserLocal
import com.zenrezo.core.domain.poko.catalog.Proposal
import java.util.Calendar
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StorageTest {

    private val context get() = RuntimeEnvironment.getApplication()
    private lateinit var db: KotlinDatabase

    // The database as the app builds it: its file name and its migrations
    private fun open(): KotlinDatabase = Room.databaseBuilder(context, KotlinDatabase::class.java, "KotlinDatabase")
        .addMigrations(KotlinDatabase.migration1, KotlinDatabase.migration2, KotlinDatabase.migration3,
            KotlinDatabase.migration4, KotlinDatabase.migration5, KotlinDatabase.migration6,
            KotlinDatabase.migration7, KotlinDatabase.migration8, KotlinDatabase.migration9)
        .build()

    @Before
    fun openDatabase() {
        db = open()
    }

    @After
    fun closeDatabase() {
        db.close()
        // The file itself is removed, not just closed, so the next test's open() starts from an
        // empty database.
        context.deleteDatabase("KotlinDatabase")
    }

    /**
     * clear() zeroes every field, milliseconds included, so two calls with the same day give equal
     * timeInMillis; the endDate and updateDate checks rely on that.
     */
    private fun date(day: Int) = Calendar.getInstance().apply { clear(); set(2025, Calendar.JUNE, day, 10, 30, 0) }

    /**
     * This is commerce id 9 in zone "A1", with one extra attribute; proposals with a category
     * point at it by id 9.
     */
    private val shoes = CommerceLocal(id = 9, name = "Shoes", phone = "555 0101", email = "shoes@centre.test",
        imageUrl = "http://127.0.0.1/shoes.png", zoneCode = "A1",
        extraAttributes = listOf(ExtraAttributeLocal("web", "Web", "http://shoes.test", "url")))
    private val fashion = CategoryLocal(5, 5, 0, "Fashion", null, listOf(9L))

    /**
     * Only a categoryId fills in commerce id 9, the shoes commerce and the fashion category. Every
     * proposal runs from date(1) to date(30) and carries coupon buildings 1 and 2. Position,
     * featured, event, inbox and userTypes come from the arguments.
     */
    private fun proposal(id: Long, name: String, position: Int, categoryId: Long? = null, event: Boolean = false,
                         featured: Boolean = false, inbox: Boolean = false, userTypes: List<String>? = null) =
        ProposalLocal(id, name, "commerce", date(1), date(30), null, null, "About $name", null, 3, 0, null,
            if (categoryId != null) 9L else null, if (categoryId != null) shoes else null, categoryId,
            if (categoryId != null) fashion else null, null, "a1", featured, event, null, false,
            Proposal.LikeStatus.NONE, date(2), null, userTypes, null, listOf(1L, 2L), position, inbox, false,
            1, null, null, false, false, null, false, null, false)

    @Test
    fun theCatalogIsStoredAndItsQueriesHoldTheirRules() = runBlocking {
        db.catalogDao().insertCatalog(listOf(
            proposal(1, "Summer sale", 2, categoryId = 5, featured = true, inbox = true, userTypes = listOf("7")),
            proposal(2, "Concert", 1, event = true, inbox = true),
            proposal(3, "Pizza night", 3)))
        val proposals = db.proposalDao()

        // removeById returns the stored row with its nested commerce and its lists read back, and
        // proposal 1 is still found by the queries below.
        val stored = proposals.removeById(1)!!
        assertEquals("Summer sale", stored.name)
        assertEquals(date(30).timeInMillis, stored.endDate.timeInMillis)
        assertEquals("Shoes", stored.commerce!!.name)
        assertEquals(listOf(1L, 2L), stored.couponBuildings)
        assertEquals(listOf("7"), stored.userTypes)

        // events, by category, by commerce, by user type, featured, by text, all by position
        assertEquals(listOf(2L), proposals.getAll().map { it.id })
        assertEquals(listOf(1L), proposals.getByCommerceId(5).map { it.id })
        assertEquals(listOf(1L), proposals.getById(9).map { it.id })
        assertEquals(listOf(1L), proposals.getByCategory(7).map { it.id })
        assertEquals(listOf(1L), proposals.getFavorites().map { it.id })
        // The lowercase "pizza" still matches "Pizza night".
        assertEquals(listOf(3L), proposals.searchByName("pizza").map { it.id })
        // The positions are 2, 1 and 3 for ids 1, 2 and 3, so ordering by position gives 2, 1, 3.
        assertEquals(listOf(2L, 1L, 3L), proposals.getSaved().map { it.id })

        // the inbox: unread first, and the count of unread
        assertEquals(2, proposals.getCount())
        proposals.setProposalAsRead(2)
        assertEquals(1, proposals.getCount())
        // Proposal 1 is still unread, so it comes before proposal 2 even though 2 has the lower
        // position.
        assertEquals(listOf(1L, 2L), proposals.getUnread().map { it.id })

        proposals.updateLikeStatus(Proposal.LikeStatus.LIKE, 3)
        assertEquals(Proposal.LikeStatus.LIKE, proposals.markAsSeen(3))
        // The fixture leaves this date column null, so clearUnread answers null until updateDate
        // sets it, and then it answers date(15).
        assertEquals(null, proposals.clearUnread(3))
        proposals.updateDate(date(15), 3)
        assertEquals(date(15).timeInMillis, proposals.clearUnread(3)!!.timeInMillis)

        // a new download keeps only the proposals it lists
        db.catalogDao().insertCatalogItems(arrayListOf(1L, 3L))
        // Proposal 2 is dropped; 1 and 3 stay, still in position order.
        assertEquals(listOf(1L, 3L), proposals.getSaved().map { it.id })
    }

    @Test
    fun commercesCategoriesUserTypesAndVisitsAreStoredAndFound() = runBlocking {
        db.catalogDao().insertCommerces(arrayListOf(shoes, CommerceLocal(id = 10, name = "Books", phone = "555 0102",
            email = "books@centre.test", imageUrl = "http://127.0.0.1/books.png", zoneCode = "B2")))
        // The row read back equals the fixture, its extra-attributes list included.
        assertEquals(shoes, db.commerceDao().getCommerceById(9))
        assertEquals(listOf(10L), db.commerceDao().getCommercesByIds(listOf(10L)).map { it.id })
        // "B2" matches the zone code of the second commerce only.
        assertEquals(listOf(10L), db.commerceDao().searchCommerces("B2").map { it.id })

        db.catalogDao().insertCategories(arrayListOf(fashion, CategoryLocal(6, 5, 5, "Shoes", null, listOf(9L, 10L))))
        assertEquals(listOf(5L), db.categoryDao().getByCommerce(5).map { it.id })
        assertEquals(listOf(5L, 6L), db.categoryDao().getByIds(listOf(5L, 6L)).map { it.id })
        // deleteCategories empties the table; it does not delete by id.
        db.catalogDao().deleteCategories()
        assertTrue(db.categoryDao().getAll().isEmpty())

        db.userTypeDao().insertAll(listOf(UserTypeLocal(1, "Families", "family", 1, null)))
        assertEquals("Families", db.userTypeDao().findByCode("family")!!.name)
        // An unknown code answers null rather than throwing.
        assertNull(db.userTypeDao().findByCode("vip"))

        // Both visits pass id 0. The count of 1 left after deleting one shows they were stored as
        // two rows: one for commerce 9 only, one for proposal 2 only.
        db.visitPointDao().insert(VisitListEntity(0, date(3), 9, null))
        db.visitPointDao().insert(VisitListEntity(0, date(4), null, 2))
        assertEquals(1, db.visitPointDao().getByCommerce(9).size)
        // single() also asserts that exactly one visit points at proposal 2.
        val visit = db.visitPointDao().getByProposal(2).single()
        db.visitPointDao().delete(visit)
        assertEquals(1, db.visitPointDao().getAll().size)
    }

    @Test
    fun feedbackWaitsInTheQueueUntilItIsSent() = runBlocking {
        // Random UUIDs keep the two records distinct even when their other fields match.
        val first = FeedbackEntity(date(5), "view", "1", UUID.randomUUID())
        val second = FeedbackEntity(date(6), "like", "1", UUID.randomUUID())
        db.feedbackDao().insert(first)
        db.feedbackDao().insert(second)
        val queued = db.feedbackDao().getAll()
        // The records are compared as sets, because the queue's read order is not asserted.
        assertEquals(setOf(first, second), queued.toSet())
        // what was sent leaves the queue (insertAll is the sent records' step)
        db.feedbackDao().insertAll(listOf(first))
        // Only the record passed to insertAll leaves the table; the unsent one stays.
        assertEquals(listOf(second), db.feedbackDao().getAll())
    }

    @Test
    fun anOldDatabaseIsRebuiltToTheCurrentSchema() {
        // The database opened before the test is closed and deleted, so a raw file can take its
        // place.
        db.close()
        context.deleteDatabase("KotlinDatabase")
        // This writes an old-shape proposal table with only id and title, then marks the file as
        // version 9.
        val old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("KotlinDatabase"), null)
        old.execSQL("CREATE TABLE proposal (id INTEGER PRIMARY KEY, title TEXT)")
        old.version = 9
        old.close()

        // open() meets the version-9 file. The insert and read of a full proposal below show that
        // the table now has the current columns.
        db = open()
        runBlocking {
            db.catalogDao().insertCatalog(listOf(proposal(7, "After the update", 1)))
            assertEquals("After the update", db.proposalDao().removeById(7)!!.name)
        }
    }

    @Test
    fun theLocalDataSourcesKeepAndClearTheTokenAndTheUser() = runBlocking {
        val users = UserLocalDataSource(LocalDataSource(context))
        // auth reads through the same users source, so the token saved below is the one it
        // answers.
        val auth = AuthLocalDataSource(users, context)
        users.saveToken("token-1")
        users.saveMe(UserLocal(id = 4, name = "Ana", email = "ana@example.com", acceptedGdpr = true, eula = true,
            acceptedEmailCommunications = false, acceptedLocationForOffers = false, acceptedLocationForAnalysis = false,
            userTags = null))
        assertEquals("token-1", auth.getAccessToken())
        assertEquals("Ana", users.getMe()!!.name)
        // The user agent ends with the stored user's email in parentheses.
        assertTrue(auth.getUserAgent().endsWith("ana@example.com)"))

        // One clear() on auth removes both the token and the stored user.
        auth.clear()
        assertNull(auth.getAccessToken())
        assertNull(users.getMe())
    }
}
