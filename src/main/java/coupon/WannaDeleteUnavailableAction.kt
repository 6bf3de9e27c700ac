/*
 * Shows loading, waits, and asks the repository to remove incompatible items. An empty result
 * closes the dialog; otherwise loading is cleared after another pause. On failure, loading is
 * cleared and a mapped error is posted.
 */
package coupon

import com.welteza.app.model.navCmd.DismissDialogNavCmd
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

internal suspend fun CouponViewModel.wannaDeleteUnavailable() {
	runCatching {
		// Reports a change only if loading was not already set.
		updateCouponIfChanged {
			if (couponState.isLoading) {
				false
			} else {
				couponState.isLoading = true

				true
			}
		}
		delay(300)
		couponRepository.removeIncompatibleItems()
	}.onSuccess { coupon ->
		if (coupon.items.isEmpty()) {
			navigate(DismissDialogNavCmd())
		} else {
			delay(300)

			updateCouponIfChanged {
				var isChanged = false

				if (couponState.isLoading) {
					couponState.isLoading = false
					isChanged = true
				}

				isChanged
			}
		}
	}.onFailure { throwable ->
		// A cancellation is only reported through its cause
		val error = if (throwable is CancellationException) throwable.cause else throwable
		// A cancellation without a cause yields null here, so nothing is updated or posted.
		error?.let { cause ->
			updateCouponIfChanged {
				var isChanged = false

				if (couponState.isLoading) {
					couponState.isLoading = false
					isChanged = true
				}

				isChanged
			}

			postError(errorMessageHandler.map(cause))
		}
	}
}
