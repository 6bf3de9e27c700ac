/*
 * Keeps the signed-in user's favourite matches in memory and publishes them, with their count,
 * through LiveData. A user-state observer starts a server load on sign-in and clears the list on
 * sign-out. Loading fetches the subscriptions, then the match statuses for them, and maps both
 * into the list. Toggling a match changes the in-memory list first under a mutex, announces the
 * action, then subscribes or unsubscribes on the server, and rolls the list back if that fails.
 * Each assignment of the list is followed by notifyFavouriteMatches, and lookups read the last
 * posted value rather than the private field.
 */
package com.welteza.app.repository.impl

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welteza.app.handler.ErrorMessageHandler
import com.welteza.app.mapper.FavouritesMapper
import com.welteza.app.model.FavouriteMatch
import com.welteza.app.model.FavouriteMatchData
import com.welteza.app.model.FavouritesAction
import com.welteza.app.model.MatchTabContent
import com.welteza.app.model.MessageType
import com.welteza.app.model.NonNullObserver
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.Resource
import com.welteza.app.model.Status
import com.welteza.app.model.UserState
import com.welteza.app.model.exception.InternetConnectionException
import com.welteza.app.network.AdminApiProvider
import com.welteza.app.network.NetworkScopeV1Provider
import com.welteza.app.other.FavouritesActionSender
import com.welteza.app.other.MessagePipeline
import com.welteza.app.repository.FavouritesRepository
import com.welteza.app.util.isConnectedToInternet
import com.welteza.app.util.ptl
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class FavouritesRepositoryImpl(
    private val mapper: FavouritesMapper,
    private val context: Context,
    private val messagePipeline: MessagePipeline,
    private val adminApiProvider: AdminApiProvider,
    private val olimpAppEnvironment: OlimpAppEnvironment,
    private val errorMessageHandler: ErrorMessageHandler,
    private val networkScopeV1Provider: NetworkScopeV1Provider,
    private val favouritesActionSender: FavouritesActionSender
) : FavouritesRepository, CoroutineScope {

    /**
     * Launched coroutines run on the IO dispatcher, and each read of this property combines it
     * with a newly created Job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + Job()

    /**
     * true, если пользователь авторизовался, иначе false
     */
    private var isAuthorized: Boolean? = null

    /**
     * используется для отмены запроса
     * [loadFavouriteMatches]
     */
    private var loadFavouriteMatchesRequest: Job? = null

    /**
     * Holds the size of each posted resource's data, or 0 when the resource carries no data.
     */
    private val _favouriteMatchesCountLiveData = MutableLiveData<Int>()
    override val favouriteMatchesCountLiveData: LiveData<Int> = _favouriteMatchesCountLiveData


    /**
     * Serialises the toggle and its rollback around copying and replacing favouritesMatches, so
     * concurrent toggles apply one after another; the sign-out and load paths lock the repository
     * instance with synchronized instead.
     */
    private val favouriteMatchesBlock = Mutex()
    /**
     * Replaced as a whole rather than changed in place, so a copy taken under the lock stays as it
     * was; the toggle code keeps it sorted newest addDate first.
     */
    private var favouritesMatches: List<FavouriteMatch> = listOf()
    private val _favouriteMatchesLiveData = MutableLiveData<Resource<List<FavouriteMatch>>>()
    override val favouriteMatchesLiveData: LiveData<Resource<List<FavouriteMatch>>> =
        _favouriteMatchesLiveData

    /**
     * Acts only when the authorised flag changes. Because isAuthorized starts as null, the first
     * state always acts; Logged followed by Logged loads only once.
     */
    private val userStateObserver = object : NonNullObserver<UserState>() {
        override fun onChangedNonNull(value: UserState) {
            val newStateIsAuthorized = when (value) {
                is UserState.Logged -> true
                is UserState.NotLogged -> false
            }
            if (newStateIsAuthorized == isAuthorized) return
            isAuthorized = newStateIsAuthorized

            if (newStateIsAuthorized) {
                loadFavouriteMatches()
            } else {
                // Cancelling the pending load inside the same lock used by its success handler,
                // which rechecks isActive, stops a late result from refilling the list. Posting
                // loading with no data sets the count to 0.
                synchronized(this@FavouritesRepositoryImpl) {
                    dropLoadFavouriteMatchesRequest()
                    favouritesMatches = emptyList()
                    notifyFavouriteMatches(Resource.loading())
                }
            }
        }
    }

    init {
        // observeForever needs no lifecycle owner, so states are received from construction
        // onward, including the current value if one is already set.
        olimpAppEnvironment.userStateLiveData().observeForever(userStateObserver)
    }

    /**
     * Adds the match, replaces it when only its type differs, or removes it. The list is updated
     * locally before the server call, and the previous entry is kept for rollback.
     */
    override fun addToFavouriteOrDelete(favouriteMatch: FavouriteMatch) {
        val login = olimpAppEnvironment.user()?.login
        if (login.isNullOrBlank()) {
            return
        }

        // The connection check comes before any local change, so an offline tap leaves nothing to
        // roll back and only shows a dialog.
        if (!context.isConnectedToInternet()) {
            messagePipeline.sendMessage(
                errorMessageHandler.handleAndReport(
                    InternetConnectionException("No internet connection (by context call)")
                ),
                MessageType.DIALOG
            )
            return
        }

        launch {
            var previousFavouriteMatch: FavouriteMatch? = null
            runCatching {
                val localData = mutableListOf<FavouriteMatch>()
                // Copying the list, choosing the action and publishing the new list all happen
                // inside one lock, so the action is based on the list as it is at that moment.
                val action = favouriteMatchesBlock.withLock {
                    localData.addAll(favouritesMatches)

                run {
                    // Entries are matched by matchId only, so at most one entry per match is
                    // expected.
                    val existFavouriteMatch = localData.find { match ->
                        match.data.matchId == favouriteMatch.data.matchId
                    }
                    previousFavouriteMatch = existFavouriteMatch
                    if (existFavouriteMatch == null) {
                        localData.add(favouriteMatch)
                        if (localData.size > 1) {
                            localData.sortByDescending { it.addDate }
                        }
                        return@run FavouritesAction.Action.ADDED
                    }

                    // Same match with another type: for example, a stored entry of type A with
                    // addDate 100 and an incoming one of type B with addDate 200 becomes type B
                    // with addDate 100, and this is reported as ADDED so the server receives the
                    // new type.
                    if (favouriteMatch.type != existFavouriteMatch.type) {
                        /*
                        если пытаемся добавить матч уже существующий по типу, просто обновляем
                        информацию о нем, и оставляем ранее выставленную дату добавления
                         */
                        localData.remove(existFavouriteMatch)
                        localData.add(favouriteMatch.copy(addDate = existFavouriteMatch.addDate))
                        if (localData.size > 1) {
                            localData.sortByDescending { it.addDate }
                        }
                        return@run FavouritesAction.Action.ADDED
                    }

                    // Same match and same type means the user is toggling it off.
                    localData.remove(existFavouriteMatch)
                    if (localData.size > 1) {
                        localData.sortByDescending { it.addDate }
                    }
                    return@run FavouritesAction.Action.DELETED

                }.also {
                    favouritesMatches = localData
                    notifyFavouriteMatches(Resource.success(localData))
                }
                }
                // The action is sent before the server call, so listeners receive it even when the
                // request later fails; the rollback does not send a reverse action.
                favouritesActionSender.sendFavouritesAction(
                    FavouritesAction(
                        favouriteMatch.type, action
                    )
                )

                // ADDED subscribes with the match details; DELETED unsubscribes by login and match
                // id only.
                val adminApi = adminApiProvider.providerAdminApi()
                when (action) {
                    FavouritesAction.Action.ADDED -> {
                        adminApi.subscribeToFavourite(
                            login,
                            favouriteMatch.data.matchId,
                            favouriteMatch.data.matchName,
                            favouriteMatch.data.matchDate / 1000L,//дата в секундах
                            favouriteMatch.type.serverKey,
                            favouriteMatch.data.champName,
                            favouriteMatch.data.sportId,
                            favouriteMatch.data.team1Name,
                            favouriteMatch.data.team2Name,
                            favouriteMatch.data.betRadarId,
                            "match?id=${favouriteMatch.data.matchId}",
                        )
                    }

                    FavouritesAction.Action.DELETED -> {
                        adminApi.unsubscribeFromFavourite(login, favouriteMatch.data.matchId)
                    }
                }
            }.onSuccess {
                ptl("FavouritesRepositoryImpl.addToFavouriteOrDelete() successful")
            }.onFailure { throwable ->
                if (throwable is CancellationException) {
                    return@launch
                }

                ptl("FavouritesRepositoryImpl.addToFavouriteOrDelete() NOT successful", throwable)
                // Rollback re-reads the current list and restores the match as it was before the
                // toggle: it adds the earlier entry back if it is absent, and removes the new one
                // if it is present, putting back the earlier entry if there was one.
                val localData = mutableListOf<FavouriteMatch>()
                favouriteMatchesBlock.withLock {
                    localData.addAll(favouritesMatches)
                    val existFavouriteMatch = localData.find { match ->
                        match.data.matchId == favouriteMatch.data.matchId
                    }
                    if (existFavouriteMatch == null) {
                        localData.add(previousFavouriteMatch ?: favouriteMatch)
                        if (localData.size > 1) {

                            localData.sortByDescending { it.addDate }
                        }
                    } else {
                        localData.remove(existFavouriteMatch)
                        previousFavouriteMatch?.let { previous ->
                            localData.add(previous)
                            localData.sortByDescending { it.addDate }
                        }
                    }
                    favouritesMatches = localData
                    notifyFavouriteMatches(Resource.success(localData))
                }

                // The dialog is sent only after the list has been restored and posted.
                messagePipeline.sendMessage(
                    errorMessageHandler.handleAndReport(throwable),
                    MessageType.DIALOG
                )



            }
        }
    }

    override fun loadFavouriteMatchesIfError() {
        // Status is read from the last posted LiveData value. postValue delivers asynchronously,
        // so a value that has just been posted may not be visible yet.
        if (favouriteMatchesStatus == Status.ERROR) {
            loadFavouriteMatches()
        }
    }

    override fun loadFavouriteMatches() {
        // Cancelling the previous load first means only the latest load can post a result.
        dropLoadFavouriteMatchesRequest()
        val login = olimpAppEnvironment.user()?.login
        if (login.isNullOrBlank()) {
            return
        }

        loadFavouriteMatchesRequest = launch {
            runCatching {

                // The loading resource carries the current list, so the count and any shown
                // entries stay in place while the request runs.
                notifyFavouriteMatches(Resource.loading(favouritesMatches))

                val adminApi = adminApiProvider.providerAdminApi()

                val favouriteMatchesResponse = adminApi.getSubscriptions(login)

                // Builds pairs of (matchId, sportId). A subscription missing either id is skipped,
                // so it gets no status request.
                val matchIds = mutableListOf<Pair<Long, Int>>()
                val subscriptionData = favouriteMatchesResponse.data
                subscriptionData?.filterNotNull()?.forEach {
                    val matchId = it.matchId
                    val sportId = it.sportId
                    if (matchId != null && sportId != null) {
                        matchIds.add(Pair(matchId, sportId))
                    }
                }

                val matchApi = networkScopeV1Provider.provideNetworkScopeV1().matchApi
                val matchStatusesBundle = matchApi.getMatchStatuses(matchIds)

                // The mapper gets the whole subscription response together with the statuses
                // response.
                mapper.mapFromResponse(favouriteMatchesResponse, matchStatusesBundle.response)
            }.onSuccess {
                synchronized(this@FavouritesRepositoryImpl) {
                    // Here isActive refers to this load's own coroutine, so a load cancelled by
                    // sign-out or by a newer load throws away its result.
                    if (!isActive) return@launch
                    favouritesMatches = it
                    notifyFavouriteMatches(Resource.success(it))
                }
            }.onFailure { throwable ->
                if (throwable is CancellationException) {
                    return@launch
                }

                // On failure the list is cleared and an error is posted, which lets
                // loadFavouriteMatchesIfError retry.
                favouritesMatches = emptyList()
                notifyFavouriteMatches(Resource.error(throwable))
            }
        }
    }

    override fun getFavouriteMatch(favouriteMatchData: FavouriteMatchData): FavouriteMatch? {
        return getFavouriteMatch(favouriteMatchData.matchId)
    }

    override fun getFavouriteMatch(matchTabContent: MatchTabContent?): FavouriteMatch? {
        return getFavouriteMatch(matchTabContent?.bundle?.preferableMatch?.id)
    }

    /**
     * Reads the posted resource, not favouritesMatches. Returns null when nothing has been posted,
     * when the data is null, or when matchId is null.
     */
    private fun getFavouriteMatch(matchId: Long?): FavouriteMatch? {
        val favouriteMatches = _favouriteMatchesLiveData.value?.data ?: return null

        return favouriteMatches.find { matchId != null && it.data.matchId == matchId }
    }

    private fun dropLoadFavouriteMatchesRequest() {
        loadFavouriteMatchesRequest?.cancel()
        loadFavouriteMatchesRequest = null
    }

    /**
     * Null until the first resource is posted.
     */
    override val favouriteMatchesStatus: Status?
        get() = _favouriteMatchesLiveData.value?.status

    /**
     * 0 until the first count is posted.
     */
    override val favouriteMatchesCount: Int
        get() = favouriteMatchesCountLiveData.value ?: 0

    /**
     * Runs in the caller's coroutine. The local list is cleared only after the server call
     * returns, so if that call throws, the list stays as it was and the exception reaches the
     * caller.
     */
    override suspend fun deleteAllFavourites() {
        val login = olimpAppEnvironment.user()?.login
        if (login.isNullOrBlank()) {
            return
        }

        dropLoadFavouriteMatchesRequest()

        val adminApi = adminApiProvider.providerAdminApi()
        adminApi.deleteAllFavourites(login)
        favouritesMatches = emptyList()
        notifyFavouriteMatches(Resource.success(favouritesMatches))
    }

    /**
     * postValue allows calls from background threads. The count is posted before the resource, and
     * both come from the same resource, so they stay consistent.
     */
    private fun notifyFavouriteMatches(resource: Resource<List<FavouriteMatch>>) {
        val count = resource.data?.size ?: 0
        _favouriteMatchesCountLiveData.postValue(count)
        _favouriteMatchesLiveData.postValue(resource)
    }
}
