package events

/**
 * The kind of bonus the floating button shows; analyticsValue is its "type" in fab events.
 */
enum class FabBonusType(val analyticsValue: String) {
    NEW_BONUS("new_bonus"),
}
