package com.welteza.app.ui.dalvaZa.events

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welteza.app.R
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.forScreens.mainFlow.MatchNavCmd
import com.welteza.app.ui.dalvaZa.event.LeaderEventClick
import com.welteza.app.uiCore.BaseBottomSheetDialogFragmentOld
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.uiCore.listCore.FlexibleAdapter
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import com.welteza.app.util.bindText
import com.welteza.app.util.createOnlyDateFormatter
import com.welteza.app.util.formatDate
import com.welteza.app.util.setDebounceOnClickListener
import com.welteza.app.model.BestExpressLeader
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.text.DateFormat

class BestExpressEventsDialog : BaseBottomSheetDialogFragmentOld(), LeaderEventClick {

    companion object {
        private const val TAG = "DalvaZaEventsDialog_tag"
        private const val NUMBER_KEY = "DalvaZaEventsDialog_number"
        private const val DATE_KEY = "DalvaZaEventsDialog_date"

        /**
         * Number and date go into the arguments bundle so they are restored when the fragment is
         * recreated.
         */
        fun show(number: Int, date: Long, fragmentManager: FragmentManager) {
            val dialog = BestExpressEventsDialog().apply {
                arguments = Bundle().apply {
                    putInt(NUMBER_KEY, number)
                    putLong(DATE_KEY, date)
                }
            }

            dialog.show(fragmentManager, TAG)
        }
    }

    private var closeAction: View? = null
    private var eventsList: RecyclerView? = null
    private var numberTextView: AppCompatTextView? = null
    private var dateTextView: AppCompatTextView? = null

    override fun getSetContentLayoutResId(): Int = R.layout.dialog_best_express_events

    private val sdf: DateFormat = createOnlyDateFormatter()

    /**
     * Read lazily because arguments are attached after construction; without arguments the value
     * is zero.
     */
    private val date: Long by lazy {
        arguments?.getLong(DATE_KEY) ?: 0L
    }
    private val number: Int by lazy {
        arguments?.getInt(NUMBER_KEY) ?: 0
    }
    private val adapter = FlexibleAdapter(this)

    /**
     * Koin passes the number to the view model's constructor, so first access must come after
     * arguments are set.
     */
    private val viewModel: BestExpressEventsViewModel by viewModel {
        parametersOf(number)
    }

    override fun getChildViewModels(): List<BaseViewModel> = listOf(viewModel)

    override fun prepareView(rootView: View, savedInstanceState: Bundle?) {
        super.prepareView(rootView, savedInstanceState)

        this.closeAction = rootView.findViewById(com.welteza.app.kz.R.id.close_action)
        this.eventsList = rootView.findViewById(R.id.events_list)
        this.numberTextView = rootView.findViewById(R.id.number)
        this.dateTextView = rootView.findViewById(R.id.date)

        // Dismisses even after state is saved, where a plain dismiss would throw.
        closeAction?.setDebounceOnClickListener { dismissAllowingStateLoss() }

        eventsList?.adapter = adapter
        eventsList?.layoutManager = WrappedLinearLayoutManager(context)

        // Number 7 is shown as "#7".
        numberTextView.bindText("#$number")
        dateTextView.bindText(date.formatDate(sdf))
    }

    /**
     * Tied to the view lifecycle so no updates reach a destroyed view.
     */
    override fun observeViewModels() {
        viewModel.viewItems.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
    }

    /**
     * Transparent background lets the layout's own background show, and full height makes the
     * sheet fill its parent instead of wrapping content.
     */
    override fun prepareBottomSheet(bottomSheetView: View, behavior: BottomSheetBehavior<*>) {
        bottomSheetView.setBackgroundColor(Color.TRANSPARENT)
        bottomSheetView.updateLayoutParams<ViewGroup.LayoutParams> { this.height = MATCH_PARENT }
    }

    /**
     * Tap is ignored once the dialog is detached from its activity.
     */
    override fun leaderEventClicked(item: BestExpressLeader.Item) {
        activity?.let { MatchNavCmd(item.matchId, null).executeWithActivity(it) }
    }
}
