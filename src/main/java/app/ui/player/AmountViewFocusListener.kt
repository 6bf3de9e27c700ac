/*
 * Mirrors focus onto the AmountView's footer, third text, separator and spacer, and when an
 * editable default value gains focus it reports an empty amount.
 */
package app.ui.player

import android.view.View
import com.welteza.app.uiCore.widget.AmountView

class AmountViewFocusListener(private val amountView: AmountView) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        with(amountView) {
            binding.footer.isActivated = hasFocus

            binding.thirdText.isActivated = hasFocus
            binding.separator.isActivated = hasFocus
            binding.spacer.isActivated = hasFocus

            // Clearing isDefaultVisible first means the empty amount is reported only on the first
            // such focus, not on later ones.
            if (hasFocus && isDefaultVisible && isEditable) {
                isDefaultVisible = false
                listener?.onAmountChanged("")
            }
        }
    }

}
