/*
 * Declares no fields or bind logic of its own for the divider row.
 */
package com.welteza.app.ui.secretFlow.viewHolder

import android.view.View
import com.welteza.app.ui.secretFlow.item.SecretDividerItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class SecretDividerVH(view: View) : FlexibleViewHolder<SecretDividerItem>(view)
