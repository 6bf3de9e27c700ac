/*
 * Selector that pulls the search query string out of a dialog state.
 */
package app.phonedialog

private object QueryTextSelector : (PhoneDialogState) -> String {
    override fun invoke(state: PhoneDialogState): String {
        return state.searchQuery
    }
}
