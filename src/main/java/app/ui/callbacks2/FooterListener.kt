package app.ui.callbacks2

interface FooterListener {

    /**
     * Called when the footer of a list is clicked.
     */
    fun onClick()

}
