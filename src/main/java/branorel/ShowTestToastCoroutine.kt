package branorel

import com.welteza.app.model.navCmd.ToastNavCmd
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

@Suppress("SpellCheckingInspection")
suspend fun showTestToast(
    delay: Long,
    viewModel: TestWidgetsViewModel
) {
    // Any failure, whether in the delay or in navigation, is caught and dropped; only cancellation
    // is passed on to the caller.
    runCatching {
        delay(delay)
        viewModel.navigate(ToastNavCmd(text = "Test toast by error id TEST_ERROR_ID delay = $delay"))
    }.onFailure { if (it is CancellationException) throw it }
}
