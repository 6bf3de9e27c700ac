/*
 * Shows an error dialog built from ErrorDialogParams, using the activity's fragment manager or the
 * fragment's child fragment manager. The secondary constructors let callers pass an ErrorMessage,
 * which toErrorDialog converts, or just a string resource id.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import actions.ActionDispatcher
import com.welteza.app.kz.R
import com.welteza.app.model.ErrorMessage
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import app.errordialog2.ErrorDialogFragment2
import actions.ErrorDialogParams
import app.common.util.getChildFragmentManager
import app.common.util.getFragmentManager

class ErrorDialogNavCmd(
    private val errorViewState: ErrorDialogParams,
) : AbstractNavCmd() {
    /**
     * The manager parameter is non-null because both callers reach this method only through ?.let;
     * once the dialog is shown, the result is always true.
     */
    private fun concreteExecute(fragmentManager: FragmentManager): Boolean {
        ErrorDialogFragment2.show(
            errorViewState,
            fragmentManager
        )
        return true
    }

    /**
     * When no fragment manager is obtained, let is skipped and the elvis operator turns the
     * missing result into false, so nothing is shown.
     */
    override fun executeWithActivity(
        activity: Activity?,
        args: Map<String, Any?>,
    ): Boolean = activity.getFragmentManager()?.let(::concreteExecute) ?: false

    override fun executeWithFragment(
        fragment: Fragment?,
        args: Map<String, Any?>,
    ): Boolean = fragment.getChildFragmentManager()?.let(::concreteExecute) ?: false

    override val uniqueLabel: String
        get() = "Dialog. Error from ErrorView.State"

    override val zone: NavCmd.Zone
        get() = NavCmd.Zone.NOT_AUTH

    // extra constructors

    constructor(errorMessage: ErrorMessage) : this(errorMessage.toErrorDialog())
    /**
     * The resource id fills only the message; every other ErrorMessage field keeps its default.
     * The result then goes through toErrorDialog, as in the constructor above.
     */
    constructor(resId: Int) : this(ErrorMessage(message = resId.toTextWrapper()))
}

/**
 * The error dialog with this title and message; its support link shows only with
 * isVisibleSupport.
 */
fun ErrorMessage.toErrorDialog(): ErrorDialogParams = ErrorDialogParams(
    title = title,
    qrCodeContent = "https://sentry-apps.example/organizations/company/issues/?query=$uuid",
    message = message,
    qrLinkButtonText = if (isVisibleSupport) R.string.write_to_customer_support.toTextWrapper() else EmptyTextWrapper,
    qrCodeAction = if (isVisibleSupport) ActionDispatcher.navCmd(SupportChatNavCmd()) else null,
    animationAttr = R.attr.lottieWarning,
    isQrLinkButtonVisible = isVisibleSupport,
)
