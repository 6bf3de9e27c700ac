/*
 * Shows a RecyclerView list fed by a CustomApiUrlViewModel that Koin builds for the API URL named
 * in the screen arguments. The arguments are read lazily and also give the toolbar title and nav
 * bundle. Once child controllers attach, each non-null list from urlsLiveData goes to the adapter.
 * Nav commands the fragment receives as NavCmdEvents go to the view model.
 */
package com.welteza.app.ui.quariTiaFlow

import android.os.Bundle
import com.welteza.app.model.ColorChanger
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.ui.base3.BaseDrawerFragment
import app.ui.base3.BaseViewModel
import app.binding.SettingsProxyBinding
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import app.customapi.QuariTiaFragmentArgs
import app.customapi.CustomApiUrlViewModel
import adapter.BaseListAdapter
import app.userheader.NavCmdEvents
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.toolbar.BaseToolbar

class QuariTiaFragment : BaseDrawerFragment<SettingsProxyBinding>(), NavCmdEvents {

    /**
     * Parsed on first access, so screenArguments must already be set when the view model, toolbar
     * or nav bundle first reads it.
     */
    private val navArgs by lazy { QuariTiaFragmentArgs.fromBundle(screenArguments) }

    /**
     * The fragment passes itself to the adapter.
     */
    private val adapter = BaseListAdapter(this)

    // The view model is created with the id of the API URL passed in the arguments.
    private val viewModel by viewModel<CustomApiUrlViewModel> {
        parametersOf(navArgs.apiUrl.id)
    }

    override fun getScreen() = Screen.CUSTOM_API_URL

    /**
     * The tag is ignored; every command goes to the view model.
     */
    override fun openNavCmd(tag: String?, navCmd: NavCmd) = viewModel.navigate(navCmd)

    override fun attachChildControllers() {
        super.attachChildControllers()

        // If urlsLiveData is null nothing is observed. Tying the observer to viewLifecycleOwner
        // ends it when the view is destroyed. A null emission leaves the previous list shown.
        viewModel.urlsLiveData?.observe(viewLifecycleOwner) {
            if (it != null) {
                adapter.submitList(it)
            }
        }
    }

    override fun onBindingCreated(binding: SettingsProxyBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        val layoutManager = WrappedLinearLayoutManager(context)

        binding.recyclerView.apply {
            this.layoutManager = layoutManager
            // Inside apply, a bare adapter means the RecyclerView's own property, so the
            // fragment's adapter needs the qualified this.
            adapter = this@QuariTiaFragment.adapter
        }
    }

    override fun createPresenter(activity: FragmentActivity, binding: SettingsProxyBinding): BaseToolbar {
        // A label of Main gives the title Custom "Main".
        return createToolbarPresenter(
            titleTW = "Custom \"${navArgs.apiUrl.label}\"".toTextWrapper(),
            activity = activity,
            toolbarContainer = binding.toolbarContainer,
        )
    }

    override fun getViewBackgrounds(
        config: ColorConfig,
        binding: SettingsProxyBinding
    ): List<ColorChanger.Model.ViewBackground> = createViewBackgrounds(
        views = arrayOf(binding.toolbarContainer),
        config
    )

    override fun getNavBundle(): MainNavCmdBundle = navArgs.mainNavCmdBundle

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = SettingsProxyBinding.inflate(inflater, container)

    /**
     * The same view model that builds the list also acts as the root controller.
     */
    override fun createRootController(): BaseViewModel = viewModel
}
