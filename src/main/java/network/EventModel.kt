package network

/**
 * Immutable request record with a Long timestamp and string-to-string parameters.
 */
class EventModel(val name: String, val timestamp: Long, val parameters: Map<String, String>)
