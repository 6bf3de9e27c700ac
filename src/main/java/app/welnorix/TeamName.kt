/*
 * Removes every #1 in a non-blank name and trims the result. #2 is removed only when no #1 is
 * present.
 */
package app.welnorix

// убирает метку #1 или #2 из названия команды
fun String.removeMarker(): String {
    var marked = this
    if (marked.isNotBlank()) {
        when {
            marked.contains("#${1}") -> marked = marked.replace("#${1}", "").trim()
            marked.contains("#${2}") -> marked = marked.replace("#${2}", "").trim()
        }
    }
    return marked
}
