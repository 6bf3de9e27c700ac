/*
 * Holds the verification screen's mutable state: a status, an optional error view state and a flag
 * for a code check in progress. The view model changes it through the make and stop methods, and
 * the view reads it through the VerifyEmailViewState queries. Each group check tests a different
 * status value, so exactly one group is visible at a time. The status starts as LOADING.
 */
package com.welteza.app.ui.emailFlow.verifyEmail

import android.content.Context

import com.welteza.app.R
import com.welteza.app.handler.ErrorMessageHandler
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.Status
import com.welteza.app.uiCore.inputUI.InputUIViewState
import com.welteza.app.uiCore.widget.ErrorView
import com.welteza.app.util.createErrorViewStateForThrowable
import com.welteza.app.util.get
import com.welteza.app.util.getStringSafety

class VerifyEmailViewStateImpl(
    override val inputUIViewStates: List<InputUIViewState>,
    olimpAppEnvironment: OlimpAppEnvironment
) : VerifyEmailViewState {

    /**
     * Read once at construction, so later changes to the user's email do not reach the subtitle.
     */
    private val email = olimpAppEnvironment.user()?.email.get()

    private var status: Status = Status.LOADING
    private var errorViewState: ErrorView.State? = null
    private var loadingAction: Boolean = false

    fun code(): String {
        // Text of the input with id 1; empty when there is no such input.
        return getText(1)
    }

    override fun visibleNormalGroup(): Boolean {
        return status == Status.SUCCESS
    }

    override fun visibleLoadingGroup(): Boolean {
        return status == Status.LOADING
    }

    override fun visibleErrorGroup(): Boolean {
        return status == Status.ERROR
    }

    override fun isLoadingAction(): Boolean {
        return loadingAction
    }

    override fun errorViewState(): ErrorView.State? {
        return errorViewState
    }

    /**
     * Locked both while a code is being sent and while a submitted code is being checked.
     */
    override fun enabledCodeInput(): Boolean {
        return status == Status.SUCCESS && !loadingAction
    }

    override fun enabledActionButton(): Boolean {
        return status == Status.SUCCESS && !loadingAction
    }

    /**
     * Replaces the [EMAIL] placeholder in the localized subtitle with the stored email.
     */
    override fun subtitleText(context: Context?): String? {
        if (context == null) return null

        return context
            .getStringSafety(R.string.settings_email_action_verify_subtitle)
            .replace("[EMAIL]", email)
    }

    fun makeLoading() {
        status = Status.LOADING
        errorViewState = null
    }

    fun makeNormal() {
        status = Status.SUCCESS
        errorViewState = null
    }

    fun makeError(throwable: Throwable, errorMessageHandler: ErrorMessageHandler) {
        status = Status.ERROR
        errorViewState = throwable.createErrorViewStateForThrowable(errorMessageHandler)
    }

    /**
     * Leaves the status unchanged: it stays SUCCESS, so the normal group stays visible while the
     * input and the button are disabled.
     */
    fun makeLoadingAction() {
        loadingAction = true
    }

    fun stopLoadingAction() {
        loadingAction = false
    }
}
