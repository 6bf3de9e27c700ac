package com.welteza.app.model

import android.net.Uri
import app.common.util.parseUri
import java.io.Serializable

class Link(
    val type: Type,
    val title: String?,
    val valueString: String,
) : Serializable {
    enum class Type {
        DEEP_LINK, WEB_VIEW, EXTERNAL
    }

    /**
     * Parsed on each read and not stored, as a Uri is not Serializable. It is null when parseUri
     * yields no Uri.
     */
    val valueUri: Uri? get() = valueString.parseUri()

    /**
     * valueUri is left out of equality and hashCode because it derives from valueString.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Link) return false

        if (type != other.type) return false
        if (title != other.title) return false
        if (valueString != other.valueString) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + valueString.hashCode()
        return result
    }

    override fun toString(): String {
        return "Link(type=$type, title=$title, valueString=$valueString)"
    }


}
