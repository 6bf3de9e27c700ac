package com.welteza.app.network

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.leaderboard.contract.ServiceProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config
import testsupport.AppRun

/**
 * The custom API setting (main_api_id) moves both network layers: the older one's live slice and the
 * newer one's live matches reach the local server it names, and again a second server once the
 * setting names that one (the first is stopped by then).
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class ApiAddressTest {

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun bothLayersCallTheServerTheSettingNames() {
        val koin = GlobalContext.get()
        val older = koin.get<NetworkScopeV1Provider>()
        val newer = koin.get<ServiceProvider>()
        repeat(2) {
            val url = AppRun.startServer()
            runBlocking {
                val slice = older.provideNetworkScopeV1().sliceApi.getLiveSliceForSport(1).response
                assertTrue(url, slice.first().matches!!.isNotEmpty())
                val matches = newer.getCacheStore().load().preferences.getLiveMatchesBySport(1).matches
                assertTrue(url, matches.isNotEmpty())
            }
        }
    }
}
