/*
 * Shows a bonus's details in a bottom sheet that opens fully expanded over a list of content rows.
 * The bonus is read from the fragment arguments and handed to BonusInfoViewModel through Koin. The
 * view model's content LiveData is then submitted to a list adapter, which is attached to the list
 * view once the binding exists. Tapping the icon image dismisses the sheet, and navigation
 * commands run against this fragment.
 */
package bonusinfo

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ImageListBinding
import app.common.util.setOnClickAction
import app.ui.base3.BaseBottomSheetDialogFragment
import app.ui.base3.BaseViewModel
import adapter.BaseListAdapter
import app.userheader.NavCmdEvents
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welteza.app.model.Bonus
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class BonusInfoDialog : BaseBottomSheetDialogFragment<ImageListBinding>(), NavCmdEvents {

    /**
     * Every navigation command runs with this dialog as its target; the key is not used.
     */
    override fun openNavCmd(key: String?, navCmd: NavCmd) {
        navCmd.execute(this)
    }

    override fun onBottomSheetCreated(
        bottomSheetView: View,
        bottomSheetBehavior: BottomSheetBehavior<*>
    ) {
        super.onBottomSheetCreated(bottomSheetView, bottomSheetBehavior)
        // Sets the sheet to fully expanded as soon as it is created, so it does not open in its
        // collapsed state.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ImageListBinding {
        return ImageListBinding.inflate(inflater, container, false)
    }

    /**
     * Reads the "server_bonus" argument with the typed getSerializable on API 33 (TIRAMISU) and
     * later, and with the untyped call plus a cast on older versions.
     */
    private val viewModel: BonusInfoViewModel by viewModel {
        val bonus: Bonus.ServerBonus = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getSerializable("server_bonus", Bonus.ServerBonus::class.java)!!
        } else {
            requireArguments().getSerializable("server_bonus") as Bonus.ServerBonus
        }
        parametersOf(bonus)
    }
    override fun getScreenConfig(): BaseViewModel = viewModel

    /**
     * Created with the fragment rather than the view, so the same adapter is reattached in
     * onBindingCreated each time the view is rebuilt.
     */
    private val bonusAdapter = BaseListAdapter(this)

    override fun setupObservers() {
        super.setupObservers()

        // Null content emissions are skipped, so the previously submitted list stays on screen.
        viewModel.content.observe(viewLifecycleOwner) { contentList ->
            contentList?.let { bonusAdapter.submitList(it) }
        }
    }

    override fun onBindingCreated(binding: ImageListBinding, savedInstanceState: Bundle?) {
        binding.iconImage.setOnClickAction { dismissAllowingStateLoss() }
        with(binding.listView) {
            adapter = bonusAdapter
            layoutManager = WrappedLinearLayoutManager(this@BonusInfoDialog.context)
        }
    }
}
