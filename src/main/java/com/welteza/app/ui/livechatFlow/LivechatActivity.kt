/*
 * Hosts the livechat flow in a fragment host layout and picks the dark or light livechat style
 * according to night mode.
 */
package com.welteza.app.ui.livechatFlow

import android.os.Bundle
import android.view.LayoutInflater
import androidx.navigation.NavController
import app.ui.base3.BaseViewModel
import com.welteza.app.kz.R
import com.welteza.app.uiCore.BaseBindingActivity
import app.binding.FragmentHostBinding
import app.jalvedor.PlaceholderViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class LivechatActivity : BaseBindingActivity<FragmentHostBinding>() {

    /**
     * Koin provides this view model, and it is the only module that createModules returns.
     */
    private val viewModel by viewModel<PlaceholderViewModel>()

    override fun createBinding(inflater: LayoutInflater): FragmentHostBinding {
        return FragmentHostBinding.inflate(inflater)
    }

    override fun getThemeResId(nightModeEnabled: Boolean): Int {
        return if (nightModeEnabled) {
            R.style.Livechat_Dark
        } else {
            R.style.Livechat_Light
        }
    }

    /**
     * No views are bound here, and createNavController gives the base activity null instead of a
     * navigation controller.
     */
    override fun bindViews(binding: FragmentHostBinding, savedInstanceState: Bundle?) {}

    override fun createNavController(): NavController? = null

    override fun createModules(): List<BaseViewModel> =
        listOf(viewModel)
}
