package app.di2

import app.elvaLio.ElvaLioBundle
import kotlin.jvm.functions.Function0
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class ParameterListProvider(
    private val args: ElvaLioBundle
) : Function0<ParametersHolder> {

    /**
     * Position is the contract here: the match id is parameter one and isLive is parameter two.
     */
    override fun invoke(): ParametersHolder = parametersOf(
        args.matchVideoInfo.matchId,
        args.isLive
    )
}
