/*
 * Names the view-facing state type, adding nothing to InputUIViewStateSide.
 */
package com.welteza.app.ui.proxyFlow

import com.welteza.app.uiCore.inputUI.InputUIViewStateSide

interface ProxyUrlCreateViewState : InputUIViewStateSide
