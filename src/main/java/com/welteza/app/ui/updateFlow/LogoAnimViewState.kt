/*
 * Two logo states that UpdateFragment maps to scale 1.0 or 0.6.
 */
package com.welteza.app.ui.updateFlow

enum class LogoAnimViewState {
  MAKE_NOT_SCALED,
  MAKE_SCALED
}
