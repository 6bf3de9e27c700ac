/*
 * Holds the text and label shown for days, hours, minutes and seconds, plus a finished flag.
 */
package drive.header

data class HeaderTimerViewState(
    val days: String,
    val daysLabel: String,

    val hours: String,
    val hoursLabel: String,

    val minutes: String,
    val minutesLabel: String,

    val seconds: String,
    val secondsLabel: String,

    val isFinished: Boolean
)
