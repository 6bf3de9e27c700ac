/*
 * Builds the state of the tabbed winners-table screen from the repository's full-data stream and
 * from user actions, and publishes it through viewState. Each repository update goes through
 * winnersTableObserver, which rebuilds or edits the private viewStateImpl and then posts it. User
 * actions such as changing the tab or the video mode copy that same object and post again. Until
 * the first LOADING, ERROR or SUCCESS update sets viewStateImpl, copy-based actions and
 * notifyViewState do nothing. On creation the rules page is opened when storage asks for it.
 */
package com.welteza.app.ui.euroDriveFlow

import android.webkit.URLUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welteza.app.R
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.model.EuroDriveHeaderTab
import com.welteza.app.model.EuroDriveTab
import com.welteza.app.model.FullDataRequestState
import com.welteza.app.model.NonNullObserver
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.WinnersTable
import com.welteza.app.model.navCmd.WebViewNavCmd
import com.welteza.app.repository.EuroDriveRepository
import com.welteza.app.storage.EuroDriveStorage
import com.welteza.app.ui.euroDriveFlow.pageItem.EuroDriveHeaderLoading
import com.welteza.app.ui.euroDriveFlow.pageItem.EuroDriveHeaderTimer
import com.welteza.app.ui.euroDriveFlow.pageItem.EuroDriveHeaderWebView
import com.welteza.app.uiCore.BaseViewModelNew
import com.welteza.app.uiCore.listCore.FlexiblePageItem
import com.welteza.app.util.ptl

