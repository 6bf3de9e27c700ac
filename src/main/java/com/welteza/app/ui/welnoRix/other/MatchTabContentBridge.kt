/*
 * Shares match tab content as observable LiveData, with calls to replace that content or ask for
 * it to be reloaded.
 */
package com.welteza.app.ui.welnoRix.other

import androidx.lifecycle.LiveData
import com.welteza.app.model.MatchTabContent

interface MatchTabContentBridge {
    val matchTabContentLiveData: LiveData<MatchTabContent>

    fun setMatchTabContent(matchTabContent: MatchTabContent)
    fun reloadMatchTabContent()
}
