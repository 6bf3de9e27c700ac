/*
 * Bottom sheet that lists security questions. The selected question from the arguments seeds the
 * view model, whose rows are observed into the adapter. onValue, the listener passed to the
 * adapter, forwards a String choice to each listener found on the host activity and its fragments,
 * then closes the sheet. The close image also dismisses it, and the sheet opens fully expanded on
 * a transparent background.
 */
package app.security.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import app.binding.RecyclerBinding2
import app.common.util.ActivityFragmentManagerHelper
import app.common.util.setOnClickAction
import app.ui.base3.BaseBottomSheetDialogFragment
import app.ui.callbacks2.ValueListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import adapter.BaseListAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class SelectSecurityQuestionDialog :
    BaseBottomSheetDialogFragment<RecyclerBinding2>(),
    ValueListener {

    private val adapter = BaseListAdapter(this)

    /**
     * Read lazily from the arguments on first use; a missing argument or missing bundle gives an
     * empty string.
     */
    private val selectedQuestion: String by lazy {
        arguments?.getString(ARGS_KEY_SELECTED) ?: ""
    }

    /**
     * The selected question is handed to the view model's constructor as a parameter, so it must
     * be readable when the view model is first accessed.
     */
    private val viewModel: SecurityQuestionViewModel by viewModel {
        parametersOf(selectedQuestion)
    }

    /**
     * Values that are not Strings are ignored and leave the sheet open; a String reaches every
     * receiver before the dismiss.
     */
    override fun onValue(value: Any?) {
        (value as? String)?.let { selectedQuestion ->
            getSelectSecurityQuestionReceivers().forEach {
                it.onSecurityQuestionSelected(selectedQuestion)
            }
            dismissAllowingStateLoss()
        }
    }

    // Receivers are the activity, its fragments and the fragments hosted by a NavHostFragment.
    private fun getSelectSecurityQuestionReceivers(): List<SelectSecurityQuestionListener> {
        val receivers = ArrayList<SelectSecurityQuestionListener>()
        // Returns an empty list when the dialog is not attached to an activity, so no listener is
        // called.
        val activity = activity ?: return receivers
        if (activity is SelectSecurityQuestionListener) {
            receivers.add(activity)
        }
        // For each top-level fragment, the listeners inside a NavHostFragment are added before the
        // fragment itself, and the activity always comes first.
        ActivityFragmentManagerHelper.getFragmentManager(activity)?.fragments?.forEach { fragment ->
            if (fragment is NavHostFragment) {
                fragment.childFragmentManager.fragments.forEach { child ->
                    if (child is SelectSecurityQuestionListener) {
                        receivers.add(child)
                    }
                }
            }
            if (fragment is SelectSecurityQuestionListener) {
                receivers.add(fragment)
            }
        }
        return receivers
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RecyclerBinding2 =
        RecyclerBinding2.inflate(inflater, container, false)

    /**
     * The view model also serves as the screen configuration for the base class.
     */
    override fun getScreenConfig() = viewModel

    override fun setupObservers() {
        super.setupObservers()

        // Null list values are skipped, so the adapter keeps its previous rows.
        viewModel.questionLiveData.observe(viewLifecycleOwner) {
            it?.let { questions ->
                adapter.setItems(questions)
            }
        }
    }

    override fun onBindingCreated(binding: RecyclerBinding2, savedInstanceState: Bundle?) {
        binding.listView.apply {
            layoutManager = WrappedLinearLayoutManager(this@SelectSecurityQuestionDialog.context)
            adapter = this@SelectSecurityQuestionDialog.adapter
        }

        binding.imageView.setOnClickAction {
            dismissAllowingStateLoss()
        }
    }

    override fun onBottomSheetCreated(
        bottomSheetView: View,
        bottomSheetBehavior: BottomSheetBehavior<*>
    ) {
        // The transparent background lets the layout's own shape show, and the expanded state
        // avoids a half-open sheet.
        bottomSheetView.setBackgroundColor(Color.TRANSPARENT)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    companion object {
        const val ARGS_KEY_SELECTED = "SelectSecurityQuestionDialog_selected_question"

        const val INITIAL_INDEX = 0

    }
}
