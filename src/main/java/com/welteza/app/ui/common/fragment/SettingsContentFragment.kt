/*
 * Abstract base for settings screens: a subclass supplies a SettingsContentViewModel, and that
 * model's viewItems list is submitted to a FlexibleAdapter shown in a RecyclerView. The fragment
 * is itself the adapter's callback, so setting rows send their events back here. Each setting then
 * gets an Environment built from the current activity and executes itself. The layout resource is
 * fixed and final.
 */
package com.welteza.app.ui.common.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.welteza.app.R
import com.welteza.app.model.SettingModel
import com.welteza.app.ui.common.event.SettingEvents
import com.welteza.app.ui.common.viewModel.SettingsContentViewModel
import com.welteza.app.uiCore.BaseToolbarFragmentOld
import com.welteza.app.uiCore.listCore.FlexibleAdapter
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager

abstract class SettingsContentFragment : BaseToolbarFragmentOld(), SettingEvents {

    protected abstract fun getSettingsContentViewModel(): SettingsContentViewModel
    /**
     * Created once for each fragment instance, with this fragment as the callback, so
     * SettingEvents calls from rows reach the methods below.
     */
    private val contentAdapter = FlexibleAdapter(this)

    final override val setContentLayoutResId get(): Int = R.layout.fragment_settings_content

    /**
     * A getter, so each access calls getSettingsContentViewModel again and wraps the result in a
     * new one-item list.
     */
    override val viewModels get(): List<SettingsContentViewModel> {
        return listOf(getSettingsContentViewModel())
    }

    override fun executeNavigationalSetting(setting: SettingModel.Navigational) {
        // When the fragment has no activity, the setting is silently not executed.
        activity?.let {
            val env = SettingModel.Navigational.Environment(
                actualActivity = it,
                navController = findNavController(),
                childFragmentManager,
                olimpAppEnvironment,
                remoteSettingsGetter
            )
            setting.execute(env)
        }
    }

    override fun executeChangeableSetting(setting: SettingModel.Changeable) {
        activity?.let {
            // Changeable settings get a smaller environment, with only the app environment and the
            // activity and no navigation.
            val env = SettingModel.Changeable.Environment(olimpAppEnvironment, it)
            setting.execute(env)
        }
    }

    override fun prepareView(rootView: View, savedInstanceState: Bundle?) {
        super.prepareView(rootView, savedInstanceState)
        // view!! throws if the view is null; the RecyclerView is looked up twice, once for the
        // adapter and once for the layout manager.
        view!!.findViewById<RecyclerView>(R.id.content).apply {
            adapter = contentAdapter
        }
        view!!.findViewById<RecyclerView>(R.id.content).apply {
            layoutManager = WrappedLinearLayoutManager(this@SettingsContentFragment.context)
        }
    }

    override fun observeViewModels() {
        // Observing through viewLifecycleOwner ties updates to the view's lifetime; a null
        // viewItems means nothing is observed, and null emissions are ignored.
        getSettingsContentViewModel().viewItems?.observe(viewLifecycleOwner, Observer {
            it?.let { contentAdapter.submitList(it) }
        })
    }
}
