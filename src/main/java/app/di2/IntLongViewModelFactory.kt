/*
 * Koin definition that builds a TimelineViewModel from two injection parameters, which it forwards
 * to the TimelineRepositoryImpl lookup, plus a TimelineItemsFactoryImpl taken from the scope.
 */
package app.di2

import app.ellabex.TimelineViewModel
import app.repository.impl.TimelineRepositoryImpl
import app.timeline.TimelineItemsFactoryImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object IntLongViewModelFactory : Lambda<TimelineViewModel>(2),
    Function2<Scope, ParametersHolder, TimelineViewModel> {
    override fun invoke(scope: Scope, p1: ParametersHolder): TimelineViewModel {
        return TimelineViewModel(
            // The repository receives the same int and long parameters the view model was created with.
            scope.get<TimelineRepositoryImpl>(
                parameters = ParamsProvider(p1.component1<Int>(), p1.component2<Long>())
            ),
            scope.get<TimelineItemsFactoryImpl>()
        )
    }
}