class EuroDriveTabsViewModel(
    private val storage: EuroDriveStorage,
    private val repository: EuroDriveRepository,
    private val olimpAppEnvironment: OlimpAppEnvironment
) : BaseViewModelNew() {
    private val _viewState = MutableLiveData<EuroDriveTabsViewState>()
    val viewState: LiveData<EuroDriveTabsViewState> = _viewState
    /**
     * Working copy of the state. It is null until the first LOADING, ERROR or SUCCESS update, so
     * every copy() on it below has no effect before then.
     */
    private var viewStateImpl: EuroDriveTabsViewState? = null

    val ticketsCount = repository.ticketsCount

    private val loadingPageItem = EuroDriveHeaderLoading()

    /**
     * ERROR is handled the same way as LOADING and resets the whole state. REFRESHING keeps the
     * current state and only disables week selection. Posting after every branch keeps viewState
     * in step with viewStateImpl.
     */
    private val winnersTableObserver = object : NonNullObserver<FullDataRequestState>() {
        override fun onChangedNonNull(value: FullDataRequestState) {
            when (value) {
                is FullDataRequestState.ERROR -> makeLoadingState()
                FullDataRequestState.LOADING -> makeLoadingState()
                FullDataRequestState.REFRESHING -> makeRefreshing()
                is FullDataRequestState.SUCCESS -> makeSuccessState(value.winnersTable)
            }
            notifyViewState()
        }
    }

    init {
        // observeForever is not tied to a lifecycle, so onCleared must remove this observer or the
        // repository's LiveData keeps this ViewModel reachable.
        repository.fullDataLiveData.observeForever(winnersTableObserver)

        notifyViewState()

        if (storage.isNeedShowRules()) openRules()
    }

    fun setNewCurTab(newSelectedTab: EuroDriveTab) {
        viewStateImpl = viewStateImpl?.copy(
            curTab = newSelectedTab
        )
        notifyViewState()
    }

    fun openRules() {
        val supportedLanguage = olimpAppEnvironment.getLanguage().supportedLanguage
        val rulesUrl = olimpAppEnvironment.remoteSettings().infoSettings.euroDriveSettings
            .getRulesUrl(supportedLanguage)

        // When the URL is invalid, the code only logs it and sends no navigation command.
        if (URLUtil.isValidUrl(rulesUrl)) {
            sendNavCmd(
                WebViewNavCmd(
                    title = R.string.rules.toTextWrapper(),
                    url = rulesUrl
                )
            )
        } else {
            ptl("rules url = $rulesUrl, it isn't valid")
        }
        // This is recorded even when the URL was invalid and nothing was opened.
        storage.rulesWasShown()
    }

    fun reload() {
        repository.refreshFullData()
    }

    fun makeVideoFullscreen() {
        viewStateImpl = viewStateImpl?.copy(
            headerTab = EuroDriveHeaderTab.FULLSCREEN_VIDEO
        )
        notifyViewState()
    }

    fun makeVideoForceFullscreen() {
        viewStateImpl = viewStateImpl?.copy(
            headerTab = EuroDriveHeaderTab.FULLSCREEN_VIDEO
        )
        notifyViewState()
    }

    fun makeVideo() {
        viewStateImpl = viewStateImpl?.copy(
            headerTab = EuroDriveHeaderTab.VIDEO
        )
        notifyViewState()
    }

    private fun makeSuccessState(winnerTable: WinnersTable) {
        val curState = viewStateImpl
        // Only a MY_TICKETS choice already in the state survives; any other tab, or no state at
        // all, gives WINNERS_TABLE. Because makeLoadingState sets MY_TICKETS, a success that
        // follows a loading or error update keeps MY_TICKETS.
        val curTab = if (curState?.curTab == EuroDriveTab.MY_TICKETS) {
            EuroDriveTab.MY_TICKETS
        } else {
            EuroDriveTab.WINNERS_TABLE
        }
        // Passing the previous headerTab lets fullscreen video survive a reload, unless the
        // translation start time is still in the future.
        val headerTab = getHeaderTab(winnerTable.selectedWeekWithWinners, curState?.headerTab)
        val pageItem = getPageItem(
            headerTab,
            winnerTable.selectedWeekWithWinners.week.weekNumberInYear,
            winnerTable.selectedWeekWithWinners.translationUrl,
            winnerTable.selectedWeekWithWinners.translationStartDate
        )
        // Copying keeps isTabBarVisible from the existing state; it is set explicitly only on a
        // first success with no prior state.
        if (curState != null) {
            viewStateImpl = viewStateImpl?.copy(
                weekNumber = winnerTable.selectedWeekWithWinners.week.weekNumber,
                pageItem = pageItem,
                isSubtitleVisible = true,
                isHeaderVisible = true,
                curTab = curTab,
                headerTab = headerTab,
                isWeekSelectionClickable = true
            )
        } else {
            viewStateImpl = EuroDriveTabsViewState(
                weekNumber = winnerTable.selectedWeekWithWinners.week.weekNumber,
                pageItem = pageItem,
                isSubtitleVisible = true,
                isHeaderVisible = true,
                isTabBarVisible = true,
                curTab = curTab,
                headerTab = headerTab,
                isWeekSelectionClickable = true
            )
        }
    }

    private fun makeLoadingState() {
        // Replaces the state outright, so earlier curTab and headerTab choices are lost.
        // weekNumber is 0 and week selection stays disabled until a success arrives.
        viewStateImpl = EuroDriveTabsViewState(
            weekNumber = 0,
            pageItem = EuroDriveHeaderLoading(),
            isSubtitleVisible = false,
            isHeaderVisible = true,
            isTabBarVisible = true,
            curTab = EuroDriveTab.MY_TICKETS,
            headerTab = EuroDriveHeaderTab.LOADING,
            isWeekSelectionClickable = false
        )
    }

    private fun makeRefreshing() {
        // Has no effect when no state exists yet, so a REFRESHING update before any LOADING or
        // SUCCESS posts nothing.
        viewStateImpl = viewStateImpl?.copy(
            isWeekSelectionClickable = false
        )
    }

    private fun notifyViewState() {
        viewStateImpl?.let {
            // postValue hands the value to the main thread, so this can run from any thread.
            // Several posts before delivery collapse into the last one.
            _viewState.postValue(it)
        }
    }

    private fun getPageItem(
        headerTab: EuroDriveHeaderTab,
        weekNumberInYear: Int,
        translationUrl: String,
        translationStartDate: Long
    ): FlexiblePageItem {
        // Both video modes share one web-view item. LOADING returns the single loadingPageItem
        // instance rather than a new one.
        return when (headerTab) {
            EuroDriveHeaderTab.VIDEO, EuroDriveHeaderTab.FULLSCREEN_VIDEO -> EuroDriveHeaderWebView(
                translationUrl,
                weekNumberInYear + 2L
            )
            EuroDriveHeaderTab.TIMER -> EuroDriveHeaderTimer(
                translationStartDate,
                weekNumberInYear + 3L
            )
            EuroDriveHeaderTab.LOADING -> loadingPageItem
        }
    }

    override fun onCleared() {
        super.onCleared()
        repository.fullDataLiveData.removeObserver(winnersTableObserver)
    }
}
