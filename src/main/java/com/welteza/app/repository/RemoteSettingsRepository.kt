/*
 * Remote settings status as LiveData of Resource<Event>, refreshed by a call returning nothing.
 */
package com.welteza.app.repository

import androidx.lifecycle.LiveData
import com.welteza.app.model.Event
import com.welteza.app.model.Resource

interface RemoteSettingsRepository {

    val remoteConfigStatus: LiveData<Resource<Event>>

    fun refreshRemoteSettings()
}
