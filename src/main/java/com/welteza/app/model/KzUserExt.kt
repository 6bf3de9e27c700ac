/*
 * Turns a user's server-side identification level and status into what the UI shows and where it
 * sends the user: dots on menu items, settings-row states and the navigation commands for stake,
 * deposit and withdrawal problems. The parsed identLevelType and identStatusType pick one branch
 * of toUserProblemsBundle. Every branch builds its result through createUserProblemBundle, so the
 * full-identification restriction flag is applied the same way everywhere. isAccountApproved reads
 * the current remote settings and the user's edit-required flag on each access.
 * hasAccountProblems, the dot helpers and getUserActionsBundle all derive from the problems
 * bundle, and nothing is cached, so each call recomputes from the current User and settings.
 */
package com.welteza.app.model

import app.drive.UserInfo
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.IdentificationFailedDialogNavCmd
import com.welteza.app.model.navCmd.IdentificationFormNavCmd
import com.welteza.app.model.navCmd.IdentificationSelfieNavCmd
import com.welteza.app.model.navCmd.IdentificationUnknownDialogNavCmd
import com.welteza.app.model.navCmd.IdentificationWaitingDialogNavCmd
import com.welteza.app.model.navCmd.MonoColoredNavCmd
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.navCmd.UserEditStep0NavCmd
import com.welteza.app.model.textWrapper.toTextWrapper

import com.welteza.app.ui.identificationFlow.waiting.IdentificationWaitingDialog

/**
 * The interval is a constant, with 180000 = 3 × 60 × 1000 ms.
 */
fun getUserInfoActualizingRefreshIntervalMs(userInfoRefreshActualizingCount: Int): Long {
    return 180000L // 3 минуты
}

/**
 * Null-safe entry for the bottom-menu dot: a missing user gives false, and otherwise the result
 * follows hasAccountProblems exactly.
 */
fun User?.isBtmMenuItemDotVisible(): Boolean {
    return this?.hasAccountProblems() ?: false
}

/**
 * Recomputed on every read, since it queries the check-params provider and the current remote
 * settings each time, so two reads can differ if the settings change between them.
 */
val User.isAccountApproved: Boolean
    get() {
        // Params come from the Koin-provided builder on each read; what they contain is decided
        // there.
        val params = KoinHelper.acCheckParamsProvider.buildCheckParams()
        // Reads the current snapshot of the remote settings flow. User editing only counts where
        // its settings say it is available for these params.
        val shouldCheckAccountApproval =
            KoinHelper.remoteSettingsGetter.infoFlow.value.additionalInfoSettings.userEditSettings.isAvailable(
                params
            )

        // When editing is not available, approval cannot be demanded, so every user counts as
        // approved; when it is available, approval is the inverse of isUserEditRequired. Example:
        // available and isUserEditRequired = true gives false.
        return if (shouldCheckAccountApproval) {
            !info.isUserEditRequired
        } else {
            true
        }
    }

fun User.isActualizing(): Boolean {
    return false
}

/**
 * True when the problems bundle offers identification or the account still needs approval; a null
 * user has no problems.
 */
fun User?.hasAccountProblems(): Boolean {
    if (this == null) return false

    // Kept in a local because the property getter rebuilds params and rereads settings on every
    // access.
    val isAccountApproved = isAccountApproved
    val userProblemsBundle = toUserProblemsBundle()

    // Example: level FULL, status NONE and approved gives canIdentification false and approved
    // true, so false; the same user unapproved gives true. Level BASIC with status NONE gives true
    // whatever the approval.
    return userProblemsBundle.canIdentification || !isAccountApproved
}

/**
 * Only the menu item whose key is exactly "settings" can show a dot; any other key, or a null
 * user, gives false.
 */
fun User?.menuItemDotVisible(menuItem: MenuItem): Boolean {
    if (this == null) return false

    return when (menuItem.key) {
        "settings" -> {
            // Same rule as the bottom-menu dot, so both dots agree for the same user.
            this.hasAccountProblems()
        }
        else -> false
    }
}

/**
 * The server's ident_level, given by name (such as "basic") or by its number in IdentLevelType
 * order (0 none, 1 basic, 2 tg, 3 full). A missing or unknown value gives UNKNOWN.
 */
