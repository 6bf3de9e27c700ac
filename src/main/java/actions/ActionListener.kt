package actions

/**
 * Takes the actions of the error views and dialogs it hosts. The views call onAction, which goes
 * to handleAction and then to onActionSelected: a listener overrides the one its screen uses. An
 * action it does not handle itself goes on with ActionDispatcher.dispatch to the fragment or
 * activity above it.
 */
interface ActionListener {

    fun onAction(action: Action) = handleAction(action)

    fun handleAction(action: Action) = onActionSelected(action)

    fun onActionSelected(action: Action) = Unit
}
