/*
 * Keeps promotional banners in memory, publishes them through one LiveData stream per display
 * area, and applies promo codes. Construction starts an asynchronous banner refresh; each refresh
 * posts a loading state, fetches banners from the admin API, replaces the in-memory list on
 * success, then posts success or error. Every posted state carries the stored banners filtered by
 * display and time window, so observers keep seeing the previous banners while loading and after a
 * failure. Applying a promo code sends it to the actions API, starts a balance refresh without
 * awaiting it, emits a transactions-update event, then reports the granted sum only when both the
 * sum and the user's currency are known.
 */
package com.welteza.app.repository.impl

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welteza.app.mapper.PromotionsMapper
import com.welteza.app.model.Banner
import com.welteza.app.model.BannerDisplay
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.PromoCodeResult
import com.welteza.app.model.Resource
import com.welteza.app.network.AdminApiProvider
import com.welteza.app.network.NetworkScopeV1Provider
import com.welteza.app.other.TransactionsUpdateEventSender
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.repository.PromotionsRepository
import com.welteza.app.repository.UserRefresher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class PromotionsRepositoryImpl(
    private val mapper: PromotionsMapper,
    private val userRefresher: UserRefresher,
    private val adminApiProvider: AdminApiProvider,
    private val olimpAppEnvironment: OlimpAppEnvironment,
    private val remoteSettingsGetter: RemoteSettingsGetter,
    private val networkScopeV1Provider: NetworkScopeV1Provider,
    private val transactionsUpdateEventSender: TransactionsUpdateEventSender
) : PromotionsRepository, CoroutineScope {

    /**
     * Each read pairs the IO dispatcher with a new Job, so coroutines launched from this scope
     * share no common parent Job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + Job()

    /**
     * Holds the last successfully mapped banners, unfiltered; it stays empty until the first
     * refresh succeeds and is replaced as a whole on each success.
     */
    private var banners: List<Banner> = listOf()
    private val lineBannersLiveData = MutableLiveData<Resource<List<Banner>>>()
    private val liveBannersLiveData = MutableLiveData<Resource<List<Banner>>>()
    private val promoBannersLiveData = MutableLiveData<Resource<List<Banner>>>()

    /**
     * Kotlin runs initializers in declaration order, so the banner list and LiveData fields above
     * already exist when this refresh starts posting to them.
     */
    init {
        refreshPromotions()
    }

    override suspend fun applyPromoCode(promoCode: String): PromoCodeResult {
        val tempBundle = remoteSettingsGetter.registerSettings.collatePromoCode(promoCode)
        val networkScope = networkScopeV1Provider.provideNetworkScopeV1()
        val bundle = networkScope.actionsApi.registerPromoCode(tempBundle)

        // стараемся побыстрее обновить баланс, но не ждем результата
        userRefresher.refreshBalanceAsync()

        val sum = bundle.response.sum
        val currency = olimpAppEnvironment.user()?.currency()

        // создадим ивент, что мы активировали промо код и произошли изменения в транзакциях
        transactionsUpdateEventSender.sendTransactionsUpdateEvent()

        return if (sum == null || currency == null) {
            PromoCodeResult.NoSum
        } else {
            PromoCodeResult.Sum(sum, currency)
        }
    }

    override fun getBanners(display: BannerDisplay): List<Banner> {
        return banners
            .filter { banner ->
                val now = System.currentTimeMillis()
                // The time range is inclusive at both ends: a banner with startsAt 1000 and endsIt
                // 2000 shows at now = 1000 and at now = 2000, and a higher sort value comes first.
                display in banner.displays && now in banner.startsAt..banner.endsIt
            }
            .sortedByDescending { banner ->
                banner.sort
            }
    }

    override fun getBannersLiveData(display: BannerDisplay): LiveData<Resource<List<Banner>>> {
        return when (display) {
            BannerDisplay.LINE -> lineBannersLiveData
            BannerDisplay.LIVE -> liveBannersLiveData
            BannerDisplay.PROMO -> promoBannersLiveData
        }
    }

    override fun refreshPromotions() {
        launch {
            // The loading post sits inside runCatching, so an exception there also takes the
            // failure path, and that path posts an error together with the previously stored
            // banners.
            runCatching {
                sendBannersLoading()
                val adminApi = adminApiProvider.providerAdminApi()
                adminApi.getBanners(
                    bundleId = "com.welteza.app.kz",
                    langId = olimpAppEnvironment.getLanguageId(),
                    appVersion = "2.13"
                )
            }.onSuccess { response ->
                banners = mapper.mapBannersFromResponse(response)
                sendBannersSuccess()
            }.onFailure { throwable ->
                throwable.printStackTrace()
                sendBannersError(throwable)
            }
        }
    }

    private fun sendBannersLoading() {
        lineBannersLiveData.postValue(Resource.loading(getBanners(BannerDisplay.LINE)))
        liveBannersLiveData.postValue(Resource.loading(getBanners(BannerDisplay.LIVE)))
        promoBannersLiveData.postValue(Resource.loading(getBanners(BannerDisplay.PROMO)))
    }

    private fun sendBannersError(throwable: Throwable) {
        lineBannersLiveData.postValue(Resource.error(throwable, getBanners(BannerDisplay.LINE)))
        liveBannersLiveData.postValue(Resource.error(throwable, getBanners(BannerDisplay.LIVE)))
        promoBannersLiveData.postValue(Resource.error(throwable, getBanners(BannerDisplay.PROMO)))
    }

    private fun sendBannersSuccess() {
        lineBannersLiveData.postValue(Resource.success(getBanners(BannerDisplay.LINE)))
        liveBannersLiveData.postValue(Resource.success(getBanners(BannerDisplay.LIVE)))
        promoBannersLiveData.postValue(Resource.success(getBanners(BannerDisplay.PROMO)))
    }

}
