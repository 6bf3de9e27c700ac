/*
 * Masks the string value of one JSON key, matched ignoring case, as "filtered".
 */
package http.logging

class JsonFieldRule(key: String) : SensitiveDataFilter.FilterRule {
    private val regex = """"$key":"[^"]*"""".toRegex(RegexOption.IGNORE_CASE)
    override fun replacementFor(jsonKey: String): String = "$jsonKey:\"filtered\""
    override fun pattern(): Regex = regex
}
