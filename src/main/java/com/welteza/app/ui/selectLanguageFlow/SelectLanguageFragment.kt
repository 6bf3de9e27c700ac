/*
 * Shows a list of languages in a recycler view and changes the app language when the user picks
 * one that differs from the current one. The view model's viewItems feed the adapter, and a picked
 * ServerLanguage comes back through onValue. When the coupon repository holds no items, the change
 * job starts at once. Otherwise a dialog with id 707 carries the language under
 * CHANGE_LANGUAGE_DATA_KEY, and navigate with request code 707 reads it back and starts the same
 * job. Actions go through ActionDispatcher along with a lambda that reloads the languages
 * repository.
 */
package com.welteza.app.ui.selectLanguageFlow

import actions.Action
import actions.ActionDispatcher
import actions.ActionListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.ui.base3.BaseDrawerFragment
import app.ui.base3.BaseViewModel
import app.ui.callbacks2.ValueListener
import com.welteza.app.kz.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.ServerLanguage
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.model.uiMessage.DialogUIMessage
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import app.binding.RecyclerFrameBinding
import adapter.BaseListAdapter
import adapter.ListItem
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.selectlanguage.SelectLanguageNavCmdArgs
import app.selectlanguage.SelectLanguageViewModel
import app.selectlanguage.launchChangeLanguageForceJob

class SelectLanguageFragment : BaseDrawerFragment<RecyclerFrameBinding>(), ActionListener, ValueListener {

    /**
     * Lazy, so screenArguments is parsed only on first use, such as a call to getNavBundle, and
     * not when the fragment is created.
     */
    private val args: SelectLanguageNavCmdArgs by lazy { SelectLanguageNavCmdArgs.fromBundle(screenArguments) }

    /**
     * The adapter receives this fragment, which implements both ActionListener and ValueListener.
     */
    private val adapter = BaseListAdapter(this)
    private val viewModel: SelectLanguageViewModel by viewModel()

    override fun getScreen(): Screen = Screen.LANGUAGE_SETTINGS

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = RecyclerFrameBinding.inflate(inflater, container, false)

    override fun getViewBackgrounds(config: ColorConfig, binding: RecyclerFrameBinding) = createViewBackgrounds(
        arrayOf<View>(binding.selectLanguageToolbarContainer),
        config,
    )

    override fun createPresenter(activity: FragmentActivity, binding: RecyclerFrameBinding) = createToolbarPresenter(
        titleTW = R.string.language_selection.toTextWrapper(),
        activity = activity,
        toolbarContainer = binding.selectLanguageToolbarContainer,
    )

    override fun onBindingCreated(binding: RecyclerFrameBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        binding.recyclerView.apply {
            adapter = this@SelectLanguageFragment.adapter
            // The layout manager is built from the fragment's context, which is available here
            // because the binding has been created.
            layoutManager = WrappedLinearLayoutManager(this@SelectLanguageFragment.context)
        }
    }

    override fun createRootController(): BaseViewModel = viewModel

    override fun attachChildControllers() {
        super.attachChildControllers()

        // viewItems is nullable, so no observer is attached when it is null, and a null emission
        // leaves the adapter's previous items in place.
        viewModel.viewItems?.observe(viewLifecycleOwner) { viewItems ->
            if (viewItems != null) {
                // The mapper's items are all list items.
                @Suppress("UNCHECKED_CAST")
                adapter.setItems(viewItems as List<ListItem>)
            }
        }
    }

    override fun onValue(any: Any?) {
        when (any) {
            is ServerLanguage -> {
                viewModel.run {
                    // Picking the language that is already set does nothing.
                    if (languageSettings.language != any.language) {
                        // An empty coupon repository means nothing needs confirming, so the
                        // language switches without a dialog.
                        if (couponRepository.getItems().size == 0) {
                            launchChangeLanguageForceJob(any)
                        } else {
                            // Coupon is not empty: ask for confirmation, answered in navigate()
                            postUiMessage(
                                DialogUIMessage.Builder()
                                    .withMessage(R.string.dialog_change_language_description)
                                    .withPositiveActionText(R.string.yes)
                                    .withNegativeActionText(R.string.no)
                                    .withData("CHANGE_LANGUAGE_DATA_KEY", any)
                                    .withId(707)
                                    .create()
                            )
                        }
                    }
                }
            }
        }
    }

    override fun navigate(requestCode: Int, data: Map<String, Any?>) {
        // The base class handles the request first, and then code 707 is matched here.
        super.navigate(requestCode, data)

        when (requestCode) {
            707 -> {
                // A safe cast, so missing or wrongly typed data returns quietly without starting
                // the job.
                val language = data["CHANGE_LANGUAGE_DATA_KEY"] as? ServerLanguage
                language ?: return

                viewModel.launchChangeLanguageForceJob(language)
            }
        }
    }

    override fun handleAction(action: Action) {
        // The lambda passed with 4100 reloads the languages repository through the view model.
        ActionDispatcher.handle(action, 4100, this) {
            viewModel.run { languagesRepository.reload() }
        }
    }

    /**
     * The main navigation bundle comes from the parsed screen arguments.
     */
    override fun getNavBundle(): MainNavCmdBundle = args.mainNavCmdBundle
}
