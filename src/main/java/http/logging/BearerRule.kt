package http.logging

/**
 * A header carrying a bearer token, "key: Bearer xyz", keeps the scheme and loses the token:
 * it becomes "key: Bearer filtered".
 */
class BearerRule(key: String) : SensitiveDataFilter.FilterRule {
    private val regex = """${Regex.escape(key)}:\s*Bearer\s+[^\s"]+""".toRegex(RegexOption.IGNORE_CASE)
    override fun replacementFor(jsonKey: String): String = "$jsonKey: Bearer filtered"
    override fun pattern(): Regex = regex
}
