/*
 * Bundles a session's custom fields with the visitor's optional name and email, compared by value.
 * Map equality ignores entry order, so equal fields in a different order still match.
 */
package com.welteza.app.model.livechat

class LCSessionFields(
    val fields: Map<String, String>, // maybe is empty
    val visitorName: String?,
    val visitorEmail: String?,
) {

    override fun toString(): String {
        return "LCSessionFields(fields=$fields, visitorName=$visitorName, visitorEmail=$visitorEmail)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LCSessionFields) return false
        if (fields != other.fields) return false
        if (visitorName != other.visitorName) return false
        if (visitorEmail != other.visitorEmail) return false
        return true
    }

    /**
     * A null name or email contributes 0, in step with equals treating two nulls as equal.
     */
    override fun hashCode(): Int {
        var result = fields.hashCode()
        result = 31 * result + (visitorName?.hashCode() ?: 0)
        result = 31 * result + (visitorEmail?.hashCode() ?: 0)
        return result
    }
}
