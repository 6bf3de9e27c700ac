/*
 * Creates a NotificationReadViewModel for one Message by combining a UserRepositoryImpl from the
 * scope with a message the caller supplies as a definition parameter.
 */
package com.welteza.app.koin

import com.welteza.app.model.Message
import com.welteza.app.repository.impl.UserRepositoryImpl
import com.welteza.app.ui.notificationReadFlow.NotificationReadViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NotificationReadViewModelDefinition: (Scope, ParametersHolder) -> NotificationReadViewModel {

    override fun invoke(
        scope: Scope,
        definitionParameters: ParametersHolder
    ): NotificationReadViewModel {
        // Destructuring takes the first parameter as a Message, so the caller must pass a Message
        // first or resolution fails.
        val (message: Message) = definitionParameters

        return NotificationReadViewModel(
            userRepository = scope.get<UserRepositoryImpl>(),
            message = message
        )
    }
}
