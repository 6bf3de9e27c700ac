package app.ui.emergency

/**
 * Joins the parts of a label in their order, with nothing between them: concat(" ", text) puts
 * text after a space.
 */
object EmergencyLabelFormat {
    fun concat(vararg parts: CharSequence): String = parts.joinToString(separator = "")
}
