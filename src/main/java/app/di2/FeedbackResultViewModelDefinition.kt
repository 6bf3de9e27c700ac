/*
 * Creates a FeedbackResultViewModel with no constructor dependencies each time the definition
 * runs.
 */
package app.di2

import app.feedbackresult.FeedbackResultViewModel
import org.koin.core.definition.Definition

internal val feedbackResultViewModelDefinition: Definition<FeedbackResultViewModel> = {
    FeedbackResultViewModel()
}
