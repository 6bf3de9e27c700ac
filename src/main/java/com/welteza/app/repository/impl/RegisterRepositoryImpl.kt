/*
 * Registers an account by phone. It normalises the inputs, calls the register API and wraps the
 * reply in a RegisterModel. Only the phone and promo code are changed before sending, and the
 * currency code is looked up locally from the id.
 */
package com.welteza.app.repository.impl

import com.welteza.app.model.RegisterModel
import com.welteza.app.model.currencyById
import com.welteza.app.network.NetworkScopeV1Provider
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.repository.RegisterRepository
import com.welteza.app.util.addToBeginIfDoesNotExist
import com.welteza.app.util.get
import com.welteza.app.util.removeFromBeginIfCan

class RegisterRepositoryImpl(
    private val remoteSettingsGetter: RemoteSettingsGetter,
    private val networkScopeV1Provider: NetworkScopeV1Provider
) : RegisterRepository {

    override suspend fun register(
        phone: String,
        email: String?,
        promoCode: String?,
        currencyId: Int
    ): RegisterModel {
        // A null or blank promo code is sent as null and skips collatePromoCode from the remote
        // settings.
        val actualPromoCode = if (promoCode.isNullOrBlank()) {
            null
        } else {
            remoteSettingsGetter.registerSettings.collatePromoCode(promoCode)
        }

        // The phone "+7700" is sent as "7700", but the model gets "+7700", built from the caller's
        // phone rather than the server's.
        return networkScopeV1Provider.provideNetworkScopeV1().registerApi.register(
            phone = phone.removeFromBeginIfCan("+"),
            email = email,
            currencyId = currencyId,
            promoCode =  actualPromoCode
        ).response.run { RegisterModel(phone.addToBeginIfDoesNotExist("+"), login.get(), currencyById(currencyId).code) }
    }
}
