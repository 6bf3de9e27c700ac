/*
 * A full-width, content-height dialog fragment that lists update descriptions above "update" and
 * "not now" buttons. onCreate applies the dialog theme, and onViewCreated adds margins around the
 * root view. onBindingCreated sets up the list, fills it from UpdateItemsSource using the current
 * update settings, hides the list and its shadows when there is nothing to show, and wires the
 * buttons.
 */
package app.update.dialog

import adapter.BaseListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.jalvedor.UpdateDialogViewModel
import app.common.util.setNoOverScroll
import app.common.util.setOnClickAction
import app.common.util.setVisible
import app.ui.base3.BaseDialogFragment
import app.ui.base3.BaseViewModel
import com.welteza.app.kz.R
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.Screen
import com.welteza.app.model.UpdateDescription
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import databinding.DialogUpdateBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import update.UpdateItemsSource

class UpdateDialog : BaseDialogFragment<DialogUpdateBinding>() {

    private val adapter = BaseListAdapter(null)
    private val descriptionProvider: UpdateItemsSource by inject()

    override fun getWindowWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getWindowHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * Built with Screen.UPDATE_DIALOG as its parameter, and handed to the base class through
     * getScreenConfig.
     */
    private val viewModel: UpdateDialogViewModel by viewModel { parametersOf(Screen.UPDATE_DIALOG) }

    override fun getScreenConfig(): BaseViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle only takes effect when it is called before the dialog is created, which is why
        // it runs in onCreate.
        setStyle(STYLE_NORMAL, R.style.CustomDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Margins are set only when the root view has FrameLayout parameters; otherwise this
        // returns and the view's margins are left as they are.
        val layoutParams = view.layoutParams as? FrameLayout.LayoutParams ?: return

        val verticalMargin = resources.getDimensionPixelSize(R.dimen.updateDialogVerticalMargin)
        val horizontalMargin = resources.getDimensionPixelSize(R.dimen.updateDialogHorizontalMargin)

        layoutParams.setMargins(
            horizontalMargin,
            verticalMargin,
            horizontalMargin,
            verticalMargin,
        )
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogUpdateBinding {
        return DialogUpdateBinding.inflate(inflater, container, false)
    }

    override fun onBindingCreated(binding: DialogUpdateBinding, savedInstanceState: Bundle?) {
        with(binding.contentRecyclerView) {
            setNoOverScroll()
            adapter = this@UpdateDialog.adapter
            layoutManager = WrappedLinearLayoutManager(this@UpdateDialog.context)
        }

        // Items are read once, from the settings flow's current value, so later settings changes
        // do not refresh the list.
        val items = descriptionProvider.getUpdateItems(
            showIn = UpdateDescription.ShowIn.ONLY_UPDATE_DIALOG,
            updateSettings = KoinHelper.updateRepository.settingsFlow.value
        )
        adapter.submitList(items)

        // When there are no items, the list and both shadow views are hidden together.
        binding.contentRecyclerView.setVisible(items.isNotEmpty())

        binding.contentTopShadowView.setVisible(items.isNotEmpty())
        binding.contentBottomShadowView.setVisible(items.isNotEmpty())

        binding.notNowButton.setOnClickAction {
            // dismissAllowingStateLoss lets the dismissal go ahead even after the fragment's state
            // has been saved.
            dismissAllowingStateLoss()
        }

        binding.updateButton.setOnClickAction {
            // This button does not dismiss the dialog itself.
            viewModel.openUpdate()
        }
    }
}
