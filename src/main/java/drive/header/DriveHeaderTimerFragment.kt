package drive.header

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelStoreOwner
import android.view.View
import androidx.viewbinding.ViewBindings
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.parametersOf
import app.binding.CountdownBinding
import app.common.util.ViewUtils
import app.ui.base3.BaseFragment
import app.ui.base3.BaseViewModel
import com.welteza.app.kz.R
import com.welteza.app.model.Screen
import com.welteza.app.uiCore.widget.TimerParts
import androidx.core.os.bundleOf

/**
 * Countdown header for the drive screen: binds the timer view model's state onto a four-unit
 * days/hours/minutes/seconds layout.
 */
class DriveHeaderTimerFragment : BaseFragment<CountdownBinding>() {

    /**
     * Read once, on first use; falls back to INITIAL_VALUE (0) when the screen arguments carry no
     * "start_time".
     */
    private val startTime by lazy {
        screenArguments.getLong("start_time", INITIAL_VALUE)
    }

    /**
     * Built on first access, which also reads startTime, so the screen arguments must be set by
     * then.
     */
    @OptIn(KoinInternalApi::class)
    private val viewModel: DriveTimerViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val owner: ViewModelStoreOwner = this
        val viewModelStore = owner.viewModelStore
        resolveViewModel(
            DriveTimerViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            scope = getKoinScope(),
            parameters = { parametersOf(startTime) }
        )
    }

    override fun attachChildControllers() {
        super.attachChildControllers()

        // Bound to the view lifecycle, so updates stop when the view is destroyed; null states are
        // ignored.
        viewModel.timerState?.observe(viewLifecycleOwner) { headerTimerViewState ->
            if (headerTimerViewState != null) {
                // Skips the update when there is no binding or it is not a CountdownBinding.
                val b = binding ?: return@observe

                b.dayTimer.setText(headerTimerViewState.days)
                ViewUtils.setLabelText(b.dayLabel, headerTimerViewState.daysLabel.uppercase())

                b.hourTimer.setText(headerTimerViewState.hours)
                ViewUtils.setLabelText(b.hourLabel, headerTimerViewState.hoursLabel.uppercase())

                b.minuteTimer.setText(headerTimerViewState.minutes)
                ViewUtils.setLabelText(b.minuteLabel, headerTimerViewState.minutesLabel.uppercase())

                b.secondTimer.setText(headerTimerViewState.seconds)
                ViewUtils.setLabelText(b.secondLabel, headerTimerViewState.secondsLabel.uppercase())

                // Reads the current settings on every update, so the image follows settings
                // changes without resubscribing.
                val driveSettings = stakeTracker.infoFlow.value.driveSettings
                ViewUtils.load(
                    b.iconImage,
                    url = driveSettings.getTimerImageUrl(requireContext(), resourceManager),
                    defaultDrawableRes = R.mipmap.drive_default_timer_image
                )
            }
        }
    }

    override fun createRootController(): BaseViewModel = viewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CountdownBinding {
        val view = inflater.inflate(R.layout.fragment_drive_header_timer, container, false)
        // Every required child view is looked up in turn; the first missing id is reported.
        var missingId = R.id.background_image_view
        run {
            // missingId is set before each lookup, so a failed lookup leaves the id that failed;
            // the colons are required but not kept.
            val iconImage = ViewBindings.findChildViewById<View>(view, R.id.background_image_view) as AppCompatImageView? ?: return@run
            missingId = R.id.colon_1
            ViewBindings.findChildViewById<View>(view, R.id.colon_1) as AppCompatTextView? ?: return@run
            missingId = R.id.colon_2
            ViewBindings.findChildViewById<View>(view, R.id.colon_2) as AppCompatTextView? ?: return@run
            missingId = R.id.colon_3
            ViewBindings.findChildViewById<View>(view, R.id.colon_3) as AppCompatTextView? ?: return@run
            missingId = R.id.days_label_text_view
            val dayLabel = ViewBindings.findChildViewById<View>(view, R.id.days_label_text_view) as AppCompatTextView? ?: return@run
            missingId = R.id.days_value_text_view
            val dayTimer = ViewBindings.findChildViewById<View>(view, R.id.days_value_text_view) as TimerParts? ?: return@run
            missingId = R.id.hours_label_text_view
            val hourLabel = ViewBindings.findChildViewById<View>(view, R.id.hours_label_text_view) as AppCompatTextView? ?: return@run
            missingId = R.id.hours_value_text_view
            val hourTimer = ViewBindings.findChildViewById<View>(view, R.id.hours_value_text_view) as TimerParts? ?: return@run
            missingId = R.id.minutes_label_text_view
            val minuteLabel = ViewBindings.findChildViewById<View>(view, R.id.minutes_label_text_view) as AppCompatTextView? ?: return@run
            missingId = R.id.minutes_value_text_view
            val minuteTimer = ViewBindings.findChildViewById<View>(view, R.id.minutes_value_text_view) as TimerParts? ?: return@run
            // A root that is not a ConstraintLayout fails here with ClassCastException, not the
            // missing-view error.
            val root = view as ConstraintLayout
            missingId = R.id.seconds_label_text_view
            val secondLabel = ViewBindings.findChildViewById<View>(view, R.id.seconds_label_text_view) as AppCompatTextView? ?: return@run
            missingId = R.id.seconds_value_text_view
            val secondTimer = ViewBindings.findChildViewById<View>(view, R.id.seconds_value_text_view) as TimerParts? ?: return@run
            return CountdownBinding(
                root,
                iconImage,
                dayLabel,
                dayTimer,
                hourLabel,
                hourTimer,
                minuteLabel,
                minuteTimer,
                secondLabel,
                secondTimer
            )
        }
        // Only reached when a lookup returned null, because success returns from inside run.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getScreen(): Screen? = null

    companion object {
        private const val INITIAL_VALUE: Long = 0

        fun newInstance(startTime: Long) = DriveHeaderTimerFragment().apply {
            arguments = bundleOf("start_time" to startTime)
        }
    }
}
