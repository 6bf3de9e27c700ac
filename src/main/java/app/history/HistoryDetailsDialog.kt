/*
 * Shows one history item's date, number and event list in a bottom sheet. The item comes from the
 * "historyItem" argument and is passed to the view model, which builds list items that
 * setupObservers pushes into the adapter. The adapter gets this dialog as its ResultCallback, so a
 * tapped match event comes back through handleEvent and goes on to the view model.
 */
package app.history

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.DialogHistoryDetailsBinding
import app.common.util.applyText
import app.common.util.createDateTimeFormat
import app.common.util.formatTimestamp
import app.common.util.setNoOverScroll
import app.common.util.setOnClickAction
import adapter.BaseListAdapter
import app.ui.base3.BaseBottomSheetDialogFragment
import app.ui.base3.BaseViewModel
import app.ui.callbacks.ResultCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welteza.app.kz.R
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import app.drive.Bet
import app.drive.HistoryItem
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class HistoryDetailsDialog : BaseBottomSheetDialogFragment<DialogHistoryDetailsBinding>(), ResultCallback {

    @Suppress("DEPRECATION")
    private val historyItem by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getSerializable("historyItem", HistoryItem::class.java)!!
        } else {
            requireArguments().getSerializable("historyItem") as HistoryItem
        }
    }

    /**
     * parametersOf reads historyItem, so the arguments are first read when the view model is
     * created.
     */
    private val viewModel: HistoryDetailsViewModel by viewModel { parametersOf(historyItem) }
    private val adapter: BaseListAdapter = BaseListAdapter(this)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogHistoryDetailsBinding {
        return DialogHistoryDetailsBinding.inflate(inflater, container, false)
    }

    override fun getScreenConfig(): BaseViewModel = viewModel

    override fun setupObservers() {
        super.setupObservers()

        viewModel.eventsLiveData.observe(viewLifecycleOwner) { items ->
            items ?: return@observe

            adapter.setItems(items)
        }
    }

    override fun onBindingCreated(binding: DialogHistoryDetailsBinding, savedInstanceState: Bundle?) {
        val dateFormat = createDateTimeFormat()
        val date = historyItem.betDate.formatTimestamp(dateFormat)
        val number = "${getString(R.string.bet)} #${historyItem.number}"

        binding.dateTextView.applyText(date)
        binding.numberTextView.applyText(number)

        with(binding.eventsRecyclerView) {
            setNoOverScroll()
            setAdapter(this@HistoryDetailsDialog.adapter)
            setLayoutManager(WrappedLinearLayoutManager(this@HistoryDetailsDialog.context))
        }

        binding.closeImageView.setOnClickAction {
            dismissAllowingStateLoss()
        }
    }

    override fun onBottomSheetCreated(bottomSheetView: View, bottomSheetBehavior: BottomSheetBehavior<*>) {
        bottomSheetView.setBackgroundColor(Color.TRANSPARENT)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Posted so that the peek height is set to the sheet's measured height after layout, which
        // keeps the whole sheet visible when collapsed.
        bottomSheetView.post {
            bottomSheetBehavior.peekHeight = bottomSheetView.height
        }
    }

    /**
     * Reached through the adapter's callback. The view model reports the click and starts
     * navigation.
     */
    override fun handleEvent(event: Bet.MatchEvent) {
        viewModel.handleEvent(event)
    }

    companion object {

        const val UNUSED_INDEX = 0
    }
}
