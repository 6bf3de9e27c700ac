/*
 * Builds a NotificationsViewModel with a notifications content mapper and with both userRepository
 * and userRefresher looked up as UserRepositoryImpl. Definition parameters are not used.
 */
package com.welteza.app.koin

import com.welteza.app.repository.impl.UserRepositoryImpl
import com.welteza.app.ui.balanceFlow.notifications.NotificationsViewModel
import com.welteza.app.ui.balanceFlow.notifications.mapper.NotificationsContentMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NotificationsViewModelDefinition : (Scope, ParametersHolder) -> NotificationsViewModel {

    override fun invoke(
        it: Scope,
        p: ParametersHolder
    ) = NotificationsViewModel(
        userRepository = it.get<UserRepositoryImpl>(),
        userRefresher = it.get<UserRepositoryImpl>(),
        mapper = it.get<NotificationsContentMapperImpl>(),
    )
}
