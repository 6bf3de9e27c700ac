/*
 * Shows a promotion screen with a leader list, a date and the user's own position, all driven by
 * BestExpressViewModel. The view model's LiveData feeds the views: selection fills the date and
 * position block, content fills the leaders list, and date opens a date picker. A date picked in
 * the picker is written into viewModel.state.timestamp and reloaded through loadForDate. Leader
 * clicks and dispatched actions also read that shared timestamp.
 */
package com.welteza.app.ui.dalvaZa

import actions.Action
import com.welteza.app.model.ColorChanger
import actions.ActionDispatcher
import actions.ActionListener
import adapter.BaseListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.ui.base3.BaseDrawerFragment
import app.ui.base3.BaseViewModel
import com.welteza.app.ui.dalvaZa.DalvaZaFragmentArgs
import app.pelbevo.BestExpressViewModel
import app.pelbevo.LeaderClickHandler
import app.pelbevo.RulesClickHandler
import app.pelbevo.RulesLinkHandler
import app.pelbevo.TodayClickHandler
import com.welteza.app.kz.R
import com.welteza.app.model.BestExpressLeader
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.Global
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.OtherScreens
import com.welteza.app.model.Screen
import com.welteza.app.model.betCurrency
import com.welteza.app.model.navCmd.BestExpressEventsNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.remote.model.BestExpressSettings
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import databinding.BestExpressBinding
import app.datepicker.showDatePicker
import app.dalvaza.adapter2.LeaderClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.toolbar.BaseToolbar
import app.toolbar.RightImageToolbar
import app.common.util.appendCurrencySymbol
import app.common.util.formatStringAmount
import app.common.util.normalizeToDate
import app.common.util.setOnClickAction
import app.common.util.setText2
import app.common.util.setVisible2

internal class DalvaZaFragment : BaseDrawerFragment<BestExpressBinding>(), ActionListener, LeaderClickListener {

    /**
     * Parsed lazily, so screenArguments is read only on first access. Its optional nav bundle
     * falls back to the drawer bundle in getNavBundle.
     */
    private val navArgs by lazy {
        DalvaZaFragmentArgs.fromBundle(screenArguments)
    }

    /**
     * Receives this fragment as its listener, so leader row clicks come back through
     * onLeaderClick.
     */
    private val leadersAdapter = BaseListAdapter(this)
    /**
     * Set only when createPresenter builds the toolbar. onBindingCreated reads it to attach the
     * info icon click.
     */
    private var rightImageToolbar: RightImageToolbar? = null
    internal val viewModel: BestExpressViewModel by viewModel()

    override fun getScreen(): Screen = OtherScreens.BEST_EXPRESS

    override fun getNavBundle(): MainNavCmdBundle =
        navArgs.mainNavCmdBundle ?: MainNavCmdBundle.drawer

    override fun createRootController(): BaseViewModel {
        return viewModel
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BestExpressBinding {
        return BestExpressBinding.inflate(inflater, container, false)
    }

    override fun attachChildControllers() {
        super.attachChildControllers()
        // Observers are bound to viewLifecycleOwner, so updates stop once the view is destroyed
        // even though the fragment may live on.
        viewModel.selection.observe(viewLifecycleOwner) { state ->
            if (state == null) return@observe
            // Skips the update when the binding is already gone, so a late emission does not touch
            // released views.
            val b = binding ?: return@observe
            val leaderInfo = state.leaderInfo
            b.dateValueTextView.setText2(state.dateText)
            // The rules button and the position button are toggled as opposites. Exactly one
            // shows, depending on whether a leader is present.
            b.rulesButton.setVisible2(!leaderInfo.hasLeader)
            b.myPositionButton.setVisible2(leaderInfo.hasLeader)
            b.myPositionPrizeTextView.setText2(leaderInfo.prize)
            b.myPositionPrizeTextView.setVisible2(leaderInfo.hasPrize)
            b.myPositionCoefficientTextView.setText2(leaderInfo.coefficient)
            b.myPositionNumberValueTextView.setText2(leaderInfo.number)
        }
        viewModel.content.observe(viewLifecycleOwner) { leaders ->
            if (leaders == null) return@observe
            leadersAdapter.submitList2(leaders)
        }
        // Each non-null emission opens the picker.
        viewModel.date.observe(viewLifecycleOwner) { date ->
            if (date == null) return@observe
            // Keep the picker's initial date inside the promotion period
            val ts: Long = if (date > dalvaZaSettings.endDate.normalizeToDate()) {
                dalvaZaSettings.endDate.normalizeToDate()
            } else if (date < dalvaZaSettings.startDate.normalizeToDate()) {
                dalvaZaSettings.startDate.normalizeToDate()
            } else
                date

            showDatePicker(
                context,
                ts,
                dalvaZaSettings.endDate.normalizeToDate(),
                dalvaZaSettings.startDate.normalizeToDate()
            ) { selectedTimestamp ->
                if (selectedTimestamp != viewModel.state.timestamp) {
                    viewModel.state.timestamp = selectedTimestamp
                    viewModel.loadForDate(selectedTimestamp)
                }
            }
        }
    }

    /**
     * Re-read from stakeTracker's current flow value on every access, not cached, so each use sees
     * the latest settings.
     */
    private val dalvaZaSettings: BestExpressSettings
        get() = stakeTracker.infoFlow.value.additionalInfoSettings.dalvaZaSettings

    override fun createPresenter(activity: FragmentActivity, b: BestExpressBinding): BaseToolbar {
        return RightImageToolbar(
            titleTW = R.string.best_express.toTextWrapper(),
            activity = activity,
            rightImageRes = R.drawable.ic_info_circle,
            toolbarContainer = b.toolbarContainer,
            getNavBundle()
        ).also { rightImageToolbar = it }
    }

    override fun onBindingCreated(b: BestExpressBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(b, savedInstanceState)
        // The prize fund is set once here and is not updated by the observers.
        b.prizeFundValueTextView.text =
            dalvaZaSettings.prizeSum.toString().formatStringAmount().appendCurrencySymbol(Global.user.betCurrency)

        b.leadersRecyclerView.apply {
            adapter = leadersAdapter
            layoutManager = WrappedLinearLayoutManager(this@DalvaZaFragment.context)
        }
        b.dateButton.setOnClickAction(TodayClickHandler(this))
        b.rulesButton.setOnClickAction(RulesClickHandler(this))
        b.myPositionButton.setOnClickAction(LeaderClickHandler(this))
        // The null-aware call attaches nothing if createPresenter has not stored the toolbar yet.
        rightImageToolbar?.rightImageView?.setOnClickAction(RulesLinkHandler(this))
    }

    /**
     * Opens the events screen for the tapped leader at the date currently held in state.
     */
    override fun onLeaderClick(leader: BestExpressLeader) {
        val timestamp = viewModel.state.timestamp
        viewModel.navigate(BestExpressEventsNavCmd(timestamp, leader.number))
    }

    override fun onAction(action: Action) {
        // The trailing lambda reloads the list for the current state timestamp.
        ActionDispatcher.dispatch(action, 4100, this) {
            viewModel.loadForDate(viewModel.state.timestamp)
        }
    }

    /**
     * Only the toolbar container and the screen toolbar get themed backgrounds.
     */
    override fun getViewBackgrounds(config: ColorConfig, b: BestExpressBinding): List<ColorChanger.Model.ViewBackground> {
        return createViewBackgrounds(arrayOf<View>(b.toolbarContainer, b.dalvaZaToolbar), config)
    }

}
