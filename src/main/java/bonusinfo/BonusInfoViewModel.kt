/*
 * Builds the content list for the bonus info screen. For bonuses with a limited availability
 * period, it also keeps a remaining-time text current. That text lives in a state flow, and each
 * change is passed with the bonus to loadBonuses and exposed as LiveData. The init block starts a
 * Timer toward the period's end date, formats the time left on each tick and resets the user
 * session when the countdown finishes. Unlimited or missing periods start no timer, so content
 * loads once with a null time.
 */
package bonusinfo

import android.app.Application
import androidx.lifecycle.asLiveData
import app.common.util.RelativeDay
import app.domain.auth.UserSession
import app.ui.base3.BaseViewModel
import bonus2.BonusDataSource
import com.welteza.app.model.Bonus
import com.welteza.app.model.BonusAvailabilityPeriod
import com.welteza.app.model.TimeUnit
import com.welteza.app.model.TimeUnitCase
import com.welteza.app.model.Timer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

class BonusInfoViewModel(
    bonus: Bonus.ServerBonus?,
    bonusInfoContentMapper: BonusDataSource,
    private val application: Application,
    private val userRepository: UserSession
) : BaseViewModel() {

    /**
     * Null means no remaining time is shown. It stays null unless the limited-period timer writes
     * to it.
     */
    private val contentState = MutableStateFlow<String?>(null)

    /**
     * Reloads the whole content list every time the remaining-time text changes. The 0 ms timeout
     * stops collection as soon as there are no active observers.
     */
    val content = contentState.map { remainingActiveTime ->
        bonusInfoContentMapper.loadBonuses(
            serverBonus = bonus,
            remainingActiveTime = remainingActiveTime
        )
    }.asLiveData(coroutineContext, 0L)

    private val timer = Timer(coroutineScope = this)

    init {
        when (val bonusAvailabilityPeriod = bonus?.availabilityPeriod) {
            is BonusAvailabilityPeriod.Limited -> {
                val bonusLimitedUntilDate =
                    bonusAvailabilityPeriod.period.endDateMs
                // On each tick, the span from now to the end date is split into units from years
                // down to minutes. getMeaningfulValues keeps 2 values out of 3, each written as
                // the number plus its nominative unit name and joined with spaces. The postfix
                // space is removed by trim. If no values remain, the text becomes 0 with the
                // nominative minute name.
                timer.startCountDownTo(
                    endDateMs = bonusLimitedUntilDate,
                    onFinal = { userRepository.resetUser()  },
                    onNewTimerDiff = {
                        val remainingTime =
                            RelativeDay.between(
                                fromMs = System.currentTimeMillis(),
                                toMs = bonusLimitedUntilDate,
                                maxTimeUnit = TimeUnit.YEAR
                            ).getMeaningfulValues(
                                amount = 2,
                                outOf = 3,
                                minTimeUnit = TimeUnit.MINUTE
                            ).map { (timeUnit, value) ->
                                val caseName = RelativeDay.format(
                                    TimeUnitCase.NOMINATIVE,
                                    value,
                                    application,
                                    timeUnit
                                )
                                "$value $caseName"
                            }.joinToString(
                                separator = " ",
                                postfix = " "
                            ).ifBlank {
                                "0 ${RelativeDay.format(TimeUnitCase.NOMINATIVE, 0, application, TimeUnit.MINUTE)}"
                            }.trim()
                        contentState.value = remainingTime
                    }
                )
            }
            BonusAvailabilityPeriod.Unlimited -> {}
            // A missing bonus or period is handled the same way as an unlimited one.
            null -> {}
        }
    }
}
