package http.logging

/**
 * A form field "key=value" in a url-encoded body, at its start or after '&'.
 */
class FormRule(key: String) : SensitiveDataFilter.FilterRule {
    private val regex = """(?<![^&\s])${Regex.escape(key)}=[^&\s]*""".toRegex(RegexOption.IGNORE_CASE)
    override fun replacementFor(jsonKey: String): String = "$jsonKey=filtered"
    override fun pattern(): Regex = regex
}
