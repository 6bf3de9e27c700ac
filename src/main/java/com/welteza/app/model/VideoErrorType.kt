/*
 * Lists the video error kinds, and each constant bundles the navigation command its action button
 * opens, the button label and a fallback error message as TextWrapper-wrapped string resources.
 */
package com.welteza.app.model

import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.DepositPaymentsNavCmd
import com.welteza.app.model.navCmd.EmailSettingsNavCmd
import com.welteza.app.model.navCmd.IdentNavCmd
import com.welteza.app.model.navCmd.LoginNavCmd
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.navCmd.SupportNavCmd
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper

/**
 * The properties are created once per constant, so every use of a constant shares the same NavCmd
 * and TextWrapper instances.
 */
enum class VideoErrorType(
    val actionNavCmd: NavCmd,
    val actionButtonTW: TextWrapper,
    val defaultErrorMessage: TextWrapper
) {
    AUTHORIZE(
        LoginNavCmd(),
        R.string.enter.toTextWrapper(),
        R.string.video_error_message_need_auth_message.toTextWrapper()
    ),

    DEPOSIT(
        DepositPaymentsNavCmd(),
        R.string.deposit.toTextWrapper(),
        R.string.video_error_message_deposit.toTextWrapper()
    ),

    /**
     * IdentNavCmd is referenced without a constructor call, unlike the other commands.
     */
    IDENTIFICATION(
        IdentNavCmd,
        R.string.video_error_action_button_identification.toTextWrapper(),
        R.string.err_something_wrong_try_again_later.toTextWrapper()
    ),

    CONFIRM_CONTACT_DATA(
        EmailSettingsNavCmd(),
        R.string.confirm_email.toTextWrapper(),
        R.string.video_error_message_confirm_contact_data.toTextWrapper()
    ),

    SUPPORT(
        SupportNavCmd(),
        R.string.contact_support.toTextWrapper(),
        R.string.err_something_wrong_try_again_later.toTextWrapper()
    ),

    /**
     * Carries the same command, label and message as SUPPORT, so the two differ only by the
     * constant itself.
     */
    DEFAULT_UPDATE(
        SupportNavCmd(),
        R.string.contact_support.toTextWrapper(),
        R.string.err_something_wrong_try_again_later.toTextWrapper()
    );
}
