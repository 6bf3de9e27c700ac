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
        timeShift = api.retryCount,
        langId = api.retryLimit,
        anyHandicap = api.toModeCode(isLive),
        // Each bet is sent as a triple of strings, the live flag encoded as 1 or 0
        coefsIds = bets.joinToString(separator = ",", prefix = "[", postfix = "]") {
            // Locale.US keeps output independent of the device locale. For example, value "7",
            // valueBd 1.5 and live give ["7","1.5","1"]; an empty list gives [].
            String.format(Locale.US, "[\"%s\",\"%s\",\"%d\"]", it.value, it.valueBd.toPlainString(), if (it.isLive) 1 else 0)
        },
        platform = api.clientToken
    )
}
