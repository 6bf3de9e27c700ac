/*
 * Koin definition that constructs a DefaultListItemMapper with no arguments, ignoring both the
 * scope and the injection parameters; each call yields a fresh instance.
 */
package app.di2

import list.background.DefaultListItemMapper
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object NoDependencyFactory : Lambda<DefaultListItemMapper>(2),
    Function2<Scope, ParametersHolder, DefaultListItemMapper> {
    override fun invoke(scope: Scope, p1: ParametersHolder): DefaultListItemMapper {
        return DefaultListItemMapper()
    }
}
