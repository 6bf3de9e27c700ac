package app.dalvaza.dialog

import androidx.lifecycle.MutableLiveData
import app.dalvaza.DalvaZaLeaderMapper
import com.welteza.app.repository.DalvaZaRepository
import app.ui.base3.BaseViewModel
import adapter.ListItem
class DalvaZaEventsViewModel(
    number: Int,
    dalvaZaRepository: DalvaZaRepository,
    dalvaZaEventsContentMapper: DalvaZaLeaderMapper
) : BaseViewModel() {

    val events = MutableLiveData<List<ListItem>>()

    /**
     * Loaded once at creation. postValue delivers to observers on the main thread, whatever thread
     * builds the view model.
     */
    init {
        events.postValue(
            dalvaZaEventsContentMapper.mapLeader(
                dalvaZaRepository.getLeader(number)
            )
        )
    }
}
