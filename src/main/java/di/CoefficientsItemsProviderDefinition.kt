package di

import app.ui.coefficients.DefaultCoefficientsItemsProvider

/**
 * Creates a new instance per call; it takes nothing from scope or params.
 */
object CoefficientsItemsProviderDefinition : (ca0.a_2, z90.a_2) -> DefaultCoefficientsItemsProvider {
    override fun invoke(scope: ca0.a_2, params: z90.a_2): DefaultCoefficientsItemsProvider {
        return DefaultCoefficientsItemsProvider()
    }
}
