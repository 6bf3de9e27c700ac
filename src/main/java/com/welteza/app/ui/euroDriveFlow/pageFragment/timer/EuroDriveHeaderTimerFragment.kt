package com.welteza.app.ui.euroDriveFlow.pageFragment.timer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.welteza.app.databinding.FragmentEuroDriveHeaderTimerBinding
import com.welteza.app.uiCore.BaseFragmentNew
import com.welteza.app.uiCore.BaseViewModelNew
import com.welteza.app.util.bindText
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class EuroDriveHeaderTimerFragment : BaseFragmentNew<FragmentEuroDriveHeaderTimerBinding>() {

    companion object {

        private const val START_TIME_KEY = "start_time"

        /**
         * timestamp is the target moment in epoch seconds, because the view model divides the
         * clock's milliseconds by 1000 before subtracting.
         */
        fun newInstance(timestamp: Long): Fragment {
            val fragment = EuroDriveHeaderTimerFragment()
            val bundle = Bundle()
            bundle.putLong(START_TIME_KEY, timestamp)
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentEuroDriveHeaderTimerBinding {
        return FragmentEuroDriveHeaderTimerBinding.inflate(inflater, container, false)
    }

    override fun getBaseViewModelNew(): BaseViewModelNew = viewModel

    /**
     * Read lazily, so the bundle from newInstance is attached before first use. The view model
     * then receives it as a constructor parameter.
     */
    private val startTime by lazy { getSafeArguments().getLong(START_TIME_KEY) }

    private val viewModel: EuroDriveHeaderTimerViewModel  by lazy {
        getViewModel { parametersOf(startTime) }
    }

    override fun observeViewModels() {
        super.observeViewModels()

        // Tied to viewLifecycleOwner so updates stop with the view. Null states are skipped.
        viewModel.viewState.observe(viewLifecycleOwner, Observer {
            it?.let { viewState ->
                bindViewState(viewState)
            }
        })
    }

    /**
     * binding is nullable, so each view is passed to bindText as possibly null.
     */
    private fun bindViewState(viewState: EuroDriveHeaderTimerViewState) {
        bindText(binding?.daysValueTextView, viewState.days)
        bindText(binding?.hoursValueTextView, viewState.hour)
        bindText(binding?.minutesValueTextView, viewState.minutes)
        bindText(binding?.secondsValueTextView, viewState.seconds)
    }
}
