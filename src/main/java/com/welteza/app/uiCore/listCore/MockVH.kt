/*
 * Holder for MockFlexibleItem that inherits only no-op hooks.
 */
package com.welteza.app.uiCore.listCore

import android.view.View

class MockVH(
    view: View
) : FlexibleViewHolder<MockFlexibleItem>(view)
