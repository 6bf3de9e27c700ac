/*
 * Exposes a timeline as a StateFlow of Resource, with a touch trigger.
 */
package app.domain.auth

import app.drive.Timeline
import com.welteza.app.model.Resource
import kotlinx.coroutines.flow.StateFlow

interface TimelineRepository {
    val timelineFlow: StateFlow<Resource<Timeline>>
    fun touch()
}

/**
 * Extension that returns the timelineFlow property.
 */
fun TimelineRepository.getTimelineFlow(): StateFlow<Resource<Timeline>> = timelineFlow
