/*
 * Holds two fixed lists of navigation commands built with test arguments. The first covers
 * main-flow screens: payment lists and payment web pages for deposit and withdrawal, plus Euro
 * Drive, best express, forced update and sport games TV. The second covers other flows: user edit,
 * identification and its waiting and failed dialogs. Both are top-level values created once when
 * the file's class initialises, and the commands are only constructed here, never executed.
 */
package com.welteza.app.model.forScreens

import com.welteza.app.model.navCmd.NavCmd

import com.welteza.app.model.PaymentDirection
import com.welteza.app.model.PaymentImpl
import com.welteza.app.model.forScreens.mainFlow.BestExpressNavCmd
import com.welteza.app.model.navCmd.DepositPaymentsNavCmd
import com.welteza.app.model.forScreens.mainFlow.DepositWebNavCmd
import com.welteza.app.model.forScreens.mainFlow.ForceUpdateCmd
import com.welteza.app.model.forScreens.mainFlow.SportGamesTvNavCmd
import com.welteza.app.model.navCmd.WithdrawalPaymentsNavCmd
import com.welteza.app.model.forScreens.mainFlow.WithdrawalWebNavCmd
import com.welteza.app.model.forScreens.othersFlow.IdentificationFailedDialogNavCmd
import com.welteza.app.model.forScreens.othersFlow.IdentificationNavCmd
import com.welteza.app.model.forScreens.othersFlow.IdentificationWaitingDialogNavCmd
import com.welteza.app.model.navCmd.UserEditStep0NavCmd
import com.welteza.app.ui.identificationFlow.waiting.IdentificationWaitingDialog

/**
 * Main-flow commands of either generation. Both payments use id "0", a placeholder link and null
 * optional fields, and differ only in paymentDirection.
 */
val testNavCmdListForMainFlowAS: List<NavCmd> = listOf(
    DepositPaymentsNavCmd(),
    DepositWebNavCmd(
        payment = PaymentImpl(
            order = 0,
            paymentId = "0",
            paymentUrl = "https://google.com/",
            paymentDirection = PaymentDirection.DEPOSIT,
            isExternalOpening = false,
            isFavouritePayment = false,
            name = "Test name",
            imageUrl = null,
            titleText = null,
            descriptionText = null
        ),
    ),
    WithdrawalPaymentsNavCmd(),
    WithdrawalWebNavCmd(
        payment = PaymentImpl(
            order = 0,
            paymentId = "0",
            paymentUrl = "https://google.com/",
            paymentDirection = PaymentDirection.WITHDRAWAL,
            isExternalOpening = false,
            isFavouritePayment = false,
            name = "Test name",
            imageUrl = null,
            titleText = null,
            descriptionText = null
        ),
    ),
    EuroDriveNavCmd(),
    BestExpressNavCmd(),
    ForceUpdateCmd(),
    SportGamesTvNavCmd(),
)

/**
 * Only the waiting dialog takes an argument, type ON_REVIEW; the other three commands are built
 * with no arguments.
 */
val testNavCmdListForOthersFlowsAS: List<NavCmd> = listOf(
    UserEditStep0NavCmd(),
    IdentificationNavCmd(),
    IdentificationWaitingDialogNavCmd(
        type = IdentificationWaitingDialog.Type.ON_REVIEW,
    ),
    IdentificationFailedDialogNavCmd(),
)
