package api.impl

import api.request.NoCutSessionPlatform

/**
 * Positional order here is retry limit, session, platform token, unlike
 * PaymentMethodsRequestMapper.
 */
internal class FavouriteMatchesRequestMapper(private val api: FavouritesApiImpl) : (String) -> NoCutSessionPlatform by {
    NoCutSessionPlatform(api.retryLimit, it, api.clientToken)
}
