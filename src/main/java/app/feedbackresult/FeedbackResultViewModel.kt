/*
 * Empty view model subclass; all its behaviour comes from BaseViewModel.
 */
package app.feedbackresult

import app.ui.base3.BaseViewModel

class FeedbackResultViewModel : BaseViewModel()
