package app.repository.impl

import app.actions.InitContract
import com.welteza.app.model.KoinHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

class UserRepositoryImpl() {
    private fun CoroutineScope.doReAuthDelayed(reAuth: InitContract.ReAuth) = async {

        // Errors, cancellation included, are caught, so the overlay below is always hidden.
        runCatching {
            delay(250)

            globalBlockLoading.show()

            delay(300)

            // Login starts about 5550 ms after the call: 250 + 300 + 5000.
            delay(5 * 1000)

            KoinHelper.loginRepository.login(
                licensePayload = reAuth.licensePayload,
                postLoginParams = reAuth.postLoginParams,
            )
        }

        globalBlockLoading.hide()
    }
}
