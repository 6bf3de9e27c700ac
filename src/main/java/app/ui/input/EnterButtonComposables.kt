package app.ui.input

/**
 * Top-level value, so EnterButtonLambda is wrapped once and the instance is shared.
 */
public val EnterButtonContent: d1.a_2 = d1.a_2(
    353561567, EnterButtonLambda, false
)
