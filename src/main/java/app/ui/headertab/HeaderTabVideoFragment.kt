/*
 * Hosts a match video player inside a frame. The view model is built from a serialized
 * MatchVideoIdCheck and a match name taken from the arguments. Each non-null video value puts the
 * child fragment it creates into video_root under the value's tag. The fragment is also the
 * player's ErrorCallback: completion rechecks availability, and errors take one of three paths: a
 * stuck HLS playlist, an HTTP 403, or any other error. The background uses the sport's timeline
 * colour.
 */
package app.ui.headertab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistTracker
import app.ui.base3.BaseFragment
import app.ui.base3.BaseViewModel
import com.welteza.app.kz.R
import com.welteza.app.model.MatchVideoIdCheck
import com.welteza.app.model.Screen
import com.welteza.app.model.findSportUIModel
import app.binding.FrameBinding
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.timeline2.ErrorCallback

class HeaderTabVideoFragment : BaseFragment<ViewBinding>(), ErrorCallback {

    /**
     * The key here is sportId, and getInt gives 0 when it is absent.
     */
    private val sportId by lazy {
        requireArguments().getInt("sportId")
    }

    /**
     * The check argument must hold a MatchVideoIdCheck, or the cast throws; a missing matchName
     * becomes an empty string.
     */
    private val viewModel by viewModel<HeaderTabVideoViewModel> {
        parametersOf(
            requireArguments().getSerializable("check") as MatchVideoIdCheck,
            requireArguments().getString("matchName").orEmpty()
        )
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FrameBinding.inflate(inflater, container, false)
    }

    override fun attachChildControllers() {
        super.attachChildControllers()

        viewModel.videoLiveData.observe(viewLifecycleOwner) { value ->
            if (value != null) {
                val tag = value.tag
                // Replace the player only while the child manager can still commit and it isn't shown yet
                if (!childFragmentManager.isDestroyed &&
                    !childFragmentManager.isStateSaved &&
                    childFragmentManager.findFragmentByTag(tag) == null
                ) {
                    // commitNow runs the replace synchronously, so findFragmentByTag sees the new
                    // player on the next emission; the state check above matters because commitNow
                    // throws once state is saved.
                    childFragmentManager.beginTransaction()
                        .replace(R.id.video_root, value.createFragment(), tag)
                        .commitNow()
                }
            }
        }
    }

    override fun onBindingCreated(binding: ViewBinding, savedInstanceState: Bundle?) {
        binding as FrameBinding
        super.onBindingCreated(binding, savedInstanceState)

        findSportUIModel(sportId)
            .sportColor
            .getTheme()
            .timelineColor
            .let(binding.root::setBackgroundColor)
    }

    /**
     * Reaching the end of playback leads to the same availability recheck that a 403 response
     * uses.
     */
    override fun onComplete() {
        viewModel.checkVideoAvailability()
    }

    override fun onError(error: Throwable) {
        viewModel.logger.logError("VIDEO_DEBUG_TAG", error)
        // Branches are checked top to bottom, so a stuck playlist is handled before any test on
        // the HTTP response code.
        when {
            error is HlsPlaylistTracker.PlaylistStuckException -> {
                viewModel.logger.logWithTag(
                    "maybe match finished cause source error. Try to update match type",
                    "VIDEO_DEBUG_TAG"
                )
                viewModel.launch {
                    viewModel.showVideoError(error)
                }
            }
            (error as Exception).let {
                // Only status 403 matches; a 404, for example, falls through to the generic error
                // branch.
                it is HttpDataSource.InvalidResponseCodeException && it.responseCode == 403
            } -> {
                viewModel.logger.logWithTag("403, reload", "VIDEO_DEBUG_TAG")
                // A 403 leads to an availability recheck rather than an error shown to the user.
                viewModel.checkVideoAvailability()
            }
            else -> {
                viewModel.logger.logWithTag("other error, show it", "VIDEO_DEBUG_TAG")
                // Any error that matches neither case above is passed to the view model to show.
                viewModel.showVideoError(error)
            }
        }
    }

    override fun getScreen(): Screen? {
        return null
    }

    override fun createRootController(): BaseViewModel {
        return viewModel
    }
}
