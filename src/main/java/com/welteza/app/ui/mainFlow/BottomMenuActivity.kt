/*
 * Contract for a host activity that exposes itself and its bottom-menu component.
 */
package com.welteza.app.ui.mainFlow

import android.app.Activity
import com.welteza.app.ui.mainFlow.component.BottomMenuBottomComponent

interface BottomMenuActivity {
    val selfActivity: Activity
    val bottomMenuBottomComponent: BottomMenuBottomComponent
}
