package app.authorization.root

import app.navigation.NavigationEvent

/**
 * Обработчик результата авторизации.
 * Если [isUserAuthorized] == false, отправляет событие выхода из авторизации.
 */
class BooleanResultHandler(
    private val component: RealRootComponent,
) : (Boolean) -> Unit {

    override fun invoke(isUserAuthorized: Boolean) {
        // Only a false result navigates; an authorized user stays where they are.
        if (isUserAuthorized) return

        component.sendNavCommand(NavigationEvent.ExitAuthorization(null, null))
    }
}
