/*
 * Shows the confirmation screen after a native identification order has been sent. It gives the
 * base fragment its layout, its toolbar and the view model it creates. Once the view is prepared,
 * the ready button runs FinishNavCmd with this fragment. The toolbar goes into a container frame
 * inside this layout.
 */
package com.welteza.app.ui.identificationFlow.identificationNative

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import com.welteza.app.R
import com.welteza.app.model.forScreens.othersFlow.FinishNavCmd
import com.welteza.app.ui.common.toolbars.BaseToolbar
import com.welteza.app.ui.common.toolbars.forIdentification.ToolbarIdentificationNative
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.util.setDebounceOnClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class IdentificationNativeOrderSentFragment : AbstractIdentNativeFragment() {

    private val viewModel: IdentificationNativeOrderSentViewModel by viewModel()

    override fun prepareView(rootView: View, savedInstanceState: Bundle?) {
        // The base setup runs first, so the layout is in place before its views are looked up
        // below.
        super.prepareView(rootView, savedInstanceState)

        // requireView() throws unless the fragment's view exists, so this lookup depends on
        // prepareView being called after view creation.
        requireView().findViewById<AppCompatButton>(R.id.ready_action).setDebounceOnClickListener {
            FinishNavCmd.executeWithFragment(this)
        }
    }

    override val setContentLayoutResId get(): Int = R.layout.fragment_identification_native_order_sent

    override val viewModels get(): List<BaseViewModel> = listOf(viewModel)

    override fun createToolbar(activity: Activity): BaseToolbar {
        return ToolbarIdentificationNative(
            toolbarConfig(),
            activity,
            requireView().findViewById<FrameLayout>(R.id.identification_native_order_sent_toolbar_container),
            false
        )
    }

    override fun flags(): Int {
        return 17
    }
}
