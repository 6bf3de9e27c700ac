/*
 * Maps protocol codes to names, and in executeWithClass null-checks the scope and holder under
 * caller-given names before handing the definition, the class's KClass and the qualifier to the
 * scope.
 */
package app.security

import kotlin.jvm.internal.Intrinsics
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object SecurityUtils {
    fun protocolName(protocol: Int): String {
        // Any code but 1 or 2 yields the text "null", not a null reference.
        return when (protocol) {
            1 -> "TLS"
            2 -> "PLAINTEXT"
            else -> "null"
        }
    }

    fun executeWithClass(
        scope: Scope,
        scopeName: String,
        holder: ParametersHolder,
        holderName: String,
        clazz: Class<*>,
        definition: () -> Any?,
        qualifier: aa0.a_2?
    ): Any? {
        Intrinsics.checkNotNullParameter(scope, scopeName)
        Intrinsics.checkNotNullParameter(holder, holderName)
        return scope.b(
            definition,
            clazz.kotlin, qualifier)
    }
}
