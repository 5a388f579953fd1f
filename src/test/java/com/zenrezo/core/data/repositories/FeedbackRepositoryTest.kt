/*
 * Checks FeedbackRepositoryImpl's queue across simulated app starts. Each start builds a new
 * repository over the same in-memory database, and that repository sends whatever is queued from
 * work it launches in the given scope. With no server, saved events stay queued. Once the server
 * runs, the next start sends them in saved order and empties the table.
 */
package com.zenrezo.core.data.repositories

import android.app.Application
import androidx.room.Room
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.zenrezo.core.data.db.KotlinDatabase
import com.zenrezo.core.data.db.entities.FeedbackEntity
import com.zenrezo.core.data.db.entities.FeedbackType
import com.zenrezo.core.data.rest.datasources.feedback.FeedbackNetworkDataSource
import com.zenrezo.core.data.rest.services.FeedbackService
import java.util.Calendar
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import me.melnedor.base.R
import okhttp3.MediaType.Companion.toMediaType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedbackRepositoryTest {

    @Test
    fun theFeedbackQueueIsSentAtTheNextStartAndEmptiedOnlyOnceTheServerHasIt() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val db = Room.inMemoryDatabaseBuilder(context, KotlinDatabase::class.java).build()
        val retrofit = Retrofit.Builder().baseUrl(context.getString(R.string.URL_BASE))
            .addConverterFactory(Json.asConverterFactory("application/json".toMediaType())).build()
        val network = FeedbackNetworkDataSource(retrofit.create(FeedbackService::class.java))

        // a start: the repository sends what is queued; its work is joined before looking
        suspend fun start(): FeedbackRepositoryImpl {
            // SupervisorJob keeps a failed send, when no server is up, from failing the parent job
            // or the test.
            val job = SupervisorJob()
            val repository = FeedbackRepositoryImpl(db.feedbackDao(), network, CoroutineScope(job + Dispatchers.IO))
            // This joins only the children that exist now, meaning the work launched by the
            // constructor, so the table is read after the send attempt ends.
            job.children.toList().joinAll()
            return repository
        }

        // no server: the events stay queued
        val repository = start()
        for (type in listOf(FeedbackType.VIEW, FeedbackType.LIKE)) {
            // Each save is collected to completion before the next step.
            repository.saveFeedback(FeedbackEntity(Calendar.getInstance(), type.value, "3", UUID.randomUUID())).collect()
        }
        // A second start with no server fails to send, so both rows remain.
        start()
        assertEquals(2, db.feedbackDao().getAll().size)

        val server = StandInServer(StandInServer.DEFAULT_PORT).start()
        try {
            start()
            // The server received both events, in the order they were saved.
            assertEquals(listOf("view", "like"), server.feedback.map { it.get("feedback_type").asString })
            assertEquals(0, db.feedbackDao().getAll().size)
        } finally {
            server.stop()
            db.close()
        }
    }
}
