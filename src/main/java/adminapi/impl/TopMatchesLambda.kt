package adminapi.impl

import app.api.LinesResponse

/**
 * Fetches lines from the owner's base path with path appended as is, passing the hash through and
 * ignoring the Unit argument.
 */
class TopMatchesLambda constructor(
    val owner: MainApiImpl, val path: String
) {
    suspend operator fun invoke(value: Unit, _hash: String): LinesResponse =
        owner.mainApi.fetchMainByUrl(owner.basePath + path, _hash)
}
