/*
 * Holds the edited link, or null for a new one, and the form inputs, prefilling the name and link
 * fields from an existing link.
 */
package app.linkedit

import app.ui.input2.ValidatedInput
import app.ui.input2.ValidatedInputs
import com.welteza.app.kz.R
import com.welteza.app.model.LinkModel

class LinkEditState(
    val link: LinkModel?,
    inputModels: List<ValidatedInput>
) : ValidatedInputs(inputModels) {

    init {
        if (link != null) {
            setValueById(R.id.second_input, link.name)
            setValueById(R.id.first_input, link.link)
        }
    }
}
