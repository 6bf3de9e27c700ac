package cyclebutton

import app.ui.player.LoadingButtonModel

/** A snapshot of the demo buttons: the checkbox flags and the model every button shows. */
data class CycleButtonState(
    val isLoading: Boolean,
    val isEnabled: Boolean,
    val viewClickable: Boolean,
    val loadingButtonModel: LoadingButtonModel,
)
