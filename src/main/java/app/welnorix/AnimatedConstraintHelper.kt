/*
 * Animates constraint changes on a ConstraintLayout with an AutoTransition and lets only one
 * transition run at a time. Set root first, change the layout, then call animateConstraintChange.
 * A call made while a transition is running only stores a snapshot of root's constraints. When
 * that transition ends, its listener replays the stored snapshot.
 */
package app.welnorix

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

class AnimatedConstraintHelper {
    var root: ConstraintLayout? = null
    /**
     * Set before the transition starts and cleared only in onTransitionEnd.
     */
    var transitionRunning: Boolean = false
    /**
     * Each call during a running transition overwrites this, so only the newest snapshot is
     * applied.
     */
    var pendingConstraintSet: ConstraintSet? = null
    val transitionDuration = 250L

    fun animateConstraintChange() {
        val root = root ?: return
        val constraintSet = ConstraintSet()
        constraintSet.clone(root)
        // While a transition runs, only the latest constraints are kept and applied afterwards
        if (transitionRunning) {
            pendingConstraintSet = constraintSet
            return
        }

        // A stored snapshot takes precedence over the fresh clone, and it is cleared here so it is
        // applied at most once.
        val pendingConstraintSet = pendingConstraintSet ?: constraintSet
        this.pendingConstraintSet = null
        val transitionSet: TransitionSet = AutoTransition()
        this.transitionRunning = true
        transitionSet.setDuration(transitionDuration)
        transitionSet.addListener(object : Transition.TransitionListener {
            override fun onTransitionStart(transition: Transition) {
            }

            override fun onTransitionEnd(transition: Transition) {
                transitionRunning = false
                // Starts a follow-up transition only if a change arrived during this one.
                if (this@AnimatedConstraintHelper.pendingConstraintSet != null) animateConstraintChange()
            }

            override fun onTransitionCancel(transition: Transition) {
            }

            override fun onTransitionPause(transition: Transition) {
            }

            override fun onTransitionResume(transition: Transition) {
            }
        })

        // This comes before applyTo so the transition captures the layout before the new
        // constraints take effect.
        TransitionManager.beginDelayedTransition(root, transitionSet)
        pendingConstraintSet.applyTo(root)
    }
}
