/*
 * Checks FinishNavCmd as a navigation command: executed with a fragment attached to an activity,
 * it returns true and leaves that activity finishing; executed with null, it returns false. The
 * command's zone is NOT_AUTH.
 */
package com.welteza.app.model.navCmd

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.welteza.app.model.forScreens.othersFlow.FinishNavCmd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

@RunWith(org.robolectric.RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class FinishNavCmdTest {

    @Test
    fun executedFromAFragmentItFinishesTheFragmentsActivity() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        // commitNow attaches the fragment synchronously, so it already has its activity when
        // execute runs.
        activity.supportFragmentManager.beginTransaction().add(fragment, "screen").commitNow()
        assertFalse(activity.isFinishing)

        val result = FinishNavCmd.execute(fragment)

        assertEquals(true, result)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withoutAFragmentNothingIsFinished() {
        // The cast selects the execute overload that takes a nullable Fragment.
        assertEquals(false, FinishNavCmd.execute(null as Fragment?))
        assertEquals(NavCmd.Zone.NOT_AUTH, FinishNavCmd.zone)
    }
}
