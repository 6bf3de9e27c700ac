/*
 * Callback that forwards each new search text to the component's onSearchQueryChange.
 */
package app.phonedialog

private class SearchQueryChangeReference(
    private val component: PhoneDialogComponent
) : (String) -> Unit {
    override fun invoke(query: String) {
        component.onSearchQueryChange(query)
    }
}
