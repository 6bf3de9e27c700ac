/*
 * Holds one shared full-data state, the winners table plus the user's tickets, and fetches it in
 * coroutines on the IO dispatcher, once at construction and again on each refresh. A fetch moves
 * the state through LOADING or REFRESHING, then to SUCCESS or ERROR, and each step is posted to a
 * LiveData for observers. Week selection and the week getters read the current SUCCESS state and
 * use fallbacks otherwise. The ticket count is posted on its own, and it is set to zero when the
 * observed user state turns to not logged.
 */
package com.welteza.app.repository.impl

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welteza.app.mapper.EuroDriveMapper
import com.welteza.app.model.FullData
import com.welteza.app.model.FullDataRequestState
import com.welteza.app.model.FullDataRequestType
import com.welteza.app.model.MyTicket
import com.welteza.app.model.NonNullObserver
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.UserState
import com.welteza.app.model.Week
import com.welteza.app.repository.EuroDriveRepository
import com.work.api_common.exceptions.NotAuthException
import com.work.api_v2.api.EuroDriveApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class EuroDriveRepositoryImpl(
    private val mapper: EuroDriveMapper,
    private val euroDriveApi: EuroDriveApi,
    private val olimpAppEnvironment: OlimpAppEnvironment,
) : EuroDriveRepository, CoroutineScope {
    /**
     * Handle of the fetch in flight, checked so that a new refresh is dropped while one is still
     * active.
     */
    private var currentFullDataRequest: Job? = null
    /**
     * Starts as null so the first user state counts as a change, whether logged or not.
     */
    private var isLogged: Boolean? = null

    /**
     * Remembers the last week chosen on a SUCCESS state, so selectedWeek still returns it while a
     * refresh runs and the mapper can keep it selected.
     */
    private var lastSelectedWeek: Week? = null

    /**
     * Getters read this field directly, while winnersTableLD only receives posted copies of it, so
     * getters see a change before observers are notified.
     */
    private var fullDataRequestState: FullDataRequestState = FullDataRequestState.LOADING
    private val winnersTableLD = MutableLiveData<FullDataRequestState>()

    private val userStateObserver = object : NonNullObserver<UserState>() {
        override fun onChangedNonNull(value: UserState) {
            val nextIsLogged = when (value) {
                is UserState.Logged -> true
                is UserState.NotLogged -> false
            }
            // Acts only on transitions. For example, a first NotLogged after null posts 0, and a
            // repeated NotLogged posts nothing. Logging in posts nothing here, and the count
            // changes only on the next successful fetch.
            if (isLogged != nextIsLogged) {
                isLogged = nextIsLogged
                if (!nextIsLogged) {
                    _ticketsCount.postValue(0)
                }
            }
        }
    }

    private val _ticketsCount = MutableLiveData<Int>()
    override val ticketsCount: LiveData<Int>
        get() = _ticketsCount

    /**
     * Placeholder week returned while no SUCCESS state exists.
     */
    private val mockWeek: Week by lazy { Week(0, 0) }

    // Must be initialized before init block launches the first request
    override val coroutineContext: CoroutineContext = Dispatchers.IO + Job()

    init {
        // observeForever needs no lifecycle owner, so this observer gets every user state change
        // for as long as it stays registered.
        olimpAppEnvironment.userStateLiveData().observeForever(userStateObserver)

        // The first fetch uses the LOADING type, so observers see LOADING rather than REFRESHING.
        loadFullData()
    }

    override fun refreshFullData() {
        refreshFullDataAsync(FullDataRequestType.REFRESHING)
    }

    override val fullDataLiveData: LiveData<FullDataRequestState> get() {
        return winnersTableLD
    }

    override fun setSelectedWeek(selectedWeek: Week) {
        // Selection is ignored unless data has loaded successfully, and also when the week is not
        // among the loaded weeks. In both cases lastSelectedWeek stays unchanged.
        when (val requestState = fullDataRequestState) {
            is FullDataRequestState.SUCCESS -> {
                val weekWithWinnerTable =
                    requestState.winnersTable.weekWithWinners.find { it.week == selectedWeek }

                if (weekWithWinnerTable != null) {
                    val winnersTable =
                        requestState.winnersTable.copy(selectedWeekWithWinners = weekWithWinnerTable)

                    lastSelectedWeek = weekWithWinnerTable.week
                    // Builds a new SUCCESS state with the chosen week, keeping the same tickets.
                    // makeSuccess also posts the ticket count again, with the same size.
                    makeSuccess(
                        FullData(
                            winnersTable = winnersTable,
                            allTickets = requestState.allTickets
                        )
                    )
                    notifyWinnerTableObservers()
                }
            }
            else -> Unit
        }
    }

    override val selectedWeek: Week get() {
        return when (val requestState = fullDataRequestState) {
            is FullDataRequestState.SUCCESS -> {
                requestState.winnersTable.selectedWeekWithWinners.week
            }
            else -> {
                // Before any selection succeeds, this falls back to Week(0, 0).
                lastSelectedWeek ?: mockWeek
            }
        }
    }

    override val currentWeek: Week get() {
        return when (val requestState = fullDataRequestState) {
            is FullDataRequestState.SUCCESS -> {
                requestState.winnersTable.currentWeekWithWinners.week
            }
            else -> {
                mockWeek
            }
        }
    }

    override val weeks: List<Week> get() {
        return when (val requestState = fullDataRequestState) {
            is FullDataRequestState.SUCCESS -> {
                requestState.winnersTable.weekWithWinners.map { it.week }
            }
            else -> {
                emptyList()
            }
        }
    }

    override suspend fun searchMyTickets(query: String): List<MyTicket> {
        // A missing user and a user without a session both end in NotAuthException. The cached
        // state is not touched here.
        val user = olimpAppEnvironment.user() ?: throw NotAuthException
        return when (val session = user.session) {
            null -> {
                throw NotAuthException
            }
            else -> {
                val searchResultDtoList = euroDriveApi.searchMyCoupons(
                    "KZ",
                    session,
                    query
                )
                mapper.mapFromMyCouponsResponseSearch(searchResultDtoList)
            }
        }
    }

    private fun loadFullData() {
        refreshFullDataAsync(FullDataRequestType.LOADING)
    }

    private fun refreshFullDataAsync(fullDataRequestType: FullDataRequestType) {
        // A refresh asked for while a fetch is active is dropped, not queued, so the cancel below
        // only ever meets a finished job.
        if (currentFullDataRequest?.isActive == true) {
            return
        }
        currentFullDataRequest?.cancel()
        currentFullDataRequest = null
        currentFullDataRequest = launch {
            runCatching {
                refreshFullDataSync(fullDataRequestType)
            }
        }
    }

    private suspend fun refreshFullDataSync(fullDataRequestType: FullDataRequestType) {
        runCatching {
            when (fullDataRequestType) {
                FullDataRequestType.LOADING -> {
                    makeLoading()
                }
                FullDataRequestType.REFRESHING -> {
                    makeRefreshing()
                }
                else -> {
                    // no-op
                }
            }
            notifyWinnerTableObservers()
            // Gives observers a short 200 ms window to show the loading or refreshing state before
            // the network calls start.
            delay(200)

            // Its result feeds onSuccess. Any exception thrown by the API or the mapper goes to
            // onFailure and becomes ERROR.
            getFullData()
        }.onSuccess { fullData ->
            makeSuccess(fullData)
            notifyWinnerTableObservers()
        }.onFailure { exception ->
            makeError(exception)
            notifyWinnerTableObservers()
        }
    }

    private suspend fun getFullData(): FullData {
        val session = olimpAppEnvironment.user()?.session
        val languageId = olimpAppEnvironment.getLanguageId()

        // Winners are fetched whether or not a session exists, and tickets are only added when one
        // does.
        val winnersResponse = euroDriveApi.getWinners(
            "KZ",
            languageId
        )
        return when (session) {
            null -> {
                // Read after the LOADING or REFRESHING switch, so this is lastSelectedWeek or
                // mockWeek, and the mapper gets the week to keep selected.
                val selectedWeek = this.selectedWeek
                mapper.mapFullData(
                    null,
                    winnersResponse,
                    selectedWeek
                )
            }
            else -> {
                // Fetches the count first and passes it as the size of page 1, so every coupon
                // comes back in one call. For example, a count of 7 asks for page 1 with 7 items.
                val count = euroDriveApi.getMyCouponsCount(
                    "KZ",
                    session,
                    null,
                    null
                )
                val myCoupons = euroDriveApi.getMyCoupons(
                    "KZ",
                    session,
                    1,
                    count
                )
                val selectedWeek = this.selectedWeek
                mapper.mapFullData(myCoupons, winnersResponse, selectedWeek)
            }
        }
    }

    private fun makeSuccess(fullData: FullData) {
        fullDataRequestState =
            FullDataRequestState.SUCCESS(
                fullData.winnersTable,
                fullData.allTickets
            )

        // Uses postValue because this runs on an IO thread. For example, 3 tickets post 3.
        _ticketsCount.postValue(fullData.allTickets.size)
    }

    private fun makeLoading() {
        fullDataRequestState = FullDataRequestState.LOADING
    }

    private fun makeRefreshing() {
        fullDataRequestState = FullDataRequestState.REFRESHING
    }

    private fun makeError(throwable: Throwable) {
        fullDataRequestState = FullDataRequestState.ERROR(throwable)
    }

    private fun notifyWinnerTableObservers() {
        // postValue may merge posts made in quick succession, so observers can miss an
        // intermediate state and see only the latest one.
        winnersTableLD.postValue(fullDataRequestState)
    }
}
