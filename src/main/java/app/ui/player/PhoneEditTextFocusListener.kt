package app.ui.player

import android.view.View
import com.welteza.app.uiCore.widget.PhoneEditTextWrapper

class PhoneEditTextFocusListener(
    private val phoneEditText: PhoneEditTextWrapper
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // Runs on both gaining and losing focus, because hasFocus is ignored.
        phoneEditText.applyText(phoneEditText.editText.text)
    }
}
