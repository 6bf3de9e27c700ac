/*
 * Plays the chest animation as a timed sequence of events that the dialog observes and applies one
 * by one. The sequence starts once, when the view model is created.
 */
package app.ui.sbaanim

import app.config.AppSettings
import app.ui.base3.BaseViewModel
import app.ui.base3.ViewModelEvents
import app.ui.sbaanim.actions.SbaAnimChest
import app.ui.sbaanim.actions.SbaAnimEnd
import app.ui.sbaanim.actions.SbaAnimGif
import app.ui.sbaanim.actions.SbaAnimSound
import app.ui.sbaanim.actions.SbaAnimStart
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SbaAnimViewModel(remoteSettingsGetter: AppSettings) : BaseViewModel() {

    private val mutableState =
        ViewModelEvents<SbaAnimListener>()
    val state: ViewModelEvents<SbaAnimListener> = mutableState

    init {
        launch {
            // An exception thrown inside this block, such as one raised while reading the GIF URL,
            // is caught here, and the remaining events are not posted.
            runCatching {
                // Runs alongside the main sequence, so the sound event goes out at 50 ms while the
                // start event waits until 300 ms.
                val startSoundJob = launch {
                    delay(50)
                    mutableState.postValue(SbaAnimSound)
                }
                delay(300)
                mutableState.postValue(SbaAnimStart)
                delay(250)
                // Events land at 300, 550, 2350 and 2990 ms after creation (300, then plus 250,
                // plus 1800 and plus 640).
                mutableState.postValue(SbaAnimGif(remoteSettingsGetter.infoFlow.value.additionalInfoSettings.sbaSettings.chestShiningGifUrl))
                delay(1800)
                mutableState.postValue(SbaAnimChest)
                delay(640)
                mutableState.postValue(SbaAnimEnd)
                startSoundJob.join()
            }
        }
    }
}
