/*
 * Match tab content as Resource LiveData, with non-suspending calls to start and stop refreshing,
 * reload and kill.
 */
package com.welteza.app.repository

import androidx.lifecycle.LiveData
import com.welteza.app.model.MatchTabContent
import com.welteza.app.model.Resource

interface MatchTabRepository {

    val matchTabContentLiveData: LiveData<Resource<MatchTabContent>>

    fun startRefreshing()
    fun stopRefreshing()
    fun reload()
    fun kill()
}
