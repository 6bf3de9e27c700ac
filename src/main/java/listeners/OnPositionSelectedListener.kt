package listeners

/**
 * Told of the position the user picked in a list row (the secret screen's A/B group bar).
 */
interface OnPositionSelectedListener {
    fun onPositionSelected(position: Int)
}
