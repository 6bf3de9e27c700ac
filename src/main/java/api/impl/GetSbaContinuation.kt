package api.impl

internal class GetSbaContinuation(private val api: SbaApiImpl) : suspend (RequestSba, String) -> CachedEntityRange {
    override suspend fun invoke(
        request: RequestSba,
        session: String,
    ): CachedEntityRange {
        // Unlike match loading, there is no fallback here: requireValue is used, and mapping needs
        // a value.
        val cachedRange =
            api.sbaRetrofitApi.getSba(request = request, session = session).requireValue()
        return RangeMapper.mapRange(cachedRange = cachedRange)
    }
}
