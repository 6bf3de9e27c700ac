/*
 * Masks sensitive values in request URLs and in request and response bodies before HttpData prints
 * them. Each key, from the fixed list or from a record's hiddenJsonFields, becomes six FilterRule
 * instances. Every rule's pattern is applied in turn to the body, each working on the previous
 * rule's output. Headers and the other fields pass through unchanged.
 */
package http.logging

import http.logging.HttpData.Request
import http.logging.HttpData.Response

object SensitiveDataFilter {

    /**
     * Fifteen fixed keys, expanded by buildRules into ninety rules, built once when the object is
     * first used.
     */
    private val sensitiveKeys: List<FilterRule> = buildRules(
        listOf(
            "pwd", "pass", "sess", "passw", "passre", "passwr", "session", "h_app_id",
            "new_passw", "capcha_code", "capcha_token", "new_password",
            "g_hash_token", "h_hash_token", "device_token"
        )
    )

    /**
     * Matches a session parameter up to the next ampersand, so "a=1&session=abc&b=2" becomes
     * "a=1&session=filtered&b=2".
     */
    private val sessionPattern = "session=[^&]*".toRegex()

    fun filterRequest(request: Request): Request {
        val filteredUrl = request.url.replace(sessionPattern) { matchResult ->
            val split = matchResult.value.split("=")
            val key = split.firstOrNull()
            val value = split.getOrNull(1)
            if (key != null && value != null) {
                "$key=filtered"
            } else {
                matchResult.value
            }
        }

        // Rules for the record's own hiddenJsonFields are built on each call and run after the
        // fixed ones.
        val filteredBody = (sensitiveKeys + buildRules(request.hiddenJsonFields)).fold(request.body) { body, filteringEntry ->
            filteringEntry.pattern().replace(body) { matchResult ->
                val split = matchResult.value.split(":")
                val key = split.firstOrNull()
                val value = split.getOrNull(1)
                if (key != null && value != null) {
                    filteringEntry.replacementFor(key)
                } else {
                    matchResult.value
                }
            }
        }

        return request.copy(
            url = filteredUrl,
            body = filteredBody
        )
    }

    fun filterResponse(response: Response): Response {
        val filteredBody = (sensitiveKeys + buildRules(response.hiddenJsonFields)).fold(response.body) { body, filteringEntry ->
            filteringEntry.pattern().replace(body) { matchResult ->
                val split = matchResult.value.split(":")
                val key = split.firstOrNull()
                val value = split.getOrNull(1)
                if (key != null && value != null) {
                    filteringEntry.replacementFor(key)
                } else {
                    matchResult.value
                }
            }
        }

        return response.copy(body = filteredBody)
    }

    /**
     * For each key the rules are added in a fixed order: JSON, header, query, form, token, bearer.
     */
    private fun buildRules(keys: List<String>): MutableList<FilterRule> {
        return keys.flatMap { field ->
            listOf(
                JsonFieldRule(field),
                HeaderRule(field),
                QueryRule(field),
                FormRule(field),
                TokenRule(field),
                BearerRule(field)
            )
        }.toMutableList()
    }

    interface FilterRule {
        fun pattern(): Regex
        fun replacementFor(jsonKey: String): String
    }

}
