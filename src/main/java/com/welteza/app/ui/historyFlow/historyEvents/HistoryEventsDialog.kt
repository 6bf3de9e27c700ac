/*
 * Shows a full-height bottom sheet listing the events of one history entry, with its number and
 * date as a header. The show helper puts a serializable HistoryEventsBundle into the fragment
 * arguments. prepareView reads that bundle, maps its events through HistoryEventsContentMapper
 * into list items and submits them to a FlexibleAdapter whose callback is this dialog. A click on
 * an event runs a MatchNavCmd for that event's match.
 */
package com.welteza.app.ui.historyFlow.historyEvents

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welteza.app.R
import com.welteza.app.model.HistoryEvent
import com.welteza.app.model.HistoryEventsBundle
import com.welteza.app.model.forScreens.mainFlow.MatchNavCmd
import com.welteza.app.ui.historyFlow.event.HistoryEventClick
import com.welteza.app.ui.historyFlow.historyEvents.mapper.HistoryEventsContentMapper
import com.welteza.app.uiCore.BaseBottomSheetDialogFragmentOld
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.uiCore.listCore.FlexibleAdapter
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import com.welteza.app.util.bindText
import com.welteza.app.util.createFullDateTimeFormatter
import com.welteza.app.util.formatDate
import com.welteza.app.util.getArgSerializable
import com.welteza.app.util.setDebounceOnClickListener

class HistoryEventsDialog : BaseBottomSheetDialogFragmentOld(),
    HistoryEventClick {

    companion object {
        private const val TAG = "HistoryEventsDialog_tag"
        private const val DATA_KEY = "HistoryEventsDialog_dataKey"
        /**
         * Each call builds a new instance. The data travels in the arguments rather than a field,
         * so Android restores it when it recreates the fragment.
         */
        fun show(data: HistoryEventsBundle, fm: FragmentManager) {
            HistoryEventsDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(DATA_KEY, data)
                }
            }.show(fm, TAG)
        }
    }

    private val sdf = createFullDateTimeFormatter()

    /**
     * Read on first use, in prepareView, so it needs the arguments that show sets; the value under
     * DATA_KEY must be a HistoryEventsBundle.
     */
    private val data by lazy { getArgSerializable(DATA_KEY) as HistoryEventsBundle }

    /**
     * The dialog itself is passed as callback, which is why it implements HistoryEventClick.
     */
    private val adapter = FlexibleAdapter(callback = this)
    /**
     * Resolved from Koin on first use rather than at construction.
     */
    private val mapper by lazy { getKoin().get<HistoryEventsContentMapper>() }

    override fun getChildViewModels(): List<BaseViewModel> = emptyList()

    override fun getSetContentLayoutResId(): Int = R.layout.dialog_history_events

    override fun prepareView(rootView: View, savedInstanceState: Bundle?) {
        history_events_list.adapter = adapter
        history_events_list.layoutManager = WrappedLinearLayoutManager(context)
        // The bundle's isClickable flag is passed to the mapper together with the events.
        adapter.submitList(mapper.mapContent(data.events, data.isClickable))
        // Prefixes the number with a hash, e.g. number 42 shows as "#42".
        history_number.bindText("#${data.number}")
        history_date.bindText(data.date.formatDate(sdf))
        // dismissAllowingStateLoss does not throw when the click arrives after the state has been
        // saved, unlike dismiss.
        close_action.setDebounceOnClickListener { dismissAllowingStateLoss() }
    }

    override fun prepareBottomSheet(bottomSheetView: View, behavior: BottomSheetBehavior<*>) {
        // Transparent so only the layout's own background is drawn.
        bottomSheetView.setBackgroundColor(Color.TRANSPARENT)
        // Reassigning the params, not only mutating them, makes the view request a layout with the
        // new MATCH_PARENT height.
        bottomSheetView.layoutParams = bottomSheetView.layoutParams.apply {
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    override fun historyEventClicked(event: HistoryEvent) {
        // activity is null once the fragment is detached, and then the click does nothing.
        activity?.let {
            MatchNavCmd(event.matchId, null).executeWithActivity(it)
        }
    }
}

// Views of R.layout.dialog_history_events, looked up by id as the rest of the code gets them.
private val HistoryEventsDialog.close_action get() = requireView().findViewById<android.view.View>(R.id.close_action)!!
/**
 * Each access calls findViewById again. requireView throws outside the view's lifetime, and !!
 * throws if the id is absent from the layout.
 */
private val HistoryEventsDialog.history_date get() = requireView().findViewById<android.widget.TextView>(R.id.history_date)!!
private val HistoryEventsDialog.history_events_list get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.history_events_list)!!
private val HistoryEventsDialog.history_number get() = requireView().findViewById<android.widget.TextView>(R.id.history_number)!!
