/*
 * Holds this flavour's fixed settings as top-level values: UI defaults, id and language lists,
 * feature flags with their own notes, and a sample catalogue of navigation commands. The catalogue
 * is built from fake payment and level data, including two SBA levels whose last two amounts are
 * set for level 2 and null for level 3. All values are set once when the file's class loads and
 * are read directly by whatever imports them.
 */
package com.welteza.app.model

import com.welteza.app.model.PaymentDirection
import com.welteza.app.model.navCmd.AbstractNavCmd
import com.welteza.app.model.navCmd.DepositPaymentsNavCmd
import com.welteza.app.model.navCmd.DepositWebNavCmd
import com.welteza.app.model.navCmd.EmailToSupportNavCmd
import com.welteza.app.model.navCmd.IdentificationFailedDialogNavCmd
import com.welteza.app.model.navCmd.IdentificationFormNavCmd
import com.welteza.app.model.navCmd.IdentificationFormSentNavCmd
import com.welteza.app.model.navCmd.IdentificationSelfieNavCmd
import com.welteza.app.model.navCmd.IdentificationSelfieSentNavCmd
import com.welteza.app.model.navCmd.IdentificationUnknownDialogNavCmd
import com.welteza.app.model.navCmd.IdentificationWaitingDialogNavCmd
import com.welteza.app.model.navCmd.LinkTvNavCmd
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.navCmd.SbaChestNavCmd
import com.welteza.app.model.navCmd.TwainSportNavCmd
import com.welteza.app.model.navCmd.WithdrawalPaymentsNavCmd
import com.welteza.app.model.navCmd.WithdrawalWebNavCmd
import com.welteza.app.ui.identificationFlow.waiting.IdentificationWaitingDialog
import java.math.BigDecimal

//DEFAULTS
val defaultUITheme = UITheme.SYSTEM
/**
 * Flavour default for the match card layout; changing it means editing this value.
 */
val defaultUIMatchCardType = UIMatchCardType.MODERN
val defaultUINavigationStyle = UINavigationStyle.BOTTOM_MENU

/**
 * Three fixed ids; as a list, order and any repeats would be kept.
 */
val bonusIds = listOf(68, 70, 73)

/**
 * Empty, so get returns null for every language key and no sort override applies.
 */
val languagesSort: Map<Int, Int> = mapOf()

/**
 * Only identification is listed, so a contains check matches that exact string alone.
 */
val flavorEmergencyKeys = listOf(
    "identification"
)

/**
 * RU, KZ, EN in that order; Language has more values, as uIPhoneRules in KzExt shows.
 */
val minimumSupportedLanguages: List<Language> = listOf(
    Language.RU,
    Language.KZ,
    Language.EN,
)

/**
 * Declared as List<NavCmd> but built as AbstractNavCmd; List is covariant, so this compiles. Each
 * plus returns a new list, so the local commands come first, then each module list in chain order,
 * with no duplicates removed. The waiting dialog appears twice, once per type, and the withdrawal
 * entry reuses fakeDepositPayment with only paymentDirection changed by copy.
 */
val testNavCmdList: List<NavCmd> = listOf<AbstractNavCmd>(
    DepositPaymentsNavCmd(),
    DepositWebNavCmd(fakeDepositPayment),
    EmailToSupportNavCmd,
    IdentificationFailedDialogNavCmd,
    IdentificationFormNavCmd(),
    IdentificationFormSentNavCmd(),
    IdentificationSelfieNavCmd(),
    IdentificationSelfieSentNavCmd(),
    IdentificationUnknownDialogNavCmd,
    IdentificationWaitingDialogNavCmd(IdentificationWaitingDialog.Type.ON_REVIEW),
    IdentificationWaitingDialogNavCmd(IdentificationWaitingDialog.Type.IN_QUEUE),
    LinkTvNavCmd(),
    SbaChestNavCmd(
        sbaChestBundle = SbaChestBundle(
            previousLevelStaticInfo = SbaLevelStaticInfo(
                false,
                false,
                false,
                "2 уровень",
                2,
                1,
                BigDecimal("5000"),
                BigDecimal("500000"),
                BigDecimal("150000"),
                BigDecimal(10),
                BigDecimal(2000)
            ),
            curLevelStaticInfo = SbaLevelStaticInfo(
                false,
                false,
                false,
                "3 уровень",
                3,
                1,
                BigDecimal("5000"),
                BigDecimal("500000"),
                BigDecimal("150000"),
                null,
                null
            ),
            sbaBonusChest = SbaBonusChest.getByLevelNumber(2)
        )
    ),
    TwainSportNavCmd(),
    WithdrawalPaymentsNavCmd(),
    WithdrawalWebNavCmd(fakeDepositPayment.copy(paymentDirection = PaymentDirection.WITHDRAWAL)),
)
    .plus(loginModuleTestNavCmdList)
    .plus(quickLoginModuleTestNavCmdList)
    .plus(recoveryModuleTestNavCmdList)
    .plus(registrationModuleTestNavCmdList)
    .plus(userEditModuleTestNavCmdList)
    .plus(rulesModuleTestNavCmdList)
    .plus(selectPhotoModuleTestNavCmdList)
    .plus(bestExpressModuleTestNavCmdList)

//FLAVOUR FLAGS
/** The email field at registration is shown and may stay empty. */
val REGISTER_EMAIL = RegisterEmail.VISIBLE_OPTIONAL

/** One account currency here, so registration shows no currency choice. */
const val REGISTER_CURRENCIES_VISIBLE = false

/** Express bonuses stop at the common scale; the extra steps for 11+ events are off. */
const val EXTRA_EXPRESS_BONUS_ALLOWED = false

/** Championship comments come from categoryCode, not from the second comment field. */
const val CHAMP_COMMENT_2_ALLOWED = false
