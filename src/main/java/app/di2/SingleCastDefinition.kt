/*
 * Builds no new object: it hands out the existing PaymentRepository binding, typed as
 * PaymentMapper.
 */
package app.di2

import app.coupon.wager.PaymentRepository
import app.mapping2.PaymentMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The returned object's lifetime follows the PaymentRepository definition, because the result is
 * whatever that binding returns.
 */
internal object SingleCastDefinition : Function2<Scope, ParametersHolder, PaymentMapper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PaymentMapper {
        // Exposes the registered repository under its mapper interface
        return scope.get<PaymentRepository>()
    }
}
