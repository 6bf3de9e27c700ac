/*
 * Holder for TestItem that overrides no hooks, so bind and lifecycle calls do nothing.
 */
package com.welteza.app.uiCore.listCore

import android.view.View

class TestVH(view: View) : FlexibleViewHolder<TestItem>(view) {

}
