/*
 * Custom API URL form state that presets the url field with the trimmed initial URL, unless it is
 * null or blank.
 */
package app.customapi

import app.ui.input2.ValidatedInput
import com.welteza.app.kz.R

class PrefilledFormState(initialUrl: String?, inputModels: List<ValidatedInput>) : CustomApiUrlFormState(inputModels = inputModels) {

    init {
        initialUrl
            ?.trim()
            ?.takeIf { it.isNotBlank() }
            ?.let { setValueById(R.id.url_edit_text, it) }
    }

}
