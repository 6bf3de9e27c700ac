/*
 * After each edit, checks the promo code text stored in the view model state. If that text is
 * blank, hasValidInput is reset to whether the clipboard holds non-blank text. If it is not blank,
 * the flag is left unchanged.
 */
package app.promocode

import android.text.Editable
import android.text.TextWatcher
import app.common.util.getClipboardText
import com.welteza.app.kz.R

class PromoCodeTextWatcher(
        private val dialogFragment: PromoCodeDialogFragment,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        s?.toString()
        val viewModel = dialogFragment.promoCodeViewModel
        // The text is read from the view model state, not from the edited Editable.
        val currentText = viewModel.currentState.getTextById(R.id.promo_code_edit_text)
        // While the field is empty, input availability follows the clipboard content
        if (currentText.isBlank()) {
            viewModel.inputState.hasValidInput = (
                    !dialogFragment.context.getClipboardText().isNullOrBlank()
            )
        }
    }
}
