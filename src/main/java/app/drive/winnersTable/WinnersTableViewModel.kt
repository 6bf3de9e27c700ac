/*
 * Turns the drive repository's state stream into list items for the winners table. The mapper
 * builds error rows, placeholder rows or winner rows depending on the status. loadingState exposes
 * loadingLiveData as read-only.
 */
package app.drive.winnersTable

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.domain.auth.DriveRepository
import app.renrotec.DriveWinnersItemsMapper
import app.ui.base3.BaseViewModel
import adapter.ListItem
import com.welteza.app.model.Status
import kotlinx.coroutines.flow.map

class WinnersTableViewModel(
    val driveRepository: DriveRepository,
    private val winnersTableContentMapper: DriveWinnersItemsMapper
) : BaseViewModel() {

    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val loadingState: LiveData<Boolean> = loadingLiveData

    val winnersTableLiveData: LiveData<List<ListItem>> = driveRepository.observeState().map { resource ->
        loadingLiveData.postValue(false)
        when (resource.status) {
            Status.ERROR -> winnersTableContentMapper.mapError(resource.error)
            Status.LOADING -> winnersTableContentMapper.getPlaceholderItems()
            // requireData is called only on SUCCESS, where data is expected to be present.
            Status.SUCCESS -> winnersTableContentMapper.mapWinners(resource.requireData().winnersTable)
        }
    }.asLiveData(coroutineContext, 0L)

}
