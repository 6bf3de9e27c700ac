package app.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * The inflate step of the hand-written bindings: checks the named arguments first, so a null
 * inflater fails with its parameter name instead of deep inside inflation.
 */
object ViewInflater {

    @JvmStatic
    fun inflate(
        inflater: LayoutInflater?,
        inflaterName: String,
        checkedParent: ViewGroup?,
        parentName: String,
        @LayoutRes layoutRes: Int,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): View {
        requireNotNull(inflater) { "Parameter specified as non-null is null: $inflaterName" }
        requireNotNull(checkedParent) { "Parameter specified as non-null is null: $parentName" }
        return inflater.inflate(layoutRes, parent, attachToParent)
    }
}
