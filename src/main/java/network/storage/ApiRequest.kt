package network.storage

/**
 * Base of the API implementations: executeRequest runs a call under a fresh request id and
 * records any error in the HTTP data storage under that id.
 */
abstract class ApiRequest(httpDataStorage: HttpDataStorage) : SimpleApi(httpDataStorage) {

    suspend fun <T> executeRequest(block: suspend (String) -> T): T = makeSimpleRequest(block)
}
