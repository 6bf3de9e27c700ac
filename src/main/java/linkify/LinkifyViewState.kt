package linkify

/** The two sample texts of the test screen: plain text, and HTML to be parsed before linkifying. */
data class LinkifyViewState(
    val roundedTitle: CharSequence,
    val formattedTitle: CharSequence,
)
