package app.ui.card

import com.welteza.app.kz.R
import com.welteza.app.model.textWrapper.toTextWrapper

/**
 * Helper class to hold special sport labels ("All" and "Other").
 */
class SportLabels(useLineBreaks: Boolean) {
    /**
     * Created once per binder and shared across every bind.
     */
    val allLabel = R.string.all.toTextWrapper()
    val otherLabel = R.string.other.toTextWrapper()
    val useLineBreaks = useLineBreaks
}
