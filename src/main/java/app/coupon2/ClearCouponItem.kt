/*
 * Supplies a coupon list row whose layout root is a LoadingButton, wraps it in ClearCouponBinding
 * and hands that binding to CouponActionViewHolder.
 */
package app.coupon2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.ClearCouponBinding
import app.coupon4.CouponActionViewHolder
import adapter.SimpleBaseItem
import adapter.ItemViewHolder
import com.welteza.app.kz.R
import com.welteza.app.uiCore.widget.LoadingButton

class ClearCouponItem : SimpleBaseItem() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val root =
            inflater.inflate(R.layout.item_clear_coupon, parent, false) as LoadingButton // это кнопка

        // The same view fills both binding arguments because the inflated root is itself the
        // button.
        return ClearCouponBinding(root, root)
    }

    override fun createViewHolder(binding: ViewBinding): ItemViewHolder<*, *> {
        // This cast succeeds only for bindings built by createBinding above.
        return CouponActionViewHolder(binding as ClearCouponBinding)
    }
}
