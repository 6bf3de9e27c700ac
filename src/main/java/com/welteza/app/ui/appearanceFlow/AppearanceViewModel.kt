/*
 * Lets the appearance screen change theme, type set and navigation style, writing each choice
 * through AppearanceViewStateImpl into the stored UI settings and then republishing the state.
 * viewState always carries the same object, whose checks read the settings live, so observers
 * simply re-read it on each post. A navigation style change also fires an event to open the main
 * activity.
 */
package com.welteza.app.ui.appearanceFlow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welteza.app.model.Event
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.forUISettings.UINavigationStyle
import com.welteza.app.model.forUISettings.UITheme
import com.welteza.app.model.forUISettings.UITypeSet
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.uiCore.LiveEvent

class AppearanceViewModel(olimpAppEnvironment: OlimpAppEnvironment) : BaseViewModel() {

    // navigation

    private val _openMainActivityEvent = LiveEvent<Event>()
    val openMainActivityEvent: LiveData<Event> = _openMainActivityEvent

    // main

    private val viewStateImpl = AppearanceViewStateImpl(olimpAppEnvironment)

    private val _viewState = MutableLiveData<AppearanceViewState>()
    val viewState: LiveData<AppearanceViewState> = _viewState

    /**
     * Posts the current settings right away so an observer gets a state before any change is made.
     */
    init {
        notifyViewState()
    }

    /**
     * Returns false and posts nothing when the theme is unchanged; for example LIGHT to LIGHT
     * gives false, LIGHT to DARK writes, posts and gives true.
     */
    fun newUITheme(theme: UITheme): Boolean {
        if (viewStateImpl.getUITheme() == theme) return false

        viewStateImpl.newUITheme(theme)
        notifyViewState()
        return true
    }

    fun newUITypeSet(set: UITypeSet) {
        if (viewStateImpl.getUITypeSet() == set) return

        viewStateImpl.newUITypeSet(set)
        notifyViewState()
    }

    fun newUINavigationStyle(style: UINavigationStyle) {
        if (viewStateImpl.getUINavigationStyle() == style) return

        viewStateImpl.newUINavigationStyle(style)
        notifyViewState()

        // Sent only after a real style change, since an unchanged style returns earlier.
        _openMainActivityEvent.postValue(Event)
    }

    private fun notifyViewState() {
        // postValue can be called from any thread; if several posts come before delivery, only the
        // last reaches observers, which is harmless because every post carries the same object.
        _viewState.postValue(viewStateImpl)
    }
}
