/*
 * Snapshot bound by AmountViewController; its data-class equality decides whether a bind redraws
 * the views.
 */
package com.welteza.app.uiCore.widget.amountViewController

import java.io.Serializable

data class AmountViewState(
  val amountValue: String,
  val amountEnabled: Boolean,
  val minText: String,
  val maxText: String,
  val enabledAmountMinusButton: Boolean,
  val enabledAmountPlusButton: Boolean
) : Serializable
