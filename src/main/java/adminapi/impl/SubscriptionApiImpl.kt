/*
 * Exposes subscription operations over the inherited authenticated request helper: listing,
 * subscribing, and deleting one, several or all matches. Each operation pairs a request factory,
 * built from the method's inputs, with a continuation or lambda that makes the Retrofit call. The
 * continuation classes take either the Retrofit interface or this whole instance, while the inline
 * lambdas use subscriptionRetrofitApi directly. The lambdas receive an admin user and pass its
 * login, auth token and session hash on alongside the separate authToken argument.
 */
package adminapi.impl

import adminapi.model.SubscriptionMatch
import app.network.api.SubscriptionMatchesApi
import appconfig.AppConfig.Config
import appconfig.AppConfig.ConfigListener
import appconfig.AppConfig.ConfigProvider
import network.storage.HttpDataStorage

/**
 * Every call goes through makeRequestAuth from BaseApiImpl with false as the first argument, plus
 * a request factory and a block or continuation run with its result.
 */
class SubscriptionApiImpl(
    config: Config,
    callback: ConfigListener,
    provider: ConfigProvider,
    authHandler: AuthHandlerImpl,
    httpDataStorage: HttpDataStorage,
    val subscriptionRetrofitApi: SubscriptionMatchesApi
) : BaseApiImpl(config, callback, provider, authHandler, httpDataStorage) {

    /**
     * 获取所有订阅的数据
     */
    suspend fun fetchSubscriptions(): List<SubscriptionMatch> {
        // The followed matches with their kind; entries of an unknown kind are dropped.
        return makeRequestAuth(false, UserRequestFactory, GetSubscriptionsContinuation(subscriptionRetrofitApi))
    }

    /**
     * 订阅赛事
     */
    suspend fun createSubscription(
        matchId: String,
        outrightId: Int,
        startTime: Long,
        endTime: Long,
        countryId: String,
        leagueId: Long,
        flag: String,
        country: String,
        league: String,
        homeTeamName: String,
        awayTeamName: String,
        sportId: Long
    ) {
        // Nothing is returned. The factory captures all twelve inputs, and SubscribeCoroutine
        // receives this instance.
        makeRequestAuth(
            false,
            SubscribeRequestFactory(
                matchId, outrightId, startTime, endTime, countryId, leagueId, country, league, flag, homeTeamName, awayTeamName, sportId
            ), SubscribeCoroutine(this)
        )
    }

    /**
     * Pairs a factory wrapping the single id with UnsubscribeCoroutine, which also receives this
     * instance.
     */
    suspend fun deleteSubscription(id: Long) {
        makeRequestAuth(false, UserIdRequestFactory(id), UnsubscribeCoroutine(this))
    }

    /**
     * 取消赛事
     */
    suspend fun unsubscribe(ids: List<Long>) {
        // 将 id 列表拼接成 "[1,2,3]" 形式
        makeRequestAuth(false, StringBuilderRequestFactory(StringBuilder().apply {
            // The whole list is built into one StringBuilder before the request starts. For
            // example, ids [4, 7] give "[4,7]", one id 4 gives "[4]", and an empty list gives
            // "[]".
            append('[')
            ids.forEachIndexed { index, id ->
                append(id)
                // The comma is written only between ids, so the text has no trailing comma before
                // the closing bracket.
                if (index != ids.lastIndex) {
                    append(',')
                }
            }
            append(']')
        }), { loginBundle, adminUser, authToken ->
            subscriptionRetrofitApi.deleteMatches(
                loginBundle,
                authToken,
                adminUser.login,
                adminUser.authToken,
                adminUser.sessionHash
            )
        })
    }

    /**
     * 取消订阅所有赛事
     */
    suspend fun unsubscribeAll() {
        // Here the shared AdminUserIdMapper object serves as the factory, whereas the other calls
        // create a new factory object.
        makeRequestAuth(false, AdminUserIdMapper, { loginBundle, adminUser, authToken ->
            subscriptionRetrofitApi.deleteAllMatches(loginBundle, authToken, adminUser.login, adminUser.authToken, adminUser.sessionHash)
        })
    }
}
