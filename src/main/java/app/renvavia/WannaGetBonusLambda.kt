/*
 * Runs one bonus claim for a view model. It shows the chest, flags loading, waits briefly and then
 * fetches the bonus from the repository. On success it reports the click, clears loading and posts
 * the chest event; on failure it dismisses the chest and posts a mapped error.
 */
package app.renvavia

import app.analytics.events.GetFreebetClickEvent
import com.welteza.app.model.SbaFreebet
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

internal class WannaGetBonusLambda(
    private val viewModel: SbaBonusViewModel,
    private val levelNumber: Int?,
    private val initialFreebet: SbaFreebet,
) {
    suspend operator fun invoke() {
        runCatching {
            viewModel.sbaBridge.showChest(viewModel.sbaBonusChest)

            viewModel.isLoading.value = true
            viewModel.isUpdatingBonus.value = true

            delay(300)

            viewModel.sbaRepository.getBonus(levelNumber, initialFreebet)
        }.onSuccess {
            viewModel.appReport.onEvent(GetFreebetClickEvent())

            viewModel.sbaBridge.showChest(viewModel.sbaBonusChest)
            viewModel.isLoading.value = false
            viewModel.isUpdatingBonus.value = true

            viewModel.mutableBonusChestEvent.postValue(viewModel.sbaBonusChest)
        }.onFailure {
            // A cancellation is unwrapped to its cause. A cancellation with no cause yields null,
            // so nothing is reset or reported.
            val error = if (it is CancellationException) it.cause else it
            error?.let {
                viewModel.sbaBridge.dismissChest()
                viewModel.isLoading.value = false
                viewModel.isUpdatingBonus.value = false

                viewModel.postError(viewModel.errorMessageHandler.map(it))
            }
        }
    }
}
