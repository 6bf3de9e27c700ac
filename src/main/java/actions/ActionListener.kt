package actions

/**
 * Takes the actions of the error views and dialogs it hosts. Implement handleAction (or
 * onAction, which the views call and which goes to handleAction); an action it does not handle
 * itself goes on with ActionDispatcher.dispatch to the fragment or activity above it.
 */
interface ActionListener {

    fun handleAction(action: Action) = Unit

    fun onAction(action: Action) = handleAction(action)
}
