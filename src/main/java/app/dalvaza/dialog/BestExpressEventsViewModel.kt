package app.dalvaza.dialog

import androidx.lifecycle.MutableLiveData
import app.dalvaza.BestExpressLeaderMapper
import com.welteza.app.repository.BestExpressRepository
import app.ui.base3.BaseViewModel
import adapter.ListItem
class BestExpressEventsViewModel(
    number: Int,
    bestExpressRepository: BestExpressRepository,
    bestExpressEventsContentMapper: BestExpressLeaderMapper
) : BaseViewModel() {

    val events = MutableLiveData<List<ListItem>>()

    /**
     * Loaded once at creation. postValue delivers to observers on the main thread, whatever thread
     * builds the view model.
     */
    init {
        events.postValue(
            bestExpressEventsContentMapper.mapLeader(
                bestExpressRepository.getLeader(number)
            )
        )
    }
}
