/*
 * Callback that receives the question text chosen in the selection dialog.
 */
package app.security.dialog

interface SelectSecurityQuestionListener {
    fun onSecurityQuestionSelected(question: String)

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
