package app.melnevel

/**
 * Which content the quick-bet dialog shows; passed to it as a serializable argument.
 */
enum class MelneVelDialogType {
    CONFIG,
    INFO,
    ORDINARY_USER,
    FAST_BET_USER
}
