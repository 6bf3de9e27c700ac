/*
 * Passes navigation commands to observers through a SingleActiveLiveEvent; postValue lets
 * sendNavCmd be called from any thread.
 */
package com.welteza.app.other.impl

import androidx.lifecycle.LiveData

import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.other.NavCmdPipeline
import com.welteza.app.uiCore.SingleActiveLiveEvent

class NavCmdPipelineImpl : NavCmdPipeline {

    private val _pipeline = SingleActiveLiveEvent<NavCmd>()

    override fun getPipeline(): LiveData<NavCmd> = _pipeline

    override fun sendNavCmd(navCmd: NavCmd) {
        _pipeline.postValue(navCmd)
    }
}
