/*
 * Wraps a LanguageTag so that equality, hashing and text form all use its tag string.
 */
package app.locale2

class LocaleItem(val tag: LanguageTag) {

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is LocaleItem) return false
        if (this === other) return true

        // Two items holding different tag objects but the same tag string compare equal.
        return tag.languageTag() == other.tag.languageTag()
    }

    override fun hashCode(): Int {
        return tag.languageTag().hashCode()
    }

    override fun toString(): String {
        return tag.languageTag()
    }
}
