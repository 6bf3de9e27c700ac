/*
 * Prefills the URL field: initialUrl is trimmed and set only if the result is not blank, so "
 * proxy:80 " becomes "proxy:80", while null or only spaces leave the field unset.
 */
package app.ui.proxysettings

import app.ui.input2.ValidatedInput
import com.welteza.app.kz.R

class ProxyUrlInputState(
    initialUrl: String?,
    inputModels: List<ValidatedInput>
) : ProxyUrlViewState(inputModels) {

    init {
        initialUrl
            ?.trim()
            ?.takeIf { it.isNotBlank() }
            ?.let { urlStr ->
                setValueById(R.id.url_edit_text, urlStr)
            }
    }
}