val UserInfo.identLevelType: User.IdentLevelType
    get() {
        // Trims whitespace first, so " basic " still parses; a null level stops here with UNKNOWN.
        val level = serverIdentificationLevel?.trim() ?: return User.IdentLevelType.UNKNOWN
        // A name match is tried first and ignores case, so "Full" gives FULL. Otherwise the text
        // is read as an ordinal index, and an index out of range, a negative one or non-numeric
        // text yields null and falls through to UNKNOWN. takeUnless stops a number from reaching
        // UNKNOWN through its ordinal, so the numeric path only produces real levels.
        return User.IdentLevelType.values().find { it.name.equals(level, ignoreCase = true) }
            ?: level.toIntOrNull()?.let { User.IdentLevelType.values().getOrNull(it) }
                ?.takeUnless { it == User.IdentLevelType.UNKNOWN }
            ?: User.IdentLevelType.UNKNOWN
    }

/**
 * The server's ident_status, a number in IdentStatusType order (0 none, 1 new, 2 new with error,
 * 3 error, 4 need selfie, 5 need to repeat, 6 verification). A missing or unknown code gives NONE.
 */
val UserInfo.identStatusType: User.IdentStatusType
    get() = serverIdentificationOrderStatus?.let { User.IdentStatusType.values().getOrNull(it) }
        ?: User.IdentStatusType.NONE

/**
 * Shows the raw server values, not the parsed enums, as one key = value pair per line, each ending
 * in a newline; a null value prints as the text null through Kotlin string templates.
 */
fun User.toTechnicalInformation(): String {
    return "ident_level = ${info.serverIdentificationLevel}\n" +
            "ident_status = ${info.serverIdentificationOrderStatus}\n" +
            "disallow_payin_bet_before_ident = ${info.fullIdentRestrictions}\n"
}

/**
 * What the settings screen offers for the account and identification rows, by the same rules as
 * toUserProblemsBundle; the description tells where identification stands.
 */
fun User.getUserActionsBundle(): UserActionsBundle {
    // Built once so the copied flags and commands match what hasAccountProblems and the dot
    // helpers see for the same user state.
    val problems = toUserProblemsBundle()
    // Copies only the stake, deposit and withdrawal commands and the two flags. The description is
    // chosen separately, by status first and then by level.
    return UserActionsBundle(
        problemStakeNavCmd = problems.problemStakeNavCmd,
        problemDepositNavCmd = problems.problemDepositNavCmd,
        problemWithdrawalNavCmd = problems.problemWithdrawalNavCmd,
        canApproveAccount = problems.canApproveAccount,
        canIdentification = problems.canIdentification,
        descriptionResId = when (info.identStatusType) {
            // Status takes priority over level, so any user with a pending review shows on_review,
            // even at FULL level.
            User.IdentStatusType.NEW, User.IdentStatusType.NEW_ERROR -> R.string.on_review
            // A rejected order shows rejected at any level. Every other status falls to the level
            // check, so FULL with NEED_SELFIE shows confirmed and TG with NONE shows
            // not_confirmed.
            User.IdentStatusType.ERROR -> R.string.identification_status_rejected
            else -> if (info.identLevelType == User.IdentLevelType.FULL) R.string.confirmed else R.string.not_confirmed
        },
    )
}

/**
 * Chooses the bundle by ident level, then by ident status. Each leaf passes a complete argument
 * set to createUserProblemBundle, which then applies the full-identification restriction.
 */
