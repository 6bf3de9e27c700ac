/*
 * Fetches the main hash with the owner's timeout and base URL, returning the sections string, or
 * null when it is missing or blank.
 */
package adminapi.impl

class MainHashLambda constructor(
    val owner: MainApiImpl
) {
    suspend operator fun invoke(value: Unit, _hash: String): String? = owner.mainApi.getMainHash(
        owner.provider.timeoutMs,
        owner.baseUrl,
        _hash
    ).sections?.takeIf { it.isNotBlank() }
}
