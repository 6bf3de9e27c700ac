/*
 * Forwards each new phone string to the view model as a text change from phone_edit_text.
 */
package app.args.loginsms

import androidx.lifecycle.Observer
import com.welteza.app.kz.R

class PhoneTextObserver(private val viewModel: SmsLoginViewModel) : Observer<String> {

    override fun onChanged(phone: String) {
        viewModel.onInputTextChanged(R.id.phone_edit_text, phone)
    }
}
