/*
 * Shows the link-TV screen, which is a toolbar titled from a string resource above a container
 * frame. Tapping the frame's action background starts a camera flow through
 * CameraPermissionClickListener. The fragment uses LinkTvViewModel as its root controller and
 * takes its nav bundle from the parsed screen arguments. Whatever the barcode scanner returns is
 * passed back into that view model.
 */
package com.welteza.app.ui.linkTvFlow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.ui.base3.BaseDrawerFragment
import app.ui.base3.BaseViewModel
import com.welteza.app.kz.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.OtherScreens
import com.welteza.app.model.Screen
import com.welteza.app.model.textWrapper.toTextWrapper
import app.binding.ContainerFrameBinding
import linkTv.CameraPermissionClickListener
import linkTv.LinkTvNavCmdArgs
import linkTv.LinkTvViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.journeyapps.barcodescanner.ScanContract
import app.toolbar.BaseToolbar
import app.common.util.setOnClickAction

class LinkTvFragment : BaseDrawerFragment<ContainerFrameBinding>() {

    /**
     * This is parsed on first use rather than at construction, so screenArguments is read only
     * when getNavBundle or another caller first needs it.
     */
    private val args by lazy { LinkTvNavCmdArgs.fromBundle(screenArguments) }

    private val viewModel by viewModel<LinkTvViewModel>()

    /**
     * It is registered in a property initializer because AndroidX requires registration before the
     * fragment is created. It is internal rather than private so other code in the module can
     * launch it. Whatever ScanContract returns is passed unchanged to onPermissionsResult.
     */
    internal val activityResultLauncher =
        registerForActivityResult(ScanContract()) { permissionsResultMap ->
            viewModel.onPermissionsResult(permissionsResultMap)
        }

    override fun getScreen(): Screen = OtherScreens.LINK_TV

    override fun createRootController(): BaseViewModel = viewModel

    override fun getNavBundle(): MainNavCmdBundle = args.mainNavCmdBundle

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ContainerFrameBinding = ContainerFrameBinding.inflate(inflater, container, false)

    override fun getViewBackgrounds(
        colorConfig: ColorConfig,
        binding: ContainerFrameBinding,
    ) = createViewBackgrounds(arrayOf<View>(binding.toolbarContainer), colorConfig)

    override fun createPresenter(
        activity: FragmentActivity,
        binding: ContainerFrameBinding,
    ): BaseToolbar = createToolbarPresenter(R.string.link_tv_title.toTextWrapper(), activity, binding.toolbarContainer)

    override fun onBindingCreated(binding: ContainerFrameBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // The listener receives the whole fragment rather than only the clicked view.
        binding.actionBackgroundView.setOnClickAction(CameraPermissionClickListener(this))
    }
}
