/*
 * Shows a full-screen dialog that animates a bonus chest, driven by SbaAnimViewModel. Its
 * arguments carry a SbaAnimBundle with the chest and two size values. onBindingCreated sizes both
 * icons and loads the closed and opened images. Each event the view model then posts is applied to
 * the binding through its own animateChest. The view model also serves as the screen config
 * returned to the base dialog.
 */
package app.ui.sbaanim

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import app.binding.IconRowBinding2
import app.common.util.loadRes
import app.common.util.setRoundedSize
import app.ui.base3.BaseDialogFragment
import app.ui.base3.BaseViewModel
import com.welteza.app.kz.R
import com.welteza.app.model.SbaAnimBundle
import org.koin.androidx.viewmodel.ext.android.viewModel

class SbaAnimDialog : BaseDialogFragment<IconRowBinding2>() {

    companion object {
        /**
         * Zero equals DialogFragment.STYLE_NORMAL, so only the theme passed alongside it changes
         * the dialog's look.
         */
        private const val DEFAULT_STYLE = 0
    }

    override fun getScreenConfig(): BaseViewModel {
        return viewModel
    }

    val viewModel by viewModel<SbaAnimViewModel>()
    private val bundle: SbaAnimBundle by lazy {
        // From API 33 the bundle comes from the typed getSerializable; older versions use the
        // deprecated untyped one with a cast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Both branches throw if the arguments lack this key, so the dialog must always be
            // created with a bundle stored under it.
            requireArguments().getSerializable("SbaAnimDialog_bundle", SbaAnimBundle::class.java)!!
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getSerializable("SbaAnimDialog_bundle") as SbaAnimBundle
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DEFAULT_STYLE, R.style.SbaAnimDialogTheme)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): IconRowBinding2 {
        return IconRowBinding2.inflate(inflater, container, false)
    }

    override fun getWindowWidth(): Int = MATCH_PARENT

    override fun getWindowHeight(): Int = MATCH_PARENT

    override fun setupObservers() {
        super.setupObservers()

        // Null events are skipped, and so are events that arrive while the view binding is absent,
        // so those steps are not replayed later.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            state ?: return@observe

            val binding = binding ?: return@observe
            state.animateChest(this, binding, bundle.sbaBonusChest)
        }
    }

    override fun onBindingCreated(binding: IconRowBinding2, savedInstanceState: Bundle?) {
        with(binding) {
            // Both icons receive the same size from the bundle's left and top values, and the
            // opened and closed chest images are loaded into them.
            secondIcon.setRoundedSize(bundle.left, bundle.top)
            firstIcon.setRoundedSize(bundle.left, bundle.top)
            secondIcon.loadRes(bundle.sbaBonusChest.openedResId)
            firstIcon.loadRes(bundle.sbaBonusChest.closedResId)
        }
    }
}
