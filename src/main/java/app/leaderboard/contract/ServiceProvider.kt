/*
 * Declares a provider with a suspend initialize, a network client, a cache store and eight
 * getters, each returning a ChatSource bound to one API or repository type. It also returns a list
 * of ChatSource of any type and can be cleared.
 */
package app.leaderboard.contract

import app.usersession.ChatSource
import app.usersession.ChatSourceWithLookup
import app.usersession.DefaultChatSource
import app.config3.LiveChatCustomerApi
import app.remote.RemoteService
import app.ipinfo.IpInfoApi
import app.dateresults.DateResultsApi
import app.garriro.JsCheckerApi
import app.brarerex.api.TeamsLogoApi
import remoteconfig.RemoteConfigRepository
import app.lorbetia.api.AppUpdateApi

interface ServiceProvider {
    suspend fun initialize()
    fun getNetworkClient(): ChatSourceWithLookup
    fun getCacheStore(): DefaultChatSource
    /**
     * Go by each return type's argument, not the getter name, to see which API a source serves.
     */
    fun getUpdatesRepository():ChatSource<LiveChatCustomerApi>
    fun getLeaguesRepository(): ChatSource<RemoteConfigRepository>
    fun getMatchesRepository(): ChatSource<DateResultsApi>
    fun getBetsRepository(): ChatSource<IpInfoApi>
    fun getResultsRepository(): ChatSource<RemoteService>
    fun getStatsRepository(): ChatSource<AppUpdateApi>
    fun getSettingsRepository(): ChatSource<TeamsLogoApi>
    fun getFavoritesRepository(): ChatSource<JsCheckerApi>
    /**
     * The star projection lets one list hold ChatSource instances with differing type arguments.
     */
    fun getEntityTypes(): List<ChatSource<*>>
    fun clear()
}
