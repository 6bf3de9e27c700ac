/*
 * Turns a server bonus into the ordered items of a bonus info list: a rules item with the
 * formatted amount and a logo, an end-date line for limited periods, a fixed all-bonus line, and a
 * line naming the allowed bet type with optional minimum-coefficient and outcome-count parts. The
 * text comes from string resources whose placeholders are filled before HTML parsing. The date
 * format is cached together with the language it was built for.
 */
package ui.bonusinfo

import android.app.Application
import app.common.util.MoneyFormatter
import app.common.util.createDateFormat
import app.common.util.formatTimestamp
import app.common.util.fromHtml
import app.common.util.getFormattedString
import app.common.util.AndroidUtils.getStringOrEmpty
import app.contracts.LanguageStorage
import app.ui.bonusitems.BonusRulesItem
import app.ui.bonusitems.BonusTextItem
import app.ui.emergency.EmergencyLabelFormat
import adapter.ListItem
import bonus2.BonusDataSource
import com.welteza.app.kz.R
import app.drive.BonusAllowed
import com.welteza.app.model.Bonus
import com.welteza.app.model.BonusAvailabilityPeriod
import com.welteza.app.model.Language
import com.welteza.app.model.getUiValue
import java.math.BigDecimal

abstract class BonusInfoItemsBuilder(private val application: Application, private val languageSettings: LanguageStorage) :
    BonusDataSource {

    /**
     * Looked up by bonusId in buildBonusRulesItem; an id with no entry gets the default bonus
     * image.
     */
    protected val bonusIcons = mapOf<Int, Int>()

    /**
     * The language that the cached dateFormat was built for; loadBonuses replaces both fields
     * together so they always match.
     */
    private var language: Language = languageSettings.language
    private var dateFormat = createDateFormat(language)

    override fun loadBonuses(serverBonus: Bonus.ServerBonus?, selectedBetType: String?): List<ListItem> {
        // A null bonus yields an empty list rather than an error.
        val bonus = serverBonus ?: return listOf()
        val resultListItems = mutableListOf<ListItem>()

        resultListItems += buildBonusRulesItem(bonus, selectedBetType)

        val availabilityPeriod = bonus.availabilityPeriod

        // Only a limited period adds a line; Unlimited, or any other period type, adds none.
        if (availabilityPeriod is BonusAvailabilityPeriod.Limited) {
            // The stored language is read again on every call. If it differs from the cached one,
            // a new format is built and both fields are updated, so a language switch takes effect
            // on the next load.
            val endDateAvailabilityString = application.getFormattedString(
                R.string.bonus_info_item_availible_period,
                availabilityPeriod.period.endDateMs.formatTimestamp(
                    languageSettings.language.let { currentLanguage ->
                        if (currentLanguage == language) {
                            dateFormat
                        } else {
                            createDateFormat(currentLanguage).also {
                                language = currentLanguage
                                dateFormat = it
                            }
                        }
                    }
                )
            )
            resultListItems += BonusTextItem(0,  endDateAvailabilityString)
        }else if (availabilityPeriod == BonusAvailabilityPeriod.Unlimited){
            // An unlimited period adds no item
        }

        resultListItems += BonusTextItem(1,  getStringOrEmpty(application, R.string.bonus_info_item_only_all_bonus))

        // The bet type is lowercased before it replaces [BET_TYPE] in the template.
        val allowedBetTypeString = getStringOrEmpty(
            application,
            when (bonus.allowed) {
                BonusAllowed.ORDINAR -> R.string.ordinar
                BonusAllowed.EXPRESS -> R.string.express
                BonusAllowed.ORDINAR_AND_EXPRESS -> R.string.bet_type_ordinar_and_express
            }
        ).lowercase()

        val allowedTypeAndMinCoefRaw = getStringOrEmpty(application, R.string.bonus_info_item_allowed_type_and_min_coef)
            .replace("[BET_TYPE]", allowedBetTypeString)

        // compareTo ignores scale, so both 1 and 1.00 count as no minimum and leave
        // [MIN_COEFFICIENT_PART] empty, while a value such as 1.5 adds the part with the formatted
        // coefficient.
        val minCoefPartText = if (bonus.minCoefficient.value.compareTo(BigDecimal(1)) != 0) {
            val minCoefPartTextRaw = getStringOrEmpty(application, R.string.min_coefficient_part)
                .replace("[MIN_COEFFICIENT]", getUiValue(bonus.minCoefficient))

            EmergencyLabelFormat.concat(" ", minCoefPartTextRaw)
        } else {
            ""
        }

        // Only counts above two are mentioned: 3 fills [OUTCOMES_AMOUNT] with "3", while 2 or
        // fewer leave the part empty.
        val minAmountPartText = if (bonus.minAmountOutcomes > 2) {
            val minAmountPartTextRaw =
                getStringOrEmpty(application, R.string.outcomes_of_at_least_part)
                    .replace("[OUTCOMES_AMOUNT]", bonus.minAmountOutcomes.toString())

            EmergencyLabelFormat.concat(" ", minAmountPartTextRaw)
        } else {
            ""
        }

        // All placeholders are replaced before fromHtml, so markup in the template and in the
        // inserted parts is parsed in a single pass.
        val allowedTypeAndMinCoef = allowedTypeAndMinCoefRaw
            .replace("[MIN_COEFFICIENT_PART]", minCoefPartText)
            .replace("[OUTCOMES_OF_AT_LEAST_PART]", minAmountPartText)
            .fromHtml()

        resultListItems += BonusTextItem(2, allowedTypeAndMinCoef)

        return resultListItems
    }

    private fun buildBonusRulesItem(bonus: Bonus.ServerBonus, selectedBetType: String?): BonusRulesItem {
        val bonusValue = bonus.value
        val bonusValueString = MoneyFormatter.formatWithUserCurrency(MoneyFormatter.formatAmount(bonusValue), false)

        return BonusRulesItem(
            bonusValueString,
            bonus.createBonusRulesNavCmd(),
            selectedBetType = selectedBetType,
            logoResId = bonusIcons[bonus.bonusId] ?: R.mipmap.image_bonus_info_default
        )
    }
}
