package app.report

import app.actions.AcCheckParamsProvider
import com.welteza.app.model.KoinHelper

private object AcCheckParamsGetter : () -> AcCheckParamsProvider {

    /**
     * Fetches the provider from KoinHelper on each call rather than keeping it.
     */
    override fun invoke(): AcCheckParamsProvider {
        return KoinHelper.acCheckParamsProvider
    }
}
