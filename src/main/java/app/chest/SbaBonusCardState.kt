package app.chest

data class SbaBonusCardState(
        val nameText: String,
        val valueText: String,
) {
    companion object {
        /**
         * Blank card, used when the previous level has no cashback to show.
         */
        val EMPTY = SbaBonusCardState("", "")
    }
}
