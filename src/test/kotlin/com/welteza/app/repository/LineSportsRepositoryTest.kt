package com.welteza.app.repository

import com.welteza.app.model.LineType
import com.welteza.app.model.Sport
import com.welteza.app.network.SportsApiWrapper
import com.welteza.app.repository.impl.LineSportListFilterRepositoryImpl
import com.welteza.app.repository.impl.LineSportsRepositoryImpl
import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The line sports list as Koin wires it (LineSportsRepositoryDefinition): the repository keeps the
 * ALL list in the shared LineSportListFilterRepositoryImpl, fetching it once besides any narrower
 * line type.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class LineSportsRepositoryTest {

    private val football = Sport(1, "Football", 10, false)
    private val hockey = Sport(2, "Hockey", 4, false)
    private val chess = Sport(77, "Chess", 1, false)
    private val tennis = Sport(3, "Tennis", 6, false)

    /** Answers as the server would: every sport for ALL (time 0), fewer for a narrower line. */
    private class ServerSports(private val byTime: Map<Int, List<Sport>>) : SportsApiWrapper {
        val askedTimes = mutableListOf<Int>()
        override suspend fun getAllSports(): List<Sport> = byTime.getValue(0)
        override suspend fun getLineSports(): List<Sport> = byTime.getValue(0)
        override suspend fun getLineSportsByTime(time: Int): List<Sport> {
            askedTimes += time
            return byTime.getValue(time)
        }
        override suspend fun getLiveSports(): List<Sport> = emptyList()
    }

    @Test
    fun aNarrowLineFetchesAllOnceAndFillsTheSharedCacheInLineOrder() = runBlocking {
        val server = ServerSports(mapOf(0 to listOf(chess, hockey, tennis, football), 6 to listOf(chess, football)))
        val cache = LineSportListFilterRepositoryImpl()
        val repository = LineSportsRepositoryImpl(sportsApiWrapper = server, lineSportListCache = cache)

        // Football ranks before other sports; the rest follow by name.
        assertEquals(listOf(football, chess), repository.getSportList(LineType.H6))
        assertEquals(listOf(6, 0), server.askedTimes)
        // Football, tennis, hockey lead in the line's own ranking.
        assertEquals(listOf(football, tennis, hockey, chess), repository.cachedAllSports)
        assertEquals(repository.cachedAllSports, cache.cachedLineSportList)

        repository.getSportList(LineType.H6)
        assertEquals(listOf(6, 0, 6), server.askedTimes)

        repository.clearCache()
        assertEquals(emptyList<Sport>(), repository.cachedAllSports)
        repository.getSportList(LineType.ALL)
        assertEquals("ALL fills the cache itself, no second request", listOf(6, 0, 6, 0), server.askedTimes)
    }
}
