package http.logging

/**
 * A header line "key: value" (any case, any spaces after the colon) keeps its name and loses its
 * value: "Session: abc" becomes "Session: filtered".
 */
class HeaderRule(key: String) : SensitiveDataFilter.FilterRule {
    private val regex = """(?m)^${Regex.escape(key)}:[ \t]*[^\r\n]*""".toRegex(RegexOption.IGNORE_CASE)
    override fun replacementFor(jsonKey: String): String = "$jsonKey: filtered"
    override fun pattern(): Regex = regex
}
