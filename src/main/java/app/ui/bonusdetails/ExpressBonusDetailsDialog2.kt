/*
 * Shows a dialog whose content is a single text label with the express bonus details string, sized
 * to the full window width and to the height of its content. Tapping the label hands this dialog
 * to ExpressDialogDismissClickListener. createBinding and onBindingCreated must agree on
 * LabelBinding, because the second one casts back to that type. The view model is resolved lazily
 * through Koin and is only exposed through getScreenConfig.
 */
package app.ui.bonusdetails

import androidx.fragment.app.FragmentManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import app.jalvedor.PlaceholderViewModel
import app.binding.LabelBinding
import app.common.util.setOnClickAction
import app.ui.base3.BaseDialogFragment
import app.ui.base3.BaseViewModel
import com.welteza.app.kz.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class ExpressBonusDetailsDialog2 : BaseDialogFragment<ViewBinding>() {

    private val viewModelLazy = viewModel<PlaceholderViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only before the dialog is built, which is why it is called in
        // onCreate.
        setStyle(defaultStyle, R.style.CustomDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (view.layoutParams as? FrameLayout.LayoutParams)?.let { layoutParams ->
            val margin = resources.getDimensionPixelSize(R.dimen.normalSpace)
            // Only left and right margins are set, so a MATCH_PARENT window still leaves a side
            // gap. If the root's parent is not a FrameLayout, the safe cast gives null and nothing
            // changes.
            layoutParams.setMargins(margin, 0, margin, 0)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LabelBinding {
        return LabelBinding.inflate(inflater, container, false)
    }

    override fun getWindowWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getWindowHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getScreenConfig(): BaseViewModel = viewModelLazy.value

    override fun onBindingCreated(binding: ViewBinding, savedInstanceState: Bundle?) {
        // This cast holds only while createBinding returns LabelBinding.
        val typedBinding = binding as LabelBinding
        typedBinding.labelText.setText(R.string.express_bonus_details_2)

        typedBinding.labelText.setOnClickAction(ExpressDialogDismissClickListener(this@ExpressBonusDetailsDialog2))
    }

    companion object {
        private const val defaultStyle = STYLE_NORMAL

        fun show(fragmentManager: FragmentManager) {
            // The class name is used as the fragment tag. Each call adds a fresh instance, even if
            // one is already showing.
            ExpressBonusDetailsDialog2().show(fragmentManager, ExpressBonusDetailsDialog2::class.java.name)
        }
    }
}
