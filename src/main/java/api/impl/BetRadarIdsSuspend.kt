/*
 * Asks the timeline service for a receiver's ids; forceRefresh is sent as the live flag, and null
 * ids become an empty list.
 */
package api.impl

import api.request.LiveRequest

suspend fun TimelineApiImpl.getBetRadarIds(receiver: String, forceRefresh: Boolean): List<Long> {
  return timelineRetrofitApi.getTimelineIds(LiveRequest(live = forceRefresh, platform = clientToken), receiver).ids ?: emptyList()
}
