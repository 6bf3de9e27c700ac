package com.welteza.app.repository

import androidx.lifecycle.LiveData
import com.welteza.app.model.Resource
import com.welteza.app.model.Sport

// Repository that exposes a sports list
interface SportsRepository {

    /**
     * Wrapped in Resource, so observers get status along with the list.
     */
    val sportsLiveData: LiveData<Resource<List<Sport>>>
}
