/*
 * Two progress bar states that UpdateFragment maps to alpha 0 or 1.
 */
package com.welteza.app.ui.updateFlow

enum class ProgressAnimViewState {
  MAKE_HIDE,
  MAKE_SHOW
}
