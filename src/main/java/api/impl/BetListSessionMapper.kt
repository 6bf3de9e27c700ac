package api.impl

import api.request.CoefsRequest
import app.api2.MarketValue
import java.util.Locale

internal class BetListSessionMapper(
    private val api: CouponApiImpl,
    private val bets: List<MarketValue>,
    private val isLive: Boolean
) : Function1<String, CoefsRequest> {

    override operator fun invoke(session: String) = CoefsRequest(
        session = session,
        retryLimit = api.retryCount,
        seek = api.retryLimit,
        mode = api.toModeCode(isLive),
        // Each bet is sent as a triple of strings, the flag encoded as 1 or 0
        bets = bets.joinToString(separator = ",", prefix = "[", postfix = "]") {
            // Locale.US keeps output independent of the device locale. For example, id 7, value
            // 1.5 and enabled give ["7","1.5","1"]; an empty list gives [].
            String.format(Locale.US, "[\"%s\",\"%s\",\"%d\"]", it.id, it.value, if (it.isEnabled) 1 else 0)
        },
        platform = api.clientToken
    )
}