fun User.toUserProblemsBundle(): UserProblemsBundle {
    // The labelled run lets each branch return@userProblemsBundle its value, and the outer return
    // hands that value back unchanged.
    return run userProblemsBundle@{
        // Read once here for the TG and FULL branches, which choose between identification and the
        // user-edit flow; the BASIC, NONE and UNKNOWN levels ignore it.
        val isAccountApproved = isAccountApproved

        // Passed to every leaf so createUserProblemBundle can extend the withdrawal command to
        // stake and deposit and decide whether to keep the menu item.
        val fullIdentRestrictions = info.fullIdentRestrictions

        // Both whens are exhaustive over their enums with no else, so a new level or status
        // constant will not compile until every branch handles it.
        return@userProblemsBundle when (info.identLevelType) {
            // BASIC never asks for account approval: canApproveAccount is false in every status,
            // and isAccountApproved is not consulted.
            User.IdentLevelType.BASIC -> {
                when (info.identStatusType) {
                    // No order yet: a new IdentificationFormNavCmd opens the form, the settings
                    // row shows ERROR with no text, and identification is offered.
                    User.IdentStatusType.NONE -> IdentificationFormNavCmd().let { navCmd ->
                        createUserProblemBundle(
                            canApproveAccount = false,
                            canIdentification = true,
                            problemStakeNavCmd = null,
                            problemDepositNavCmd = null,
                            problemWithdrawalNavCmd = navCmd,
                            fullIdentRestrictions = fullIdentRestrictions,
                            identMenuItemInfo = IdentMenuItemInfo(
                                navCmd,
                                R.string.identification_failed.toTextWrapper()
                            ),
                            forcedDisplayIdentMenuItem = false,
                            accountSettingsItemInfo = AccountSettingsItemInfo(
                                navCmd,
                                AccountMenuItemStatus.ERROR,
                                textWrapper = null
                            )
                        )
                    }

                    // A new order waits in the queue. Identification is not offered again, and the
                    // settings row carries no command, an EMPTY status and the on_review text.
                    User.IdentStatusType.NEW -> {
                        // IN_QUEUE is the waiting-dialog state for NEW; NEW_ERROR below uses
                        // ON_REVIEW and otherwise builds the same bundle.
                        val reviewState = IdentificationWaitingDialog.Type.IN_QUEUE
                        // The command is shared by the withdrawal problem and the ident menu item.
                        // Stake and deposit only get it through createUserProblemBundle when
                        // restrictions apply.
                        IdentificationWaitingDialogNavCmd(reviewState).let { navCmd ->
                            createUserProblemBundle(
                                canApproveAccount = false,
                                canIdentification = false,
                                problemStakeNavCmd = null,
                                problemDepositNavCmd = null,
                                problemWithdrawalNavCmd = navCmd,
                                fullIdentRestrictions = fullIdentRestrictions,
                                identMenuItemInfo = IdentMenuItemInfo(
                                    navCmd,
                                    R.string.identification_failed.toTextWrapper()
                                ),
                                forcedDisplayIdentMenuItem = false,
                                accountSettingsItemInfo = AccountSettingsItemInfo(
                                    navCmd = null,
                                    AccountMenuItemStatus.EMPTY,
                                    R.string.on_review.toTextWrapper()
                                )
                            )
                        }
                    }

                    User.IdentStatusType.NEW_ERROR -> {
                        val reviewState = IdentificationWaitingDialog.Type.ON_REVIEW
                        IdentificationWaitingDialogNavCmd(reviewState).let { navCmd ->
                            createUserProblemBundle(
                                canApproveAccount = false,
                                canIdentification = false,
                                problemStakeNavCmd = null,
                                problemDepositNavCmd = null,
                                problemWithdrawalNavCmd = navCmd,
                                fullIdentRestrictions = fullIdentRestrictions,
                                identMenuItemInfo = IdentMenuItemInfo(
                                    navCmd,
                                    R.string.identification_failed.toTextWrapper()
                                ),
                                forcedDisplayIdentMenuItem = false,
                                accountSettingsItemInfo = AccountSettingsItemInfo(
                                    navCmd = null,
                                    AccountMenuItemStatus.EMPTY,
                                    R.string.on_review.toTextWrapper()
                                )
                            )
                        }
                    }

                    // IdentificationFailedDialogNavCmd is referenced directly, not constructed. A
                    // rejected order lets the user identify again and shows the rejected text on
                    // an ERROR row.
                    User.IdentStatusType.ERROR -> IdentificationFailedDialogNavCmd.let { navCmd ->
                        createUserProblemBundle(
                            canApproveAccount = false,
                            canIdentification = true,
                            problemStakeNavCmd = null,
                            problemDepositNavCmd = null,
                            problemWithdrawalNavCmd = navCmd,
                            fullIdentRestrictions = fullIdentRestrictions,
                            identMenuItemInfo = IdentMenuItemInfo(
                                navCmd,
                                R.string.identification_failed.toTextWrapper()
                            ),
                            forcedDisplayIdentMenuItem = false,
                            accountSettingsItemInfo = AccountSettingsItemInfo(
                                navCmd,
                                AccountMenuItemStatus.ERROR,
                                R.string.identification_status_rejected.toTextWrapper()
                            )
                        )
                    }

                    // Treated like NONE at this level: the form opens and the row shows ERROR with
                    // no text.
                    User.IdentStatusType.VERIFICATION_IDENTIFICATION -> IdentificationFormNavCmd().let { navCmd ->
                        createUserProblemBundle(
                            canApproveAccount = false,
                            canIdentification = true,
                            problemStakeNavCmd = null,
                            problemDepositNavCmd = null,
                            problemWithdrawalNavCmd = navCmd,
                            fullIdentRestrictions = fullIdentRestrictions,
                            identMenuItemInfo = IdentMenuItemInfo(
                                navCmd,
                                R.string.identification_failed.toTextWrapper()
                            ),
                            forcedDisplayIdentMenuItem = false,
                            accountSettingsItemInfo = AccountSettingsItemInfo(
                                navCmd,
                                AccountMenuItemStatus.ERROR,
                                textWrapper = null
                            )
                        )
                    }

                    // Selfie and repeat statuses map to the same shared helpers at every parsed
                    // level, so their bundles depend on neither level nor approval.
                    User.IdentStatusType.NEED_SELFIE -> handleNeedSelfieStatus(fullIdentRestrictions)
                    User.IdentStatusType.NEED_TO_REPEAT -> handleNeedToRepeatStatus(fullIdentRestrictions)
                }
            }

            // TG differs from BASIC only in NONE and VERIFICATION_IDENTIFICATION, where approval
            // decides between identification and user editing. The review and error statuses build
            // the same bundles as BASIC.
            User.IdentLevelType.TG -> {
                when (info.identStatusType) {
                    User.IdentStatusType.NONE -> {
                        // Typed as MonoColoredNavCmd so either command fits. An approved user goes
                        // to the identification form and an unapproved one to UserEditStep0NavCmd
                        // first. Example: approved gives canApproveAccount false with the
                        // identification_failed text; unapproved gives true with
                        // verification_failed.
                        val navCmd: MonoColoredNavCmd =
                            if (isAccountApproved) IdentificationFormNavCmd() else UserEditStep0NavCmd()
                        createUserProblemBundle(
                            canApproveAccount = !isAccountApproved,
                            canIdentification = true,
                            problemStakeNavCmd = null,
                            problemDepositNavCmd = null,
                            problemWithdrawalNavCmd = navCmd,
                            fullIdentRestrictions = fullIdentRestrictions,
                            identMenuItemInfo = IdentMenuItemInfo(
                                navCmd,
                                (if (!isAccountApproved) R.string.verification_failed else R.string.identification_failed).toTextWrapper()
                            ),
                            forcedDisplayIdentMenuItem = false,
                            accountSettingsItemInfo = AccountSettingsItemInfo(
                                navCmd,
                                AccountMenuItemStatus.ERROR,
                                null
                            )
                        )
                    }

                    // From here to ERROR the TG branches repeat BASIC's bundles, but as separate
                    // code, so a change to one level's review handling does not carry over to the
                    // others.
                    User.IdentStatusType.NEW -> {
                        val reviewState = IdentificationWaitingDialog.Type.IN_QUEUE
                        IdentificationWaitingDialogNavCmd(reviewState).let { navCmd ->
                            createUserProblemBundle(
                                canApproveAccount = false,
                                canIdentification = false,
                                problemStakeNavCmd = null,
                                problemDepositNavCmd = null,
                                problemWithdrawalNavCmd = navCmd,
                                fullIdentRestrictions = fullIdentRestrictions,
                                identMenuItemInfo = IdentMenuItemInfo(
                                    navCmd,
                                    R.string.identification_failed.toTextWrapper()
                                ),
                                forcedDisplayIdentMenuItem = false,
                                accountSettingsItemInfo = AccountSettingsItemInfo(
                                    navCmd = null,
                                    AccountMenuItemStatus.EMPTY,
                                    R.string.on_review.toTextWrapper()
                                )
                            )
                        }
                    }

                    User.IdentStatusType.NEW_ERROR -> {
                        val reviewState = IdentificationWaitingDialog.Type.ON_REVIEW
                        IdentificationWaitingDialogNavCmd(reviewState).let { navCmd ->
                            createUserProblemBundle(
                                canApproveAccount = false,
                                canIdentification = false,
                                problemStakeNavCmd = null,
                                problemDepositNavCmd = null,
                                problemWithdrawalNavCmd = navCmd,
                                fullIdentRestrictions = fullIdentRestrictions,
                                identMenuItemInfo = IdentMenuItemInfo(
                                    navCmd,
                                    R.string.identification_failed.toTextWrapper()
                                ),
                                forcedDisplayIdentMenuItem = false,
                                accountSettingsItemInfo = AccountSettingsItemInfo(
                                    navCmd = null,
                                    AccountMenuItemStatus.EMPTY,
                                    R.string.on_review.toTextWrapper()
                                )
                            )
                        }
                    }

                    User.IdentStatusType.ERROR -> IdentificationFailedDialogNavCmd.let { navCmd ->
                        createUserProblemBundle(
                            canApproveAccount = false,
                            canIdentification = true,
                            problemStakeNavCmd = null,
                            problemDepositNavCmd = null,
                            problemWithdrawalNavCmd = navCmd,
                            fullIdentRestrictions = fullIdentRestrictions,
                            identMenuItemInfo = IdentMenuItemInfo(
                                navCmd,
                                R.string.identification_failed.toTextWrapper()
                            ),
                            forcedDisplayIdentMenuItem = false,
                            accountSettingsItemInfo = AccountSettingsItemInfo(
                                navCmd,
                                AccountMenuItemStatus.ERROR,
                                R.string.identification_status_rejected.toTextWrapper()
                            )
                        )
                    }

                    // An approved TG user in verification gets no withdrawal command, no menu item
                    // and a SUCCESS row. canIdentification stays true, though, so
                    // hasAccountProblems still reports a problem.
                    User.IdentStatusType.VERIFICATION_IDENTIFICATION -> {
                        // null marks the approved case. identMenuItemInfo and
                        // accountSettingsItemInfo both branch on it below, which keeps them
                        // consistent with the withdrawal command.
                        val navCmd = if (isAccountApproved) null else UserEditStep0NavCmd()
                        createUserProblemBundle(
                            canApproveAccount = !isAccountApproved,
                            canIdentification = true,
                            problemStakeNavCmd = null,
                            problemDepositNavCmd = null,
                            problemWithdrawalNavCmd = navCmd,
                            fullIdentRestrictions = fullIdentRestrictions,
                            identMenuItemInfo = if (navCmd == null) {
                                null
                            } else {
                                IdentMenuItemInfo(
                                    navCmd,
                                    R.string.verification_failed.toTextWrapper()
                                )
                            },
                            forcedDisplayIdentMenuItem = false,
                            accountSettingsItemInfo = if (navCmd == null) {
                                // Approved: SUCCESS, with no command or text.
                                AccountSettingsItemInfo(
                                    navCmd = null,
                                    AccountMenuItemStatus.SUCCESS,
                                    textWrapper = null
                                )
                            } else {
                                // Unapproved: the row opens user editing and shows not_confirmed.
                                AccountSettingsItemInfo(
                                    navCmd,
                                    AccountMenuItemStatus.ERROR,
                                    R.string.not_confirmed.toTextWrapper()
                                )
                            }
                        )
                    }

                    User.IdentStatusType.NEED_SELFIE -> handleNeedSelfieStatus(fullIdentRestrictions)
                    User.IdentStatusType.NEED_TO_REPEAT -> handleNeedToRepeatStatus(fullIdentRestrictions)
                }
            }

            // FULL never offers identification in NONE or VERIFICATION_IDENTIFICATION; only
            // approval can remain open there.
            User.IdentLevelType.FULL -> {
                when (info.identStatusType) {
                    // Example: approved gives every command null, no menu item and a SUCCESS row,
                    // so hasAccountProblems is false. Unapproved sends withdrawal, and under
                    // restrictions also stake and deposit, to UserEditStep0NavCmd.
                    User.IdentStatusType.NONE -> {
                        // Same null-for-approved convention as TG's verification case.
                        val navCmd = if (isAccountApproved) null else UserEditStep0NavCmd()
                        createUserProblemBundle(
                            canApproveAccount = !isAccountApproved,
                            canIdentification = false,
                            problemStakeNavCmd = null,
                            problemDepositNavCmd = null,
                            problemWithdrawalNavCmd = navCmd,
                            fullIdentRestrictions = fullIdentRestrictions,
                            identMenuItemInfo = if (navCmd == null) {
                                null
                            } else {
                                IdentMenuItemInfo(
                                    navCmd,
                                    R.string.verification_failed.toTextWrapper()
                                )
                            },
                            forcedDisplayIdentMenuItem = false,
                            accountSettingsItemInfo = if (navCmd == null) {
                                AccountSettingsItemInfo(
                                    navCmd = null,
                                    AccountMenuItemStatus.SUCCESS,
                                    textWrapper = null
                                )
                            } else {
                                AccountSettingsItemInfo(
                                    navCmd,
                                    AccountMenuItemStatus.ERROR,
                                    R.string.not_confirmed.toTextWrapper()
                                )
                            }
                        )
                    }

                    // Unlike BASIC and TG, the FULL review rows also keep the waiting-dialog
                    // command on the settings item.
                    User.IdentStatusType.NEW -> {
                        val reviewState = IdentificationWaitingDialog.Type.IN_QUEUE
                        IdentificationWaitingDialogNavCmd(reviewState).let { navCmd ->
                            createUserProblemBundle(
                                canApproveAccount = false,
                                canIdentification = false,
                                problemStakeNavCmd = null,
                                problemDepositNavCmd = null,
                                problemWithdrawalNavCmd = navCmd,
                                fullIdentRestrictions = fullIdentRestrictions,
                                identMenuItemInfo = IdentMenuItemInfo(
                                    navCmd,
                                    R.string.identification_failed.toTextWrapper()
                                ),
                                forcedDisplayIdentMenuItem = false,
                                accountSettingsItemInfo = AccountSettingsItemInfo(
                                    navCmd,
                                    AccountMenuItemStatus.EMPTY,
                                    R.string.on_review.toTextWrapper()
                                )
                            )
                        }
                    }

                    // Same as NEW except for the ON_REVIEW dialog state; the settings item again
                    // carries the command.
                    User.IdentStatusType.NEW_ERROR -> {
                        val reviewState = IdentificationWaitingDialog.Type.ON_REVIEW
                        IdentificationWaitingDialogNavCmd(reviewState).let { navCmd ->
                            createUserProblemBundle(
                                canApproveAccount = false,
                                canIdentification = false,
                                problemStakeNavCmd = null,
                                problemDepositNavCmd = null,
                                problemWithdrawalNavCmd = navCmd,
                                fullIdentRestrictions = fullIdentRestrictions,
                                identMenuItemInfo = IdentMenuItemInfo(
                                    navCmd,
                                    R.string.identification_failed.toTextWrapper()
                                ),
                                forcedDisplayIdentMenuItem = false,
                                accountSettingsItemInfo = AccountSettingsItemInfo(
                                    navCmd,
                                    AccountMenuItemStatus.EMPTY,
                                    R.string.on_review.toTextWrapper()
                                )
                            )
                        }
                    }

                    // Same bundle as ERROR at BASIC and TG.
                    User.IdentStatusType.ERROR -> IdentificationFailedDialogNavCmd.let { navCmd ->
                        createUserProblemBundle(
                            canApproveAccount = false,
                            canIdentification = true,
                            problemStakeNavCmd = null,
                            problemDepositNavCmd = null,
                            problemWithdrawalNavCmd = navCmd,
                            fullIdentRestrictions = fullIdentRestrictions,
                            identMenuItemInfo = IdentMenuItemInfo(
                                navCmd,
                                R.string.identification_failed.toTextWrapper()
                            ),
                            forcedDisplayIdentMenuItem = false,
                            accountSettingsItemInfo = AccountSettingsItemInfo(
                                navCmd,
                                AccountMenuItemStatus.ERROR,
                                R.string.identification_status_rejected.toTextWrapper()
                            )
                        )
                    }

                    // Same in effect as FULL with status NONE: only approval decides the result.
                    User.IdentStatusType.VERIFICATION_IDENTIFICATION -> {
                        val navCmd = if (isAccountApproved) null else UserEditStep0NavCmd()
                        createUserProblemBundle(
                            canApproveAccount = !isAccountApproved,
                            canIdentification = false,
                            problemStakeNavCmd = null,
                            problemDepositNavCmd = null,
                            problemWithdrawalNavCmd = navCmd,
                            fullIdentRestrictions = fullIdentRestrictions,
                            identMenuItemInfo = if (navCmd == null) {
                                null
                            } else {
                                IdentMenuItemInfo(
                                    navCmd,
                                    R.string.verification_failed.toTextWrapper()
                                )
                            },
                            forcedDisplayIdentMenuItem = false,
                            accountSettingsItemInfo = if (navCmd == null) {
                                AccountSettingsItemInfo(
                                    navCmd = null,
                                    AccountMenuItemStatus.SUCCESS,
                                    textWrapper = null
                                )
                            } else {
                                AccountSettingsItemInfo(
                                    navCmd,
                                    AccountMenuItemStatus.ERROR,
                                    R.string.not_confirmed.toTextWrapper()
                                )
                            }
                        )
                    }

                    User.IdentStatusType.NEED_SELFIE -> handleNeedSelfieStatus(fullIdentRestrictions)
                    User.IdentStatusType.NEED_TO_REPEAT -> handleNeedToRepeatStatus(fullIdentRestrictions)
                }
            }

            // With no identification level, every status except selfie and repeat sets stake,
            // deposit and withdrawal to one command and forces the menu item, so these problems
            // show even when fullIdentRestrictions is false.
            User.IdentLevelType.NONE -> {
                when (info.identStatusType) {
                    // No order at level NONE opens the failed dialog rather than the form used at
                    // BASIC.
                    User.IdentStatusType.NONE -> IdentificationFailedDialogNavCmd.let { navCmd ->
                        createUserProblemBundle(
                            canApproveAccount = false,
                            canIdentification = true,
                            problemStakeNavCmd = navCmd,
                            problemDepositNavCmd = navCmd,
                            problemWithdrawalNavCmd = navCmd,
                            fullIdentRestrictions = fullIdentRestrictions,
                            identMenuItemInfo = IdentMenuItemInfo(
                                navCmd,
                                R.string.identification_failed.toTextWrapper()
                            ),
                            forcedDisplayIdentMenuItem = true,
                            accountSettingsItemInfo = AccountSettingsItemInfo(
                                navCmd,
                                AccountMenuItemStatus.ERROR,
                                textWrapper = null
                            )
                        )
                    }

                    // The settings row keeps the waiting-dialog command, as it does at FULL.
                    User.IdentStatusType.NEW -> {
                        val reviewState = IdentificationWaitingDialog.Type.IN_QUEUE
                        IdentificationWaitingDialogNavCmd(reviewState).let { navCmd ->
                            createUserProblemBundle(
                                canApproveAccount = false,
                                canIdentification = false,
                                problemStakeNavCmd = navCmd,
                                problemDepositNavCmd = navCmd,
                                problemWithdrawalNavCmd = navCmd,
                                fullIdentRestrictions = fullIdentRestrictions,
                                identMenuItemInfo = IdentMenuItemInfo(
                                    navCmd,
                                    R.string.identification_failed.toTextWrapper()
                                ),
                                forcedDisplayIdentMenuItem = true,
                                accountSettingsItemInfo = AccountSettingsItemInfo(
                                    navCmd,
                                    AccountMenuItemStatus.EMPTY,
                                    R.string.on_review.toTextWrapper()
                                )
                            )
                        }
                    }

                    User.IdentStatusType.NEW_ERROR -> {
                        val reviewState = IdentificationWaitingDialog.Type.ON_REVIEW
                        IdentificationWaitingDialogNavCmd(reviewState).let { navCmd ->
                            createUserProblemBundle(
                                canApproveAccount = false,
                                canIdentification = false,
                                problemStakeNavCmd = navCmd,
                                problemDepositNavCmd = navCmd,
                                problemWithdrawalNavCmd = navCmd,
                                fullIdentRestrictions = fullIdentRestrictions,
                                identMenuItemInfo = IdentMenuItemInfo(
                                    navCmd,
                                    R.string.identification_failed.toTextWrapper()
                                ),
                                forcedDisplayIdentMenuItem = true,
                                accountSettingsItemInfo = AccountSettingsItemInfo(
                                    navCmd,
                                    AccountMenuItemStatus.EMPTY,
                                    R.string.on_review.toTextWrapper()
                                )
                            )
                        }
                    }

                    // Rejected: the failed dialog for every problem and the menu item, with
                    // identification offered again.
                    User.IdentStatusType.ERROR -> IdentificationFailedDialogNavCmd.let { navCmd ->
                        createUserProblemBundle(
                            canApproveAccount = false,
                            canIdentification = true,
                            problemStakeNavCmd = navCmd,
                            problemDepositNavCmd = navCmd,
                            problemWithdrawalNavCmd = navCmd,
                            fullIdentRestrictions = fullIdentRestrictions,
                            identMenuItemInfo = IdentMenuItemInfo(
                                navCmd,
                                R.string.identification_failed.toTextWrapper()
                            ),
                            forcedDisplayIdentMenuItem = true,
                            accountSettingsItemInfo = AccountSettingsItemInfo(
                                navCmd,
                                AccountMenuItemStatus.ERROR,
                                R.string.identification_status_rejected.toTextWrapper()
                            )
                        )
                    }

                    // Verification at level NONE is handled like status NONE: the failed dialog
                    // and an ERROR row with no text.
                    User.IdentStatusType.VERIFICATION_IDENTIFICATION -> IdentificationFailedDialogNavCmd.let { navCmd ->
                        createUserProblemBundle(
                            canApproveAccount = false,
                            canIdentification = true,
                            problemStakeNavCmd = navCmd,
                            problemDepositNavCmd = navCmd,
                            problemWithdrawalNavCmd = navCmd,
                            fullIdentRestrictions = fullIdentRestrictions,
                            identMenuItemInfo = IdentMenuItemInfo(
                                navCmd,
                                R.string.identification_failed.toTextWrapper()
                            ),
                            forcedDisplayIdentMenuItem = true,
                            accountSettingsItemInfo = AccountSettingsItemInfo(
                                navCmd,
                                AccountMenuItemStatus.ERROR,
                                null
                            )
                        )
                    }

                    // Selfie and repeat here go through the shared helpers, which pass
                    // forcedDisplayIdentMenuItem = false and no stake or deposit command, so at
                    // this level too those two depend on fullIdentRestrictions.
                    User.IdentStatusType.NEED_SELFIE -> handleNeedSelfieStatus(fullIdentRestrictions)
                    User.IdentStatusType.NEED_TO_REPEAT -> handleNeedToRepeatStatus(fullIdentRestrictions)
                }
            }

            // An unparsed level ignores the status entirely. It gives the unknown dialog for
            // withdrawal, the menu item and an ERROR row, with neither approval nor identification
            // offered, so hasAccountProblems then depends only on isAccountApproved.
            User.IdentLevelType.UNKNOWN -> {
                // Also referenced directly, not constructed.
                IdentificationUnknownDialogNavCmd.let { navCmd ->
                    createUserProblemBundle(
                        canApproveAccount = false,
                        canIdentification = false,
                        problemStakeNavCmd = null,
                        problemDepositNavCmd = null,
                        problemWithdrawalNavCmd = navCmd,
                        fullIdentRestrictions = fullIdentRestrictions,
                        identMenuItemInfo = IdentMenuItemInfo(
                            navCmd,
                            R.string.identification_failed.toTextWrapper()
                        ),
                        forcedDisplayIdentMenuItem = false,
                        accountSettingsItemInfo = AccountSettingsItemInfo(
                            navCmd,
                            AccountMenuItemStatus.ERROR,
                            null
                        )
                    )
                }
            }
        }
    }
}

