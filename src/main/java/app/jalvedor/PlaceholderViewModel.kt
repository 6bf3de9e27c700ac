/*
 * View model that adds no behaviour of its own to BaseViewModel.
 */
package app.jalvedor

import app.ui.base3.BaseViewModel

class PlaceholderViewModel : BaseViewModel()
