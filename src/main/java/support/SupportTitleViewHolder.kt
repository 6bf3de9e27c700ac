package support

import android.view.View
import adapter.BaseSimpleViewHolder

/**
 * Shows the title layout as it is; nothing to bind.
 */
class SupportTitleViewHolder(view: View) : BaseSimpleViewHolder<SupportTitleItem>(view)
