/*
 * Holds the screen state for the first edit step. The constructor seeds each profile input's text
 * from the bundle under a numeric id and copies that field's editable flag. After that, one
 * loading flag drives every enabled check. Callers call makeLoading and stopLoading around a
 * request. While loading, the action button reports loading and every input reports disabled, but
 * the locked checks read only the bundle flags. The text getters read back by the same ids used
 * for seeding.
 */
package com.welteza.app.ui.userEditFlow.step1

import com.welteza.app.model.UserEditBundle
import com.welteza.app.uiCore.inputUI.InputUIViewState

class UserEditStep1ViewStateImpl(
    override val inputUIViewStates: List<InputUIViewState>,
    bundle: UserEditBundle,
) : UserEditStep1ViewState {

    /**
     * Changed only by makeLoading and stopLoading. It starts false, so a fresh state is
     * interactive.
     */
    private var loading: Boolean = false

    private val firstNameEditable: Boolean
    private val lastNameEditable: Boolean
    private val patronymicEditable: Boolean
    private val emailEditable: Boolean
    private val phoneEditable: Boolean
    private val passportSeriesAndNumberEditable: Boolean

    /**
     * The control question and answer have no bundle flag, so only loading can disable them.
     */
    private val controlQuestionEditable: Boolean = true
    private val answerEditable: Boolean = true

    /**
     * Each block seeds an input under the id that the matching getter below reads. For example,
     * lastName goes in under 3 and lastName() reads 3. Changing one id without the other breaks
     * that pairing.
     */
    init {
        bundle.apply {
            newText(1, firstName)

            // The qualified this is required because inside apply a bare firstNameEditable would
            // resolve to the bundle's property, not this field.
            this@UserEditStep1ViewStateImpl.firstNameEditable = bundle.firstNameEditable
        }
        bundle.apply {
            newText(3, lastName)

            this@UserEditStep1ViewStateImpl.lastNameEditable = bundle.lastNameEditable
        }
        bundle.apply {
            newText(2, patronymic)

            this@UserEditStep1ViewStateImpl.patronymicEditable = bundle.patronymicEditable
        }
        bundle.apply {
            newText(5, email)

            this@UserEditStep1ViewStateImpl.emailEditable = bundle.emailEditable
        }
        bundle.apply {
            newText(9, phone)

            this@UserEditStep1ViewStateImpl.phoneEditable = bundle.phoneEditable
        }
        bundle.apply {
            newText(4, passportSeriesAndNumber)

            this@UserEditStep1ViewStateImpl.passportSeriesAndNumberEditable = bundle.passportSeriesAndNumberEditable
        }
    }

    override fun isLoadingActionButton(): Boolean {
        return loading
    }

    override fun enabledActionButton(): Boolean {
        return !loading
    }

    /**
     * Choosing the control question is blocked only while loading, never by a bundle flag.
     */
    override fun canChooseControlQuestion(): Boolean {
        return !loading
    }

    /**
     * Both conditions must hold. For example, an editable field still returns false while loading
     * is true.
     */
    override fun enabledFirstName(): Boolean {
        return !loading && firstNameEditable
    }

    override fun enabledLastName(): Boolean {
        return !loading && lastNameEditable
    }

    override fun enabledPatronymic(): Boolean {
        return !loading && patronymicEditable
    }

    override fun enabledEmail(): Boolean {
        return !loading && emailEditable
    }

    override fun enabledPhone(): Boolean {
        return !loading && phoneEditable
    }

    override fun enabledPassportSeriesAndNumber(): Boolean {
        return !loading && passportSeriesAndNumberEditable
    }

    override fun enabledControlQuestion(): Boolean {
        return !loading && controlQuestionEditable
    }

    override fun enabledAnswer(): Boolean {
        return !loading && answerEditable
    }

    /**
     * Locked ignores loading, so a field disabled only by a running request is not reported as
     * locked.
     */
    override fun firstNameIsLocked(): Boolean {
        return !firstNameEditable
    }

    override fun lastNameIsLocked(): Boolean {
        return !lastNameEditable
    }

    override fun patronymicIsLocked(): Boolean {
        return !patronymicEditable
    }

    override fun emailIsLocked(): Boolean {
        return !emailEditable
    }

    override fun phoneIsLocked(): Boolean {
        return !phoneEditable
    }

    override fun passportSeriesAndNumberIsLocked(): Boolean {
        return !passportSeriesAndNumberEditable
    }

    fun firstName(): String {
        return getText(1)
    }

    fun patronymic(): String {
        return getText(2)
    }

    fun lastName(): String {
        return getText(3)
    }

    fun passportSeriesAndNumber(): String {
        return getText(4)
    }

    fun email(): String {
        return getText(5)
    }

    fun phone(): String {
        return getText(9)
    }

    /**
     * Ids 6 and 7 are not seeded from the bundle in init.
     */
    fun controlQuestion(): String {
        return getText(6)
    }

    fun answer(): String {
        return getText(7)
    }

    /**
     * This only flips the flag. Nothing in this class publishes the change, so the view must be
     * re-bound to show it.
     */
    fun makeLoading() {
        loading = true
    }

    fun stopLoading() {
        loading = false
    }
}
