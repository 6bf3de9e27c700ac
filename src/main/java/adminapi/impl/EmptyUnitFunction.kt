package adminapi.impl

import app.util.lambda.LambdaBase

/**
 * Shared no-argument request factory whose invoke only yields Unit.
 */
object EmptyUnitFunction : LambdaBase(0), () -> Unit {

	override fun invoke() = Unit
}
