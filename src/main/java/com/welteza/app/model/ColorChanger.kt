/*
 * Changes the colors of the window's status and navigation bars, of view backgrounds and of image
 * tints toward targets given by a list of Model entries. change sends each entry to a helper that
 * sets the color at once, does nothing when it already matches, or starts a ValueAnimator. Only
 * started animators are returned, so the caller can cancel or track them. Static bar entries place
 * the color at a fixed offset between two colors and never animate, and a zero duration makes
 * every other entry set its target immediately.
 */
package com.welteza.app.model

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.Window
import android.widget.ImageView
import androidx.fragment.app.Fragment
import android.graphics.drawable.ColorStateListDrawable

class ColorChanger(
    private val models: List<Model>,
    // if duration == 0 then set target colors immediately
    private val duration: Long
) {

    companion object {
        /**
         * ArgbEvaluator computes its result from its arguments alone, so one instance serves every
         * animator and every static offset.
         */
        private val argbEvaluator = ArgbEvaluator()
    }

    /**
     * Entries ending in Static carry an explicit fromColor and an offset, where 0 means fromColor
     * and 1 means toColor. The others read their start color from the current window or view.
     */
    sealed class Model {
        data class StatusBar(val toColor: Int) : Model()
        data class StatusBarStatic(val offset: Float, val toColor: Int, val fromColor: Int) : Model()
        data class NavigationBar(val toColor: Int) : Model()
        data class NavigationBarStatic(val offset: Float, val toColor: Int, val fromColor: Int) : Model()
        data class ViewBackground(val view: View, val toColor: Int) : Model()
        data class ImageViewTint(val imageView: ImageView, val toColor: Int) : Model()
    }

    /**
     * Fragment.activity is null when the fragment is not attached, and then bar entries are
     * skipped. Returned animators are already running; entries that were set immediately or needed
     * no change add nothing.
     */
    fun change(fragment: Fragment) : List<ValueAnimator> {
        val animators = mutableListOf<ValueAnimator>()
        models.mapNotNull { model ->
            when (model) {
                is Model.StatusBar -> tryAnimateStatusBar(model, fragment.activity)
                is Model.StatusBarStatic -> tryChangeStatusBarColor(model, fragment.activity)
                is Model.NavigationBar -> tryAnimateNavigationBar(model, fragment.activity)
                is Model.NavigationBarStatic -> tryChangeNavigationBarColor(model, fragment.activity)
                is Model.ViewBackground -> tryAnimateViewBackground(model)
                is Model.ImageViewTint -> tryAnimateTintView(model)
            }
        }.forEach { animator ->
            animators.add(animator)
        }

        return animators
    }

    /**
     * The start color is the live status bar color, and if it already matches the target, nothing
     * is written. The update listener captures the window and writes every frame until the
     * animator ends or is cancelled.
     */
    private fun tryAnimateStatusBar(model: Model.StatusBar, activity: Activity?): ValueAnimator? {
        val window = activity?.window ?: return null

        val fromColor = window.statusBarColor

        if (fromColor == model.toColor) {
            return null
        }

        if (duration == 0L) {
            window.statusBarColor = model.toColor
            return null
        }

        return ValueAnimator.ofObject(argbEvaluator, fromColor, model.toColor).also {
            it.duration = duration
            it.addUpdateListener { valueAnimator -> window.statusBarColor = valueAnimator.animatedValue as Int }
            it.start()
        }
    }

    /**
     * Same flow as tryAnimateStatusBar, applied to navigationBarColor.
     */
    private fun tryAnimateNavigationBar(model: Model.NavigationBar, activity: Activity?): ValueAnimator? {
        val window = activity?.window ?: return null

        val fromColor = window.navigationBarColor

        if (fromColor == model.toColor) {
            return null
        }

        if (duration == 0L) {
            window.navigationBarColor = model.toColor
            return null
        }

        return ValueAnimator.ofObject(argbEvaluator, fromColor, model.toColor).also {
            it.duration = duration
            it.addUpdateListener { valueAnimator -> window.navigationBarColor = valueAnimator.animatedValue as Int }
            it.start()
        }
    }

    /**
     * The start color is the default color of the current tint list, and state-specific colors are
     * ignored. Each frame replaces the tint with a single-color list.
     */
    private fun tryAnimateTintView(model: Model.ImageViewTint): ValueAnimator? {
        val fromColor = model.imageView.imageTintList?.defaultColor

        if (fromColor != null && fromColor == model.toColor) {
            return null
        }

        // without a current tint there is no start color to animate from
        if (fromColor == null || duration == 0L) {
            model.imageView.imageTintList = ColorStateList.valueOf(model.toColor)
            return null
        }

        return ValueAnimator.ofObject(argbEvaluator, fromColor, model.toColor).also {
            it.duration = duration
            it.addUpdateListener { valueAnimator ->
                model.imageView.imageTintList = ColorStateList.valueOf(valueAnimator.animatedValue as Int)
            }
            it.start()
        }
    }

    /**
     * Only ColorDrawable and ColorStateListDrawable backgrounds give a start color. Any other
     * background, or none, is set straight to the target without animation, which replaces that
     * drawable.
     */
    private fun tryAnimateViewBackground(model: Model.ViewBackground): ValueAnimator? {
        val fromColor = tryGetBackgroundColor(model.view.background)

        if (fromColor == null) {
            model.view.setBackgroundColor(model.toColor)
            return null
        }

        if (fromColor == model.toColor) {
            return null
        }

        if (duration == 0L) {
            model.view.setBackgroundColor(model.toColor)
            return null
        }

        return ValueAnimator.ofObject(argbEvaluator, fromColor, model.toColor).also {
            it.duration = duration
            it.addUpdateListener { valueAnimator -> model.view.setBackgroundColor(valueAnimator.animatedValue as Int) }
            it.start()
        }
    }

    private fun tryChangeStatusBarColor(model: Model.StatusBarStatic, activity: Activity?): ValueAnimator? {
        val window = activity?.window ?: return null

        // Equal ends, or an offset of exactly 0 or 1, skip evaluation. Otherwise the evaluator
        // blends the two, so offset 0.25 gives a color a quarter of the way from fromColor to
        // toColor as ArgbEvaluator interpolates. A non-Int result leaves the bar untouched.
        val argbColor = if (model.toColor == model.fromColor) {
            model.toColor
        } else if (model.offset == 0f) {
            model.fromColor
        } else if (model.offset == 1f) {
            model.toColor
        } else {
            val offsetColor = argbEvaluator.evaluate(model.offset, model.fromColor, model.toColor)

            if (offsetColor is Int) {
                offsetColor
            } else {
                return null
            }
        }

        // An unchanged color causes no window write.
        if (argbColor != window.statusBarColor) {
            window.statusBarColor = argbColor
        }

        // Always null, so static entries never add to the list returned by change.
        return null
    }

    /**
     * Mirrors tryChangeStatusBarColor for navigationBarColor.
     */
    private fun tryChangeNavigationBarColor(model: Model.NavigationBarStatic, activity: Activity?): ValueAnimator? {
        val window = activity?.window ?: return null

        val argbColor = if (model.toColor == model.fromColor) {
            model.toColor
        } else if (model.offset == 0f) {
            model.fromColor
        } else if (model.offset == 1f) {
            model.toColor
        } else {
            val offsetColor = argbEvaluator.evaluate(model.offset, model.fromColor, model.toColor)

            if (offsetColor is Int) {
                offsetColor
            } else {
                return null
            }
        }

        if (argbColor != window.navigationBarColor) {
            window.navigationBarColor = argbColor
        }

        return null
    }

    /**
     * Returns null for a null or any other drawable type. For a ColorStateListDrawable, only its
     * default color is used.
     */
    private fun tryGetBackgroundColor(drawable: Drawable?): Int? {
        if (drawable == null) {
            return null
        }

        if (drawable is ColorDrawable) {
            return drawable.color
        }

        if (drawable is ColorStateListDrawable) {
            return drawable.colorStateList.defaultColor
        }

        return null
    }
}
