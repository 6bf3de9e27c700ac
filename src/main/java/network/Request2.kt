package network

/**
 * Immutable request record with a Long timestamp and string-to-string parameters.
 */
class Request2(val name: String, val timestamp: Long, val parameters: Map<String, String>)
