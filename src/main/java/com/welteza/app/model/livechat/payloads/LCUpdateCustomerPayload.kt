/*
 * Builds the update_customer socket request from the session fields: an optional name and email,
 * then a session_fields array of single-key objects. The JSON is assembled by hand, and
 * jsonEscaped is applied to every interpolated key and value.
 */
package com.welteza.app.model.livechat.payloads

import com.welteza.app.model.livechat.LCSessionFields

class LCUpdateCustomerPayload(private val sessionFields: LCSessionFields) : LCSocketPayload() {

    // Escapes a value for use inside a JSON string literal
    private fun String.jsonEscaped(): String = buildString {
        for (c in this@jsonEscaped) {
            when {
                c == '"' || c == '\\' -> append('\\').append(c)
                c < ' ' -> append(String.format("\\u%04x", c.code))
                else -> append(c)
            }
        }
    }

    private fun getSessionFields(): String {
        val builder = StringBuilder()
        val elements = sessionFields.fields.entries
        elements.forEach {
            builder.append("""{"${it.key.jsonEscaped()}":"${it.value.jsonEscaped()}"},""")
        }
        // Every entry ends with a comma, so the last comma is removed. For example, entries a=1
        // and b=2 give {"a":"1"},{"b":"2"}, and no entries give an empty string, so the array is
        // [].
        return builder.toString().removeSuffix(suffix = ",")
    }

    override fun formMessage(): String {
        // Name and email each carry their own trailing comma, so an absent one adds nothing and
        // session_fields remains a valid last member.
        val email: String = sessionFields.visitorEmail?.let {
            """"email":"${it.jsonEscaped()}","""
        } ?: ""

        val userName: String = sessionFields.visitorName?.let {
            """"name":"${it.jsonEscaped()}","""
        } ?: ""

        val fields: String = getSessionFields()

        return """
            {
                "action" : "update_customer",
                "payload" : {
                    $userName
                    $email
                    "session_fields":[$fields]
                }
            }
        """.trimIndent()
    }

}
