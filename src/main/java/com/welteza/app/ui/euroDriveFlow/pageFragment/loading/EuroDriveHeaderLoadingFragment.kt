package com.welteza.app.ui.euroDriveFlow.pageFragment.loading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.welteza.app.databinding.FragmentEuroDriveHeaderLoadingBinding
import com.welteza.app.uiCore.BaseFragmentNew
import com.welteza.app.uiCore.BaseViewModelNew
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Header shown in the loading state. It binds no data, and only inflates its layout and hands its
 * view model to the base class.
 */
class EuroDriveHeaderLoadingFragment : BaseFragmentNew<FragmentEuroDriveHeaderLoadingBinding>() {

    private val viewModel: EuroDriveHeaderLoadingViewModel by lazy {
        getViewModel()
    }

    companion object {

        /**
         * An empty bundle is still attached, so arguments is non-null once the fragment is
         * created.
         */
        fun newInstance(): Fragment {
            val fragment = EuroDriveHeaderLoadingFragment()
            val bundle = Bundle()
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentEuroDriveHeaderLoadingBinding {
        return FragmentEuroDriveHeaderLoadingBinding.inflate(inflater, container, false)
    }

    override fun getBaseViewModelNew(): BaseViewModelNew {
        return viewModel
    }
}
