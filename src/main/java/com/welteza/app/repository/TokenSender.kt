/*
 * Sends or clears a token; clearing accepts a null login and currency.
 */
package com.welteza.app.repository

interface TokenSender {

    fun sendToken(login: String, currencyId: Int, phone: String, email: String)
    fun clearToken(login: String?, currencyId: Int?)
}
