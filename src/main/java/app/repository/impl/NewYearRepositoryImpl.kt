/*
 * Reports the holiday feature as on only when the remote conditions, checked against current
 * params, and the local toggle both allow it. The flow and the synchronous getter compute the same
 * AND. It also keeps an in-memory active flag and a reset flag in state flows.
 */
package app.repository.impl

import app.actions.AcCheckParamsProvider
import app.config.AppSettings
import app.contracts.ToggleSetting
import app.coroutines.createCoroutineContext
import app.domain.auth.SettingsToggleStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlin.coroutines.CoroutineContext

internal class NewYearRepositoryImpl(
    private val remoteSettingsGetter: AppSettings,
    private val newYearStorage: ToggleSetting,
    private val acCheckParamsProvider: AcCheckParamsProvider,
) : SettingsToggleStore, CoroutineScope {

    override val coroutineContext: CoroutineContext = createCoroutineContext(Dispatchers.IO)

    /**
     * Conditions are re-checked only when remote info emits, with check params rebuilt at each
     * emission.
     */
    private val mappedEnabledFlow = remoteSettingsGetter.infoFlow.map { infoSettings ->
        infoSettings.newYear2024Conditions.check(acCheckParamsProvider.buildCheckParams())
    }

    /**
     * Emits after both sources have emitted and on each later change. For example, remote true and
     * storage false gives false.
     */
    private val newYearEnabledFlow =
        combine(mappedEnabledFlow, newYearStorage.enabledFlow){ isEnabled, isEnabledFyStorage ->
            isEnabled && isEnabledFyStorage
        }

    override val stateFlow: Flow<Boolean> get() = newYearEnabledFlow

    /**
     * The getter reads current values directly rather than from the flows. The setter writes only
     * the local toggle, so setting true still yields false when the conditions fail.
     */
    override var isEnabled: Boolean
        get() {
            val isEnabled = newYearStorage.isEnabled()
            val isEnabledByConditions =
                remoteSettingsGetter.infoFlow.value.newYear2024Conditions.check(acCheckParamsProvider.buildCheckParams())
            return isEnabled && isEnabledByConditions
        }
        set(value) {
            newYearStorage.setEnabled(value)
        }

    /**
     * Unlike stateFlow, this exposes only the remote-condition result, ignoring the local toggle.
     */
    override val enabledFlow: Flow<Boolean> get() = mappedEnabledFlow

    private val resetState = MutableStateFlow(false)

    private val resetStateFlow: StateFlow<Boolean> = resetState

    private val enabledState = MutableStateFlow(false)

    private val enabledStateFlow: StateFlow<Boolean> = enabledState

    /** The snowman of the burger menu, destroyed by a click; the active flag. */
    val snowmanDestroyedFlow: StateFlow<Boolean> get() = enabledStateFlow

    fun onSnowmanClicked() = setActive(true)

    override val isActive: Boolean get() = enabledState.value

    override fun setActive(value: Boolean) {
        enabledState.value = value
    }

    /**
     * Marks the reset flag and clears the active flag, so snowmanDestroyedFlow emits false.
     */
    override fun reset() {
        resetState.value = true
        enabledState.value = false
    }
}
