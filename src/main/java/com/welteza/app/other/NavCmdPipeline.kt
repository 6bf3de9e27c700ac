/*
 * Accepts NavCmd values and exposes them through an observable LiveData pipeline.
 */
package com.welteza.app.other

import androidx.lifecycle.LiveData

import com.welteza.app.model.navCmd.NavCmd

interface NavCmdPipeline {
    fun sendNavCmd(navCmd: NavCmd)
    fun getPipeline(): LiveData<NavCmd>
}
