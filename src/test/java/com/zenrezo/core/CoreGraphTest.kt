package com.zenrezo.core

import androidx.room.Room
import com.zenrezo.core.data.db.KotlinDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import standin.StandInServer

// The core as the app builds it (CoreGraph, over an in-memory database), against the stand-in,
// with no user signed in
abstract class CoreGraphTest {

    protected lateinit var server: StandInServer
    protected lateinit var db: KotlinDatabase
    protected lateinit var graph: CoreGraph

    @Before
    fun start() {
        server = StandInServer(StandInServer.DEFAULT_PORT).start()
        val context = RuntimeEnvironment.getApplication()
        db = Room.inMemoryDatabaseBuilder(context, KotlinDatabase::class.java).build()
        graph = CoreGraph(context, db)
        runBlocking { graph.users.clear() }
    }

    @After
    fun stop() {
        server.stop()
        db.close()
    }
}
