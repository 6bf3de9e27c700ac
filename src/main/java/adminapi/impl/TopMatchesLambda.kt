package adminapi.impl

class TopMatchesLambda constructor(
    val owner: MainApiImpl, val path: String
) {
    /**
     * path is joined to basePath as is, with no separator added.
     */
    suspend operator fun invoke(value: Unit, _hash: String): TopMatches? =
        owner.mainApi.fetchMainByUrl(owner.basePath + path, _hash)
}
