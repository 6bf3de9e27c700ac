/*
 * Holds one HeaderInfoPViewStateImpl built from the initial content, publishes it once at
 * creation, and publishes it again only when newMatchTabContent returns true.
 */
package com.welteza.app.ui.welnoRix.pageFragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welteza.app.model.MatchTabContent
import com.welteza.app.uiCore.BaseViewModel

class HeaderInfoPViewModel(
    matchTabContent: MatchTabContent?,
) : BaseViewModel() {

    private val viewStateImpl = HeaderInfoPViewStateImpl(matchTabContent)

    private val _viewState = MutableLiveData<HeaderInfoPViewState>()
    val viewState: LiveData<HeaderInfoPViewState> = _viewState

    init {
        notifyViewState()
    }

    fun newMatchTabContent(matchTabContent: MatchTabContent) {
        if (viewStateImpl.newMatchTabContent(matchTabContent)) {
            notifyViewState()
        }
    }

    private fun notifyViewState() {
        // postValue delivers on the main thread. The same viewStateImpl instance is posted every
        // time, so observers receive the updated object rather than a copy.
        _viewState.postValue(viewStateImpl)
    }
}
