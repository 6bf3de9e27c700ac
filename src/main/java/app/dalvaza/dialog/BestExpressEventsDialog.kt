package app.dalvaza.dialog

import androidx.fragment.app.FragmentManager
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.dalvaza.EventClickListener
import app.binding.ListItemBinding2
import app.common.util.createDateOnlyFormat
import app.common.util.formatTimestamp
import app.common.util.setOnClickAction
import app.common.util.updateText
import app.ui.base3.BaseBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welteza.app.model.BestExpressLeader
import com.welteza.app.model.Defaults
import com.welteza.app.model.OtherScreens
import com.welteza.app.model.navCmd.MatchNavCmd
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import adapter.BaseListAdapter
class BestExpressEventsDialog : BaseBottomSheetDialogFragment<ListItemBinding2>(), EventClickListener {

    companion object {
        private const val ARGS_NUMBER = "DalvaZaEventsDialog_number"
        private const val ARGS_DATE = "DalvaZaEventsDialog_date"

        fun show(fragmentManager: FragmentManager, date: Long, number: Int) {
            BestExpressEventsDialog().apply {
                arguments = Bundle().apply {
                    putLong(ARGS_DATE, date)
                    putInt(ARGS_NUMBER, number)
                }
            }.show(fragmentManager, BestExpressEventsDialog::class.java.name)
        }
    }

    /**
     * Read lazily, once the fragment has its arguments; a missing bundle gives 0L.
     */
    private val dateArgument: Long by lazy {
        arguments?.getLong(ARGS_DATE) ?: 0L
    }

    /**
     * Missing arguments give 0. The same value feeds the subtitle and the view model parameter.
     */
    private val numberArgument: Int by lazy {
        arguments?.getInt(ARGS_NUMBER) ?: 0
    }

    private val dateFormat = createDateOnlyFormat()

    override fun getScreenConfig() = viewModel

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ListItemBinding2 = ListItemBinding2.inflate(inflater, container, false)

    override fun onBottomSheetCreated(
        bottomSheetView: View,
        bottomSheetBehavior: BottomSheetBehavior<*>
    ) {
        with(bottomSheetView) {
            setBackgroundColor(Color.TRANSPARENT)
            // Reassigning layoutParams lets the view request a new layout, so the MATCH_PARENT
            // height takes effect.
            layoutParams.apply {
                height = ViewGroup.LayoutParams.MATCH_PARENT

            }.let {
                layoutParams = it
            }

        }
    }

    private val eventsAdapter: BaseListAdapter = BaseListAdapter(this)

    override fun onBindingCreated(binding: ListItemBinding2, savedInstanceState: Bundle?): Unit = with(binding) {
        iconImage.setOnClickAction(DismissClickHandler(this@BestExpressEventsDialog))

        with(recyclerView) {
            adapter = eventsAdapter
            layoutManager = WrappedLinearLayoutManager(this@BestExpressEventsDialog.context)
        }

        subtitleText.updateText("#${numberArgument}")
        titleText.updateText(dateArgument.formatTimestamp(dateFormat))
    }

    /**
     * The number is passed as the view model's constructor parameter when the view model is first
     * accessed, so arguments must be set by then.
     */
    private val viewModel: BestExpressEventsViewModel by viewModel {
        parametersOf(numberArgument)
    }

    override fun setupObservers() {
        super.setupObservers()

        // Null emissions are skipped, so the list keeps its last items.
        viewModel.events?.observe(
            viewLifecycleOwner,
            Observer { items ->
                items ?: return@Observer
                eventsAdapter.setItems(items)
            }
        )
    }

    override fun onEventClick(item: BestExpressLeader.Item) {
        // The match opens by id alone, with the default match chain.
        MatchNavCmd(
            match = null,
            matchId = item.matchId,
            fromScreen = OtherScreens.BEST_EXPRESS,
            matchChain = Defaults.matchChain,
        ).execute(activity)
    }
}
