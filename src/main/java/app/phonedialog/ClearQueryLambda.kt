/*
 * No-argument callback that clears the search by sending an empty string to the query-change
 * handler.
 */
package app.phonedialog

private class ClearQueryLambda(
    private val onQueryChange: (String) -> Unit
) : () -> Unit {

    override fun invoke() {
        onQueryChange("")
    }

}
