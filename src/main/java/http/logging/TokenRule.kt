package http.logging

/**
 * A JSON field written with spaces around the colon, which JsonFieldRule leaves alone:
 * "pwd" : "abc" becomes "pwd":"filtered".
 */
class TokenRule(key: String) : SensitiveDataFilter.FilterRule {
    private val regex = """"${Regex.escape(key)}"\s+:\s*"[^"]*"|"${Regex.escape(key)}":\s+"[^"]*"""".toRegex(RegexOption.IGNORE_CASE)
    override fun replacementFor(jsonKey: String): String = "$jsonKey:\"filtered\""
    override fun pattern(): Regex = regex
}
