/*
 * When clicked, works out a starting time for the birth-date picker from the date field and posts
 * it to the view model's date-of-birth value.
 */
package pelbeNex

import android.view.View
import app.common.util.parseTimestamp
import com.welteza.app.kz.R
import com.welteza.app.ui.identificationFlow.form.PelbeNexFragment

class DateOfBirthClickListener(
    private val fragment: PelbeNexFragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.viewModel.let { viewModel ->
            val text = viewModel.formState.getTextById(R.id.date_of_birth_edit_text)
            // A blank field falls back to the current time; otherwise the text is parsed with the
            // view model's date format.
            val millis = if (text.isBlank()) {
                System.currentTimeMillis()
            } else {
                text.parseTimestamp(viewModel.dateFormat)
            }
            viewModel.dateOfBirthMillis.postValue(millis)
        }
    }
}
