/*
 * Gives the identification dialog its navigation pipeline and a LiveData that holds one state,
 * computed from the update settings at construction.
 */
package identification.unknown

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.actions.NavCmdPipeline
import app.impl.NavCmdPipelineImpl
import app.repository.impl.UpdateRepositoryImpl
import app.ui.base3.BaseViewModel

class IdentificationUnknownViewModel(
    application: Application,
    updateRepository: UpdateRepositoryImpl,
    navCmdPipeline: NavCmdPipelineImpl,
) : BaseViewModel() {

    val navCmdPipeline: NavCmdPipeline = navCmdPipeline

    val identificationUnknownState: MutableLiveData<IdentificationState>

    init {
        val state = UpdateIdentificationState(application, updateRepository)
        identificationUnknownState = MutableLiveData()
        // postValue hands the value to the main thread, so observers see it once they subscribe.
        identificationUnknownState.postValue(state)
    }
}
