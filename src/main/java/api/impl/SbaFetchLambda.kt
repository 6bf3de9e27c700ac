package api.impl

import api.request.SessionOnlyRequest
import app.mapping.mapRange
import app.utils.math.requireValue

class SbaFetchLambda(
    private val api: SbaApiImpl,
) : suspend (SessionOnlyRequest, String) -> RangeBC {
    /**
     * The response goes through requireValue before mapRange, and the locale is passed on
     * unchanged.
     */
    override suspend fun invoke(
        request: SessionOnlyRequest,
        locale: String,
    ): RangeBC =
        api.sbaRetrofitApi
            .getBonusClub(
                request,
                locale,
            ).requireValue()
            .mapRange()
}
