/*
 * Singleton exception for a bet missing from the basket after an apparently successful add.
 */
package com.welteza.app.model.exception

object AddToBasketFailedException :
    Exception("Adding a bet to the basket: the response is 200 OK (HTTP level) and errorCode = 0 (Response body level), but the basket does not contain the desired bet")
