/*
 * Holds the plain and the HTML-formatted sample text as one immutable value.
 */
package linkify

data class TestLinkifyViewState(
    val text: CharSequence,
    val textWithHtml: CharSequence
)
