/*
 * A concrete builder that keeps all of the base class's behaviour unchanged.
 */
package ui.bonusinfo

import android.app.Application
import app.contracts.LanguageStorage

class DefaultBonusInfoItemsBuilder(
    application: Application,
    languageSettings: LanguageStorage,
) : BonusInfoItemsBuilder(application, languageSettings)
