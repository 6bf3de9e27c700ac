/*
 * Draws a horizontal progress bar of five step circles joined by four lines, with the last two
 * circles and lines hidden in three-step mode. Its state is three fields: the current step (1 to
 * 5), whether that step counts as finished (isReadyStep), and the step count. They come from XML
 * attributes or defaults in init, then setStep applies the first two and applyStepsCount the
 * third. Because setReadyStep re-runs setStep with the stored step, the setters can be called in
 * any order.
 */
package com.welteza.app.uiCore.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.CheckedTextView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import com.welteza.app.R

class StepsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    enum class StepsCount {
        THREE,
        FIVE
    }
    /**
     * setStep uses GREEN for lines between finished steps, GREY for lines wholly past the current
     * step, and the two-tone values for the lines touching the current step.
     */
    private enum class LineBackground(@DrawableRes val resId: Int) {
        GREY(R.drawable.steps_view_line_background_grey),
        YELLOW_TO_GREY(R.drawable.steps_view_line_background_yellow_to_grey),
        GREEN_TO_YELLOW(R.drawable.steps_view_line_background_green_to_yellow),
        GREEN_TO_GREY(R.drawable.steps_view_line_background_green_to_grey),
        GREEN(R.drawable.steps_view_line_background_green),
    }

    private val step1: CheckedTextView
    private val step2: CheckedTextView
    private val step3: CheckedTextView
    private val step4: CheckedTextView
    private val step5: CheckedTextView
    private val lineStep1Step2: View
    private val lineStep2Step3: View
    private val lineStep3Step4: View
    private val lineStep4Step5: View
    /**
     * When true, the current circle is checked and the lines next to it use the green values
     * instead of the yellow ones.
     */
    private var isReadyStep: Boolean = false
    private var stepsCount: StepsCount
    /**
     * The last value passed to setStep; setReadyStep redraws with it.
     */
    private var step: Int

    init {
        // The layout is attached to this view, so the findViewById calls below search it; each !!
        // throws if an id is absent from the layout.
        inflate(context, R.layout.widget_steps_view, this)

        step1 = findViewById<CheckedTextView>(R.id.step1_text)!!
        step2 = findViewById<CheckedTextView>(R.id.step2_text)!!
        step3 = findViewById<CheckedTextView>(R.id.step3_text)!!
        step4 = findViewById<CheckedTextView>(R.id.step4_text)!!
        step5 = findViewById<CheckedTextView>(R.id.step5_text)!!

        lineStep1Step2 = findViewById<View>(R.id.line_step1_step2)!!
        lineStep2Step3 = findViewById<View>(R.id.line_step2_step3)!!
        lineStep3Step4 = findViewById<View>(R.id.line_step3_step4)!!
        lineStep4Step5 = findViewById<View>(R.id.line_step4_step5)!!

        if (attrs != null) {
            // Attributes are read by index into the StepsView styleable array, so the indexes 0, 1
            // and 2 depend on that array's order.
            val a: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.StepsView)
            isReadyStep = a.getBoolean(0, false)

            // 0 gives THREE; 1, a missing attribute, or any other value gives FIVE.
            val stepsCountAttr = a.getInt(2, 1)
            stepsCount = when (stepsCountAttr) {
                0 -> StepsCount.THREE
                1 -> StepsCount.FIVE
                else -> StepsCount.FIVE  // Значение по умолчанию
            }

            // The step defaults to 1; a value outside 1..5 makes the setStep call below throw
            // during inflation.
            step = a.getInteger(1, 1)
            a.recycle()
        } else {
            isReadyStep = false
            stepsCount = StepsCount.FIVE  // Значение по умолчанию
            step = 1
        }

        // setStep sets enabled, checked and background state and applyStepsCount sets only
        // visibility, so these two calls do not depend on each other's order.
        setStep(step)
        applyStepsCount()
    }

    fun setReadyStep(flag: Boolean) {
        isReadyStep = flag
        setStep(step)
    }

    fun setStepsCount(stepsCount: StepsCount) {
        this.stepsCount = stepsCount
        applyStepsCount()
    }

    fun setStep(step: Int) {
        // Throws before any field changes, so the stored step keeps its previous value.
        if (step !in 1..5) {
            throw IllegalArgumentException("The step value must be between 1 and 5, current = $step")
        }
        this.step = step

        // Example for step 3 not ready: circles 1 and 2 are enabled and checked, circle 3 is
        // enabled and unchecked, and 4 and 5 are disabled. The lines are GREEN, GREEN_TO_YELLOW,
        // YELLOW_TO_GREY, GREY; when ready, they are GREEN, GREEN, GREEN_TO_GREY, GREY.
        when (step) {
            1 -> {
                circleState(step1, true, isReadyStep)
                circleState(step2, false)
                circleState(step3, false)
                circleState(step4, false)
                circleState(step5, false)

                // Only the line leaving the current step depends on readiness, because no earlier
                // step exists.
                lineState(
                    lineStep1Step2 = if (isReadyStep) LineBackground.GREEN_TO_GREY else LineBackground.YELLOW_TO_GREY,
                    lineStep2Step3 = LineBackground.GREY,
                    lineStep3Step4 = LineBackground.GREY,
                    lineStep4Step5 = LineBackground.GREY
                )
            }
            2 -> {
                circleState(step1, true, true)
                circleState(step2, true, isReadyStep)
                circleState(step3, false)
                circleState(step4, false)
                circleState(step5, false)

                lineState(
                    lineStep1Step2 = if (isReadyStep) LineBackground.GREEN else LineBackground.GREEN_TO_YELLOW,
                    lineStep2Step3 = if (isReadyStep) LineBackground.GREEN_TO_GREY else LineBackground.YELLOW_TO_GREY,
                    lineStep3Step4 = LineBackground.GREY,
                    lineStep4Step5 = LineBackground.GREY
                )
            }
            3 -> {
                circleState(step1, true, true)
                circleState(step2, true, true)
                circleState(step3, true, isReadyStep)
                circleState(step4, false)
                circleState(step5, false)

                lineState(
                    lineStep1Step2 = LineBackground.GREEN,
                    lineStep2Step3 = if (isReadyStep) LineBackground.GREEN else LineBackground.GREEN_TO_YELLOW,
                    lineStep3Step4 = if (isReadyStep) LineBackground.GREEN_TO_GREY else LineBackground.YELLOW_TO_GREY,
                    lineStep4Step5 = LineBackground.GREY
                )
            }
            4 -> {
                circleState(step1, true, true)
                circleState(step2, true, true)
                circleState(step3, true, true)
                circleState(step4, true, isReadyStep)
                circleState(step5, false)

                lineState(
                    lineStep1Step2 = LineBackground.GREEN,
                    lineStep2Step3 = LineBackground.GREEN,
                    lineStep3Step4 = if (isReadyStep) LineBackground.GREEN else LineBackground.GREEN_TO_YELLOW,
                    lineStep4Step5 = if (isReadyStep) LineBackground.GREEN_TO_GREY else LineBackground.YELLOW_TO_GREY
                )
            }
            // No line follows step 5, so only the line leading into it changes with readiness.
            5 -> {
                circleState(step1, true, true)
                circleState(step2, true, true)
                circleState(step3, true, true)
                circleState(step4, true, true)
                circleState(step5, true, isReadyStep)

                lineState(
                    lineStep1Step2 = LineBackground.GREEN,
                    lineStep2Step3 = LineBackground.GREEN,
                    lineStep3Step4 = LineBackground.GREEN,
                    lineStep4Step5 = if (isReadyStep) LineBackground.GREEN else LineBackground.GREEN_TO_YELLOW
                )
            }
        }
    }

    /**
     * Only visibility changes here, so hidden circles and lines keep the states setStep gave them
     * and show those states when FIVE is set again.
     */
    private fun applyStepsCount() {
        when (stepsCount) {
            StepsCount.THREE -> {
                lineStep3Step4.visibility = View.GONE
                lineStep4Step5.visibility = View.GONE
                step4.visibility = View.GONE
                step5.visibility = View.GONE
            }
            StepsCount.FIVE -> {
                lineStep3Step4.visibility = View.VISIBLE
                lineStep4Step5.visibility = View.VISIBLE
                step4.visibility = View.VISIBLE
                step5.visibility = View.VISIBLE
            }
        }
    }

    private fun lineState(
        lineStep1Step2: LineBackground,
        lineStep2Step3: LineBackground,
        lineStep3Step4: LineBackground,
        lineStep4Step5: LineBackground,
    ) {
        this.lineStep1Step2.setBackgroundResource(lineStep1Step2.resId)
        this.lineStep2Step3.setBackgroundResource(lineStep2Step3.resId)
        this.lineStep3Step4.setBackgroundResource(lineStep3Step4.resId)
        this.lineStep4Step5.setBackgroundResource(lineStep4Step5.resId)
    }

    /**
     * A disabled circle returns before isChecked is touched, so it keeps whatever checked value it
     * had before.
     */
    private fun circleState(tv: CheckedTextView, enabled: Boolean, checked: Boolean = false) {
        tv.isEnabled = enabled
        if (!enabled) {
            return
        }

        tv.isChecked = checked
    }
}
