/*
 * Passes on the reload event from CyberGamesEventHolder, which the fragment observes to reload its
 * page.
 */
package com.welteza.app.ui.cyberGamesFlow

import androidx.lifecycle.LiveData
import com.welteza.app.model.Event
import com.welteza.app.other.CyberGamesEventHolder
import com.welteza.app.uiCore.BaseViewModel

class CyberGamesViewModel(cyberGamesEventHolder: CyberGamesEventHolder) : BaseViewModel() {
    val reloadCyberGamesPageEvent: LiveData<Event> = cyberGamesEventHolder.getReloadCyberGamesPageEvent()
}
