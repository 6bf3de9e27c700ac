/*
 * Passes each new phone text from a lifecycle Observer to the view model, tagged with the phone
 * edit text's ID.
 */
package app.login.password

import androidx.lifecycle.Observer
import com.welteza.app.kz.R

class PhoneTextObserver(private val viewModel: LoginViaPasswordViewModel) : Observer<String> {

    override fun onChanged(newText: String) {
        viewModel.onInputTextChanged(R.id.phone_edit_text, newText)
    }
}