/**
 * Used for NEED_TO_REPEAT at every parsed level: identification is offered, and the ERROR row
 * shows the identification_status_clarified text. It differs from the selfie helper only in its
 * command.
 */
private fun handleNeedToRepeatStatus(fullIdentRestrictions: Boolean): UserProblemsBundle {
    // A fresh form command is created on each call.
    return IdentificationFormNavCmd().let { navCmd ->
        createUserProblemBundle(
            canApproveAccount = false,
            canIdentification = true,
            problemStakeNavCmd = null,
            problemDepositNavCmd = null,
            problemWithdrawalNavCmd = navCmd,
            fullIdentRestrictions = fullIdentRestrictions,
            identMenuItemInfo = IdentMenuItemInfo(
                navCmd,
                R.string.identification_failed.toTextWrapper()
            ),
            forcedDisplayIdentMenuItem = false,
            accountSettingsItemInfo = AccountSettingsItemInfo(
                navCmd,
                AccountMenuItemStatus.ERROR,
                R.string.identification_status_clarified.toTextWrapper()
            )
        )
    }
}

/**
 * Used for NEED_SELFIE: the same bundle as the repeat helper, but the command is
 * IdentificationSelfieNavCmd.
 */
private fun handleNeedSelfieStatus(fullIdentRestrictions: Boolean): UserProblemsBundle {
    return IdentificationSelfieNavCmd().let { navCmd ->
        createUserProblemBundle(
            canApproveAccount = false,
            canIdentification = true,
            problemStakeNavCmd = null,
            problemDepositNavCmd = null,
            problemWithdrawalNavCmd = navCmd,
            fullIdentRestrictions = fullIdentRestrictions,
            identMenuItemInfo = IdentMenuItemInfo(
                navCmd,
                R.string.identification_failed.toTextWrapper()
            ),
            forcedDisplayIdentMenuItem = false,
            accountSettingsItemInfo = AccountSettingsItemInfo(
                navCmd,
                AccountMenuItemStatus.ERROR,
                R.string.identification_status_clarified.toTextWrapper()
            )
        )
    }
}

