/*
 * Declares two abstract measurement calls that each return an m_2, plus one nested implementation
 * that forwards every call to its stored mMeasurementManager. Every method wraps a lambda invoking
 * one manager method in the same chain, b_2.c(g_2.a(h0_2.a(u0_2.a), null, lambda, 3)), and returns
 * what that chain yields.
 */
package app.measurement

import android.net.Uri
import android.view.InputEvent
import d80.g_2
import d80.h0_2
import d80.u0_2
import of.m_2
import t7.a_2
import t7.l_2
import t7.n_2
import t9.b_2

abstract class MeasurementManagerFutures {

    abstract fun getMeasurementApiStatusAsync(): m_2<Int>

    abstract fun registerTriggerAsync(trigger: Uri): m_2<Unit>

    /**
     * Takes an l_2.a_2 but stores it as l_2, so the argument type must be a subtype of l_2.
     */
    class Api33Ext5JavaImpl(
        mMeasurementManager: l_2.a_2
    ) : MeasurementManagerFutures() {

        // @JvmField lets Java code read the manager as a plain field with no getter.
        @JvmField
        val mMeasurementManager: l_2 = mMeasurementManager

        override fun getMeasurementApiStatusAsync(): m_2<Int> {
            return b_2.c(g_2.a(h0_2.a(u0_2.a), null, {
                mMeasurementManager.b()
            }, 3))
        }

        override fun registerTriggerAsync(trigger: Uri): m_2<Unit> {
            return b_2.c(g_2.a(h0_2.a(u0_2.a), null, {
                mMeasurementManager.d(trigger)
            }, 3))
        }

        fun deleteRegistrationsAsync(deletionRequest: a_2): m_2<Unit> {
            return b_2.c(g_2.a(h0_2.a(u0_2.a), null, {
                mMeasurementManager.a(deletionRequest)
            }, 3))
        }

        fun registerSourceAsync(
            attributionSource: Uri,
            inputEvent: InputEvent?
        ): m_2<Unit> {
            return b_2.c(g_2.a(h0_2.a(u0_2.a), null, {
                mMeasurementManager.c(attributionSource, inputEvent)
            }, 3))
        }

        fun registerWebSourceAsync(
            request: t7.m_2
        ): m_2<Unit> {
            return b_2.c(g_2.a(h0_2.a(u0_2.a), null, {
                mMeasurementManager.e(request)
            }, 3))
        }

        fun registerWebTriggerAsync(
            request: n_2
        ): m_2<Unit> {
            return b_2.c(g_2.a(h0_2.a(u0_2.a), null, {
                mMeasurementManager.f(request)
            }, 3))
        }
    }
}
