package app.mellavex

import androidx.lifecycle.LiveData
import app.drive.Match
import kotlinx.coroutines.launch
import androidx.lifecycle.asLiveData
import app.actions.LoadingStateHolder
import app.domain.auth.IdsRepository
import app.domain.auth.LiveVideosRepository
import app.error.ErrorMessageMapper
import app.ui.base3.BaseViewModel
import adapter.ListItem
import video.VideoProvider
import com.welteza.app.model.Status
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import providers.ProviderItemFactory

class LiveVideosViewModel(
    val idsRepository: IdsRepository,
    val globalBlockLoading: LoadingStateHolder,
    val errorMessageHandler: ErrorMessageMapper,
    private val liveVideosRepository: LiveVideosRepository,
    private val liveVideosContentMapper: ProviderItemFactory,
) : BaseViewModel() {

    /**
     * Null until a provider is set; buildItems receives it as-is, so it must cope with a null
     * provider.
     */
    private val videoProviderFlow = MutableStateFlow<VideoProvider?>(value = null)
    private val setFlow = MutableStateFlow<Set<Long>>(value = emptySet())

    /**
     * Rebuilt whenever the provider, the repository resource or the set changes. The two state
     * flows start with values, so the repository flow gates the first list. With a zero timeout,
     * collection stops as soon as the last observer goes inactive.
     */
    val viewItems: LiveData<List<ListItem>> = combine(
        videoProviderFlow,
        liveVideosRepository.getLiveVideosFlow(),
        setFlow
    ) { videoProvider, resource, set ->
        when (resource.status) {
            Status.ERROR -> liveVideosContentMapper.errorItems(throwable = resource.error)
            Status.LOADING -> liveVideosContentMapper.getDefaultItems()
            Status.SUCCESS -> liveVideosContentMapper.buildItems(
                data = resource.requireData(),
                selectedProvider = videoProvider,
                autoChooseMatchIds = set,
            )
        }
    }.asLiveData(timeoutInMs = 0L)

    /** The provider chosen in the screen's chips; null shows every provider. */
    internal val resourceFlow: MutableStateFlow<VideoProvider?> get() = videoProviderFlow

    /** Marks match as chosen for automatic playing (isSelected) or takes the mark away. */
    fun updateSelected(match: Match, isSelected: Boolean) {
        setFlow.value = if (isSelected) setFlow.value + match.id else setFlow.value - match.id
    }

    /** Looks the match's video up and opens it; autoPlay starts it at once. */
    fun setWannaSeeTranslation(match: Match, autoPlay: Boolean) {
        launch { WannaSeeTranslationAction(this@LiveVideosViewModel, match, autoPlay).perform() }
    }
}
