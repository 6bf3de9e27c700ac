/*
 * Builds a new Timer using the component's timerPeriod each time it is invoked.
 */
package app.signup

import com.welteza.app.model.Timer

private class TimerFactory(
    private val component: RealSignUpFlowComponent
) : () -> Timer {

    override fun invoke(): Timer = Timer(period = component.timerPeriod)
}