/**
 * The single construction point for UserProblemsBundle. It applies the full-identification
 * restriction after each branch has chosen its commands.
 */
private fun createUserProblemBundle(
    canApproveAccount: Boolean,
    canIdentification: Boolean,
    problemStakeNavCmd: NavCmd?,
    problemDepositNavCmd: NavCmd?,
    problemWithdrawalNavCmd: NavCmd?,
    fullIdentRestrictions: Boolean,
    identMenuItemInfo: IdentMenuItemInfo?,
    forcedDisplayIdentMenuItem: Boolean,
    accountSettingsItemInfo: AccountSettingsItemInfo
): UserProblemsBundle {
    // При полных ограничениях ставка и депозит ведут туда же, куда и вывод
    val depositNavCmd = problemDepositNavCmd ?: if (fullIdentRestrictions) problemWithdrawalNavCmd else null
    // Example: BASIC with NONE passes a null stake and the form command for withdrawal. With
    // fullIdentRestrictions true, both stake and deposit become that form command; with false,
    // both stay null. Explicit stake and deposit commands, as at level NONE, are kept whatever the
    // flag.
    val stakeNavCmd = problemStakeNavCmd ?: if (fullIdentRestrictions) problemWithdrawalNavCmd else null
    // The ident menu item survives only when it is forced or when restrictions apply. Even then it
    // is null if the caller passed null, as in the approved FULL and TG verification cases.
    val menuItemInfo = if (!forcedDisplayIdentMenuItem && !fullIdentRestrictions) null else identMenuItemInfo
    // The arguments are positional and three of them share the type NavCmd?, so a change to the
    // constructor's parameter order would swap stake, deposit and withdrawal without a compile
    // error.
    return UserProblemsBundle(
        canApproveAccount,
        canIdentification,
        menuItemInfo,
        accountSettingsItemInfo,
        stakeNavCmd,
        depositNavCmd,
        problemWithdrawalNavCmd
    )
}
