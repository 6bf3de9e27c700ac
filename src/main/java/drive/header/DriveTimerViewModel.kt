package drive.header

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.repository.impl.DriveRepositoryImpl
import app.storage.LanguageSettingsStorage
import app.ui.base3.BaseViewModel
import com.welteza.app.kz.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Counts down to the drive's start (epoch seconds) once a second. At zero it shows all zeros,
 * stops and asks the drive repository to reload, which replaces the timer page.
 */
class DriveTimerViewModel(
    private val effectTimeInit: Long,
    private val driveRepository: DriveRepositoryImpl,
    private val languageStorage: LanguageSettingsStorage,
) : BaseViewModel(), KoinComponent {

    private val _timerState = MutableLiveData<HeaderTimerViewState>()
    val timerState: LiveData<HeaderTimerViewState>? = _timerState

    init {
        launch {
            var isFinished = false
            while (!isFinished) {
                val diffTime = effectTimeInit - System.currentTimeMillis() / 1000
                isFinished = diffTime <= 0
                _timerState.postValue(buildState(if (isFinished) 0 else diffTime, isFinished))
                if (isFinished) driveRepository.refresh() else delay(1000)
            }
        }
    }

    private fun buildState(diffTime: Long, isFinished: Boolean): HeaderTimerViewState {
        // Labels follow the language the app runs in now.
        val context = get<Context>()
        return HeaderTimerViewState(
            days = format(diffTime / 60 / 60 / 24),
            daysLabel = context.getString(R.string.letter_day),
            hours = format((diffTime / 60 / 60) % 24),
            hoursLabel = context.getString(R.string.letter_hour),
            minutes = format((diffTime / 60) % 60),
            minutesLabel = context.getString(R.string.letter_minute),
            seconds = format(diffTime % 60),
            secondsLabel = context.getString(R.string.letter_second),
            isFinished = isFinished,
        )
    }

    /** Two digits at least: 5 gives "05", 123 stays "123". */
    private fun format(value: Long): String = value.toString().padStart(2, '0')
}
