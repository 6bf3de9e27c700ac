package daltevan

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base3.BaseBottomSheetDialogFragment
import app.ui.base3.BaseViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welteza.app.kz.R
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import databinding.ImageListBinding
import app.common.util.setOnClickAction
import app.userheader.NavCmdEvents
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import adapter.BaseListAdapter
internal class CouponSettingsDialogFragment : BaseBottomSheetDialogFragment<ImageListBinding>(), NavCmdEvents {

    private val adapter: BaseListAdapter = BaseListAdapter(this)
    /**
     * The opening screen is read from the "from_screen" argument on first access. A missing or
     * null value throws here, not later.
     */
    private val viewModel: CouponSettingsDialogViewModel by viewModel {
        // From API 33 the argument is read through ScreenArgumentReader rather than the untyped
        // getSerializable call, which that level deprecates.
        val fromScreen = if (Build.VERSION.SDK_INT >= 33) {
            ScreenArgumentReader.read(requireArguments())!!
        } else {
            requireArguments().getSerializable("from_screen") as Screen
        }
        parametersOf(fromScreen)
    }

    override fun getScreenConfig(): BaseViewModel = viewModel
    override fun getScreen(): Screen = Screen.COUPON_SETTINGS

    override fun setupObservers() {
        super.setupObservers()

        viewModel.contentLiveData?.observe(viewLifecycleOwner) { it?.let { items -> adapter.setItems(items) } }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ImageListBinding {
        return ImageListBinding.inflate(inflater, container, false)
    }

    override fun onBindingCreated(binding: ImageListBinding, savedInstanceState: Bundle?) {
        // Closing with dismissAllowingStateLoss still works after the state has been saved, where
        // plain dismiss would throw.
        binding.iconImage.setOnClickAction { dismissAllowingStateLoss() }

        val context = context

        binding.itemsList.apply {
            adapter = this@CouponSettingsDialogFragment.adapter
            layoutManager = WrappedLinearLayoutManager(context)
        }
    }

    override fun onBottomSheetCreated(
        bottomSheetView: View,
        bottomSheetBehavior: BottomSheetBehavior<*>
    ) {
        // The sheet is stretched to full parent height before it is expanded, so the expanded
        // state fills the screen.
        val layoutParams = bottomSheetView.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheetView.layoutParams = layoutParams

        // Transparent, so only the list layout's own background is drawn.
        bottomSheetView.setBackgroundColor(Color.TRANSPARENT)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        // The half-expanded ratio has to stay below 1
        bottomSheetBehavior.halfExpandedRatio = 0.9999999f
        // The sheet is expanded again after the next layout pass, once the new height has been
        // applied.
        bottomSheetView.post {
            bottomSheetBehavior.apply {
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun getThemeResId(isDark: Boolean): Int =
        if (isDark) R.style.BottomSheetDialogNoKeyboard_Dark else R.style.BottomSheetDialogNoKeyboard_Light

    override fun openNavCmd(key: String?, navCmd: NavCmd) {
        navCmd.execute(activity)
    }
}
