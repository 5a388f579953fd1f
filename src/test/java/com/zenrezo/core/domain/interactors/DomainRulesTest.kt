/*
 * Checks the rules that the domain's use cases share, each over a repository made by fake, whose
 * answers record calls or hand back a prepared flow. Failing builds cold flows that throw a set
 * list of errors before emitting, and counts how often they are collected, which shows how many
 * times withRetries resubscribed. The tests cover the invoke and execute forms of a use case, the
 * retry policy, the lottery check, the logout order with and without a licence, the content
 * refresh order and the image flag of an upload.
 */
package com.zenrezo.core.domain.interactors

import com.zenrezo.core.domain.exceptions.ForbiddenException
import com.zenrezo.core.domain.interactors.catalog.RefreshContentUseCase
import com.zenrezo.core.domain.interactors.file.UploadFileUseCase
import com.zenrezo.core.domain.interactors.lotteries.CheckLotteryUseCase
import com.zenrezo.core.domain.interactors.parameters.LotteryCheckParameters
import com.zenrezo.core.domain.interactors.proposal.ClearProposalsUseCase
import com.zenrezo.core.domain.interactors.user.LogoutUseCase
import com.zenrezo.core.domain.interactors.weather.GetWeather
import com.zenrezo.core.domain.parameters.catalog.CatalogParameters
import com.zenrezo.core.domain.parameters.file.FileType
import com.zenrezo.core.domain.parameters.file.UploadFileParameters
import com.zenrezo.core.domain.poko.weather.WeatherInfo
import com.zenrezo.core.domain.repositories.CatalogRepository
import com.zenrezo.core.domain.repositories.FileRepository
import com.zenrezo.core.domain.repositories.LocationRepository
import com.zenrezo.core.domain.repositories.LotteriesRepository
import com.zenrezo.core.domain.repositories.ProposalRepository
import com.zenrezo.core.domain.repositories.UserRepository
import com.zenrezo.core.domain.repositories.WeatherRepository
import java.io.File
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

class DomainRulesTest {

    /**
     * An HTTP error whose code() is the given status and whose body is empty, for telling server
     * errors from client errors.
     */
    private fun http(code: Int) = HttpException(Response.error<Any>(code, "".toResponseBody()))

    // A flow that fails with the given errors in turn, then emits "ok"; counts its runs
    private class Failing(private vararg val errors: Throwable) {
        var runs = 0
        val flow: Flow<String> = flow {
            // runs goes up before the check, so the n-th collection throws errors[n-1]; with three
            // errors, runs 1 to 3 throw and the fourth emits ok.
            runs++
            if (runs <= errors.size) throw errors[runs - 1]
            emit("ok")
        }
    }

    @Test
    fun eachUseCaseFormAnswersThroughTheOther() = runBlocking {
        val weather = flowOf(WeatherInfo("Centre", 21.5, "sunny"))
        val getWeather = GetWeather(fake<WeatherRepository>("getWeather" to { weather }))
        // written as execute, called as invoke
        assertSame(weather, getWeather(Unit))

        val inbox = flowOf(emptyList<Any>())
        val clearProposals = ClearProposalsUseCase(fake<ProposalRepository>("getInboxProposals" to { inbox }))
        // written as invoke, called as execute
        assertSame(inbox, clearProposals.execute(Unit))

        // A use case whose parameter is Unit is expected to fail with ClassCastException when
        // execute is given a String.
        try {
            getWeather.execute("not unit")
            fail("a use case without parameters takes Unit only")
        } catch (expected: ClassCastException) {
        }
    }

    @Test
    fun unhandledErrorsAreRetriedThreeTimesAndHandledOrClientErrorsNever() = runBlocking {
        val flaky = Failing(IOException("down"), http(503), IOException("down"))
        assertEquals("ok", flaky.flow.withRetries().single())
        // Three failures, an IOException and a 503 among them, are all retried: four runs, the
        // last one succeeding.
        assertEquals(4, flaky.runs)

        // A fourth failure is one too many, and the last error, not the first, reaches the caller.
        val broken = Failing(IOException("1"), IOException("2"), IOException("3"), IOException("4"))
        try {
            broken.flow.withRetries().single()
            fail("the fourth failure reaches the caller")
        } catch (expected: IOException) {
            assertEquals("4", expected.message)
        }

        for (error in listOf(ForbiddenException(), http(404))) {
            val once = Failing(error)
            try {
                once.flow.withRetries().single()
                fail("$error is not retried")
            } catch (expected: Exception) {
                assertSame(error, expected)
            }
            // A ForbiddenException and a 404 end the flow on its first run, and the same error
            // instance comes out unwrapped.
            assertEquals(1, once.runs)
        }
    }

