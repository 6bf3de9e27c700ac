/*
 * Holds the validated inputs for step one, pre-filled from a UserEditBundle, plus an inProgress
 * flag that drives the next button.
 */
package app.ui.useredit

import com.welteza.app.kz.R
import com.welteza.app.model.UserEditBundle
import com.welteza.app.model.textWrapper.toTextWrapper
import app.ui.input2.ValidatedInput
import app.ui.player.LoadingButtonModel

class UserEditStep1State(
    inputModels: List<ValidatedInput>,
    userEditBundle: UserEditBundle,
) : UserEditStep1BaseState(inputModels) {

    /**
     * NextClickFunction sets this to true around the repository call and sets it back to false
     * afterwards; isInProgress and buildState both read it.
     */
    var inProgress: Boolean = false

    /**
     * Only the six personal fields are seeded; the question and answer inputs keep whatever the
     * input models start with.
     */
    init {

        setValueById(R.id.first_name_edit_text, userEditBundle.firstName)
        setValueById(R.id.last_name_edit_text, userEditBundle.lastName)
        setValueById(R.id.patronymic_edit_text, userEditBundle.patronymic)
        setValueById(R.id.email_edit_text, userEditBundle.email)
        setValueById(R.id.phone_edit_text, userEditBundle.phone)
        setValueById(
            R.id.passport_series_and_number_edit_text,
            userEditBundle.passportSeriesAndNumber
        )
    }

    override fun isInProgress(): Boolean = inProgress

    /**
     * For example, inProgress = true gives isLoading = true and viewClickable = false, so the
     * button shows loading and ignores taps.
     */
    override fun buildState(): LoadingButtonModel {
        return LoadingButtonModel(
            isLoading = inProgress,
            textWrapper = R.string.next.toTextWrapper(),
            viewClickable = !inProgress
        )
    }
}
