/*
 * Timeline as Resource LiveData, with non-suspending reload and kill calls.
 */
package com.welteza.app.repository

import androidx.lifecycle.LiveData
import com.welteza.app.model.Resource
import com.welteza.app.model.Timeline

interface TimelineRepository {

    val timelineLiveData: LiveData<Resource<Timeline>>

    fun reload()
    fun kill()
}
