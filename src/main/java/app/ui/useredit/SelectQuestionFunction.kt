/*
 * Does the same as SelectQuestionClickListener, but as a (View) -> Unit function. It clears focus
 * from the question field and navigates to the picker with the current question text.
 */
package app.ui.useredit

import android.view.View
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.SelectSecurityQuestionNavCmd
import com.welteza.app.ui.userEditStep1.UserEditStep1Fragment
import com.welteza.app.uiCore.input.FocusStrategy

class SelectQuestionFunction(private val fragment: UserEditStep1Fragment) : ((View) -> Unit) {

    override fun invoke(view: View) {
        // Focus is cleared before the state is read and the navigation starts.
        fragment.focusByStateId(R.id.question_edit_text, FocusStrategy.CLEAR_FOCUS)
        fragment.userEditViewModel.run {
            state.getTextById(R.id.answer_edit_text)
            navigate(SelectSecurityQuestionNavCmd(state.getTextById(R.id.question_edit_text)))
        }
    }
}
