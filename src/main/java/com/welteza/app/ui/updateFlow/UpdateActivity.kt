/*
 * Hosts the app update screen. It inflates the binding, wires the buttons to click actions and
 * mirrors UpdateViewModel's LiveData streams onto the views. observeViewModels subscribes to four
 * streams. Descriptions fill the list adapter and show or hide the "what's new" block. The view
 * state drives the progress, the update button's text and enabled flag, and the date, size and
 * version labels. The scale and visibility states shrink the logo and fade the progress bar.
 * navigate handles a single id, opening the download link from the current update settings. The
 * list adapter is a field shared by the descriptions observer and bindViews.
 */
package com.welteza.app.ui.updateFlow

import android.os.Bundle
import android.view.LayoutInflater
import androidx.navigation.NavController
import androidx.viewbinding.ViewBinding
import app.ui.base3.BaseViewModel
import app.ui.base3.MultiTapClickListener
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.ExternalLinkNavCmd
import com.welteza.app.uiCore.BaseBindingActivity
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import databinding.UpdateActivityBinding
import adapter.BaseListAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import updateFlow.ApkDownloadClick
import updateFlow.CloseActivityClick
import updateFlow.VisibilityState.MAKE_HIDE
import updateFlow.VisibilityState.MAKE_SHOW
import updateFlow.ScaleState
import updateFlow.SupportClick
import updateFlow.UpdateActivityReloadAction
import updateFlow.UpdateViewModel
import app.common.util.animateAlpha
import app.common.util.applyEnabled
import app.common.util.applyProgress
import app.common.util.applyText
import app.common.util.setNoOverScroll
import app.common.util.setOnClickAction
import app.common.util.setScale
import app.common.util.setVisibleOrGone

class UpdateActivity : BaseBindingActivity<UpdateActivityBinding>() {

    /**
     * This activity supplies no NavController.
     */
    override fun createNavController(): NavController? {
        return null
    }

    /**
     * The single UpdateViewModel is handed to the base class here, and this access is what first
     * resolves it from Koin.
     */
    override fun createModules(): List<BaseViewModel> {
        return listOf(viewModel)
    }

    override fun getThemeResId(isDark: Boolean): Int {
        return if (isDark) R.style.UpdateTheme_Dark else R.style.UpdateTheme_Light
    }

    /**
     * Every observer drops null values and reaches the binding through a nullable cast, so an
     * emission that arrives while the binding is null changes nothing.
     */
    override fun observeViewModels() {
        super.observeViewModels()

        viewModel.descriptionsLiveData?.observe(this) {
            if (it == null) return@observe
            // An empty list is still passed to the adapter, and then the shadows, the recycler,
            // the icon and the label are all hidden together; any non-empty list shows all five.
            adapter.setItems(it)

            val views = binding as UpdateActivityBinding?
            views?.contentBottomShadowView.setVisibleOrGone(it.isNotEmpty())
            views?.contentRecyclerView.setVisibleOrGone(it.isNotEmpty())
            views?.contentTopShadowView.setVisibleOrGone(it.isNotEmpty())
            views?.whatsNewIconView.setVisibleOrGone(it.isNotEmpty())
            views?.whatsNewLabelTextView.setVisibleOrGone(it.isNotEmpty())
        }

        viewModel.viewStateLiveData?.observe(this) {
            if (it == null) return@observe
            (binding as UpdateActivityBinding?)?.run {
                progressBar.applyProgress(it.progress, true)
                // The button's text and enabled flag come from the same state object, so they
                // change together.
                updateButton.run {
                    applyText(it.updateButtonText.unwrap())
                    applyEnabled(it.isUpdateButtonEnabled)
                }
                dateValueTextView.applyText(it.dateText.unwrap())
                sizeValueTextView.applyText(it.sizeText.unwrap())
                newVersionValueTextView.applyText(it.versionText.unwrap())
            }
        }

        viewModel.scaleState?.observe(this) {
            if (it == null) return@observe
            when (it) {
                // MAKE_NOT_SCALED restores the logo to full size; MAKE_SCALED shrinks it to 60% on
                // both axes.
                ScaleState.MAKE_NOT_SCALED -> {
                    (binding as UpdateActivityBinding?)?.logoImageView.setScale(1f, 1f)
                }
                ScaleState.MAKE_SCALED -> {
                    (binding as UpdateActivityBinding?)?.logoImageView.setScale(0.6f, 0.6f)
                }
            }
        }

        viewModel.visibilityState?.observe(this) {
            if (it == null) return@observe
            when (it) {
                // The progress bar fades to fully opaque for MAKE_SHOW and fully transparent for
                // MAKE_HIDE.
                MAKE_SHOW -> {
                    (binding as UpdateActivityBinding?)?.progressBar.animateAlpha(1f)
                }
                MAKE_HIDE -> {
                    (binding as UpdateActivityBinding?)?.progressBar.animateAlpha(0f)
                }
            }
        }
    }

    override fun navigate(id: Int, data: Map<String, Any?>) {
        // Any other id, and the data map, are ignored.
        if (id == 9444) {
            // The link is read from the settings at the moment of the call, not cached, and is
            // sent through the view model as an ExternalLinkNavCmd.
            val downloadLink = viewModel.updateRepository.settingsFlow.value.downloadLink
            viewModel.navigate(ExternalLinkNavCmd(downloadLink))
        }
    }

    override fun createBinding(inflater: LayoutInflater): UpdateActivityBinding =
        UpdateActivityBinding.inflate(inflater)

    override fun bindViews(binding2: UpdateActivityBinding, savedInstanceState: Bundle?) {
        binding2 as UpdateActivityBinding

        with(binding2) {
            updateButton.setOnClickAction(ApkDownloadClick(this@UpdateActivity))
            // Reload goes through a MultiTapClickListener, not a plain click action.
            appUpdateLabelTextView.setOnClickListener(MultiTapClickListener(UpdateActivityReloadAction(this@UpdateActivity)))
            supportButton.setOnClickAction(SupportClick(this@UpdateActivity))
            backButton.setOnClickAction(CloseActivityClick(this@UpdateActivity))

            contentRecyclerView.run {
                setNoOverScroll()
                // Inside run, a bare adapter would mean the RecyclerView's own property, so the
                // activity's field is qualified explicitly.
                adapter = this@UpdateActivity.adapter
                layoutManager = WrappedLinearLayoutManager(6)
            }
        }
    }

    /**
     * It is created together with the activity, so it already exists before bindViews attaches it
     * and before the descriptions observer fills it.
     */
    private val adapter = BaseListAdapter(null)

    /**
     * Koin resolves this lazily, on first access.
     */
    internal val viewModel by viewModel<UpdateViewModel>()
}
