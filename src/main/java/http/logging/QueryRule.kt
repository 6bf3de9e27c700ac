package http.logging

/**
 * A query parameter "key=value" inside a URL written in the body, up to the next '&', quote or
 * space.
 */
class QueryRule(key: String) : SensitiveDataFilter.FilterRule {
    private val regex = """[?&]${Regex.escape(key)}=[^&"\s]*""".toRegex(RegexOption.IGNORE_CASE)
    override fun replacementFor(jsonKey: String): String = "$jsonKey=filtered"
    override fun pattern(): Regex = regex
}
