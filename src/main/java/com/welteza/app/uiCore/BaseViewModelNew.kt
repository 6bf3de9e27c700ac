/*
 * Adds a navigation-command event to BaseViewModel. sendNavCmd posts each command to
 * navCmdLiveData observers and may be called from any thread.
 */
package com.welteza.app.uiCore

import androidx.lifecycle.LiveData
import com.welteza.app.model.navCmd.NavCmd

abstract class BaseViewModelNew : BaseViewModel() {

    private val _navCmdLiveData = LiveEvent<NavCmd>()
    val navCmdLiveData: LiveData<NavCmd> get() = _navCmdLiveData

    fun sendNavCmd(navCmd: NavCmd) {
        _navCmdLiveData.postValue(navCmd)
    }
}
