package com.welteza.app.model

import app.drive.Coefficient

// Getter-style calls of the coefficient text, in the user's current format.

@JvmName("getUiValueOf")
fun Coefficient.getUiValue(): String = uiValue

fun getUiValue(coefficient: Coefficient): String = coefficient.uiValue

fun CoefficientValue.getUiValue(): String = getValue(Global.isFractionalCoefficients())