    @Test
    fun lotteryCheckRetriesServerErrorsButNotClientErrors() = runBlocking {
        val server = Failing(http(500))
        val client = Failing(http(409))
        // Each check takes the next flow from this list, so the first call gets the 500 flow and
        // the second gets the 409 flow.
        val failing = mutableListOf(server, client)
        val lotteries = fake<LotteriesRepository>("check" to { args ->
            assertEquals(listOf("campaign-7", "WIN42"), args)
            failing.removeAt(0).flow
        })
        val check = CheckLotteryUseCase(lotteries)
        assertEquals("ok", (check(LotteryCheckParameters("campaign-7", "WIN42")) as Flow<*>).single())
        // The 500 was retried once before ok, so there were two runs.
        assertEquals(2, server.runs)
        try {
            (check(LotteryCheckParameters("campaign-7", "WIN42")) as Flow<*>).single()
            fail("a 409 is the answer")
        } catch (expected: HttpException) {
            assertEquals(409, expected.code())
        }
        // The 409 was not retried.
        assertEquals(1, client.runs)
    }

    @Test
    fun logoutStopsTheLocationSdkOnlyWhenTheAppHasALicence() = runBlocking {
        val calls = mutableListOf<String>()
        val users = fake<UserRepository>("logout" to { calls += "logout"; flowOf(true) })
        val location = fake<LocationRepository>("stopLocation" to { calls += "stopLocation"; flowOf(Unit) })

        val licensed = LogoutUseCase(users, location, "a-licence")(Unit) as Flow<*>
        assertEquals(listOf(Unit), licensed.toList())
        // With a licence the location SDK stops before the logout, and the flow emits Unit rather
        // than logout's true.
        assertEquals(listOf("stopLocation", "logout"), calls)

        calls.clear()
        val unlicensed = LogoutUseCase(users, location, "")(Unit) as Flow<*>
        assertEquals(listOf(true), unlicensed.toList())
        // With an empty licence only logout runs, and its own true comes through.
        assertEquals(listOf("logout"), calls)
    }

    @Test
    fun refreshingContentDownloadsTheCatalogThenTheUserAndStopsOnAnError() = runBlocking {
        val calls = mutableListOf<String>()
        // Null lets the catalog flow emit; setting an error makes its next collection throw.
        var catalogError: Throwable? = null
        val catalog = fake<CatalogRepository>("downloadCatalog" to {
            flow { calls += "catalog"; catalogError?.let { throw it }; emit(null) }
        })
        val users = fake<UserRepository>("refreshMe" to { flow { calls += "me"; emit(true) } })
        val refresh = RefreshContentUseCase(catalog, users)

        // The refresh emits a single Unit whatever the catalog emitted, after the catalog and then
        // the user refresh.
        assertEquals(listOf(Unit), refresh(CatalogParameters("name", null)).toList())
        assertEquals(listOf("catalog", "me"), calls)

        calls.clear()
        catalogError = IOException("no catalog")
        try {
            refresh(CatalogParameters("name", null)).toList()
            fail("the catalog's error reaches the caller")
        } catch (expected: IOException) {
        }
        // The user refresh was never reached once the catalog failed.
        assertEquals(listOf("catalog"), calls)
    }

    @Test
    fun anUploadIsAnImageOnlyForImageFiles() = runBlocking {
        val kinds = mutableListOf<Any?>()
        // args[1] is uploadFile's second argument once the continuation is filtered out; its value
        // is recorded for each call.
        val files = fake<FileRepository>("uploadFile" to { args -> kinds += args[1]; flowOf("http://files/1") })
        val upload = UploadFileUseCase(files)
        upload(UploadFileParameters(File("ticket.jpg"), FileType.IMAGE))
        upload(UploadFileParameters(File("clip.mp4"), FileType.VIDEO))
        assertEquals(listOf(true, false), kinds)
    }
}
