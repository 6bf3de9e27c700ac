package app.events

import com.welteza.app.uiCore.SingleLiveEvent

/**
 * One-shot events a view model sends to its screen; each is delivered once.
 */
class EventStream : SingleLiveEvent<Any>()
