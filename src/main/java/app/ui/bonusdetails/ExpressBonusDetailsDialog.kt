/*
 * Shows a dialog that fills the window width, wraps its height and has a single title text set to
 * the express bonus details string. Tapping that text closes the dialog. The screen config comes
 * from a Koin view model that is created lazily. Callers open it through the companion show
 * method.
 */
package app.ui.bonusdetails

import androidx.fragment.app.FragmentManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.jalvedor.PlaceholderViewModel
import app.binding.ConstraintTextBinding
import app.common.util.setOnClickAction
import app.ui.base3.BaseDialogFragment
import app.ui.base3.BaseViewModel
import com.welteza.app.kz.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class ExpressBonusDetailsDialog :
    BaseDialogFragment<ConstraintTextBinding>() {

    /**
     * This is a Koin lazy delegate, so the view model is resolved on the first read, in
     * getScreenConfig.
     */
    private val viewModelLazy: Lazy<PlaceholderViewModel> = viewModel<PlaceholderViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is built, so that the custom
        // theme takes effect.
        setStyle(STYLE_NORMAL, R.style.CustomDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.layoutParams as? FrameLayout.LayoutParams)?.apply {
            val margin = resources.getDimensionPixelSize(R.dimen.normalSpace)
            setMargins(margin, 0, margin, 0)
        } ?: return
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = ConstraintTextBinding.inflate(inflater, container, false)

    override fun getScreenConfig(): BaseViewModel = viewModelLazy.value

    override fun getWindowWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getWindowHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun onBindingCreated(binding: ConstraintTextBinding, savedInstanceState: Bundle?) {
        binding.titleText.setText(R.string.express_bonus_details)
        binding.titleText.setOnClickAction {
            // Allowing state loss avoids an exception when the click arrives after the host has
            // saved its state.
            dismissAllowingStateLoss()
        }
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            // The class name is used as the fragment tag.
            ExpressBonusDetailsDialog().show(fragmentManager, ExpressBonusDetailsDialog::class.java.name)
        }
    }
}
