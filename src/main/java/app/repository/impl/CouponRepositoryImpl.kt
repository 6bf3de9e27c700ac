package app.repository.impl

import app.analytics.events.CouponEvent
import com.welteza.app.model.CouponCache
import com.welteza.app.model.CouponItem
import com.welteza.app.model.CouponRefreshType
import com.welteza.app.model.CouponWrapper
import com.welteza.app.model.Defaults
import com.welteza.app.model.LastUpdate
import com.welteza.app.model.Screen
import com.welteza.app.model.asToRemove
import com.work.networkext.exceptions.BaseNetworkException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock

class CouponRepositoryImpl {

    class CouponWrapperCombiner : suspend (LastUpdate, CouponRefreshType, Boolean) -> RefreshBundle {
        override suspend fun invoke(update: LastUpdate, type: CouponRefreshType, flag: Boolean): RefreshBundle {
            // The argument order differs from the constructor's: flag comes before type.
            return RefreshBundle(update, flag, type)
        }
    }

    inner class CouponWrapperCollector(private val state: RefreshBundle) : suspend (FlowCollector<CouponWrapper>) -> Unit {
        override suspend fun invoke(collector: FlowCollector<CouponWrapper>) {
            // Each item's coefficient is stored before the wrapper is emitted.
            coupon.items.forEach { item ->
                coeffChangesStorage.put(item.id, item.stake.coefficient)
            }
            collector.emit(
                couponMapper.buildWrapper(
                    coupon,
                    couponItemsById,
                    ignoredIds,
                    progressStakeIds
                )
            )
            delay(state.lastUpdate.calculateDelay(state.couponRefreshType.updateDelay))

            // When fetchCoupon returns null, the previous coupon is kept, but lastUpdateState is
            // still stamped now.
            fetchCoupon()?.let { coupon = it }
            lastUpdateState.value = LastUpdate.createNow()
        }
    }

    inner class DefaultWrapperEmitter : suspend (FlowCollector<CouponWrapper>) -> Unit {
        override suspend fun invoke(collector: FlowCollector<CouponWrapper>) {
            resetCoupon()
            collector.emit(Defaults.couponWrapper)
        }
    }

    inner class RemoveFromCouponCoroutine(private val state: Screen, val pendingItem: CouponItem) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            try {
                // Mark the item as being removed while the request is running
                lansaVoMutex.withLock {
                    delay(15)
                    ignoredIds = ignoredIds + pendingItem.id
                    lastUpdateState.value = lastUpdateState.value.almostTheSame()
                }
                delay(300)

                // The remove request runs under requestMutex, so it does not overlap other
                // requests that use the same lock.
                val newCoupon = requestMutex.withLock {
                    val result = couponMapper.createCoupon(
                        coupon.ordinar.selected,
                        apiScope.apiProvider().getApi().couponApi()
                            .removeFromCoupon(pendingItem.asToRemove(), betSettings.isEnabled())
                    )
                    delay(50)
                    result
                }
                // A coupon left with no items also clears CouponCache.
                if (newCoupon.items.isEmpty()) {
                    CouponCache.clear()
                }

                lansaVoMutex.withLock {
                    delay(15)
                    coupon = newCoupon
                    ignoredIds = ignoredIds - pendingItem.id
                    lastUpdateState.value = LastUpdate.createNow()
                }
                appReport.report(CouponEvent(CouponEvent.CouponEventType.DELETE, newCoupon, state))
            } catch (throwable: Throwable) {
                // The failure path also drops the id from ignoredIds, so a failed removal never
                // leaves the item hidden.
                lansaVoMutex.withLock {
                    delay(15)
                    ignoredIds = ignoredIds - pendingItem.id
                    lastUpdateState.value = lastUpdateState.value.almostTheSame()
                }
                // A 400 from the server triggers a coupon refresh instead of an error; any other
                // failure is shown to the user.
                if (throwable is BaseNetworkException && throwable.code == 400) {
                    refreshCoupon()
                } else {
                    showError(throwable)
                }
            }
        }
    }
}
