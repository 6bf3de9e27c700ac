/*
 * Shows a searchable list of saved links and turns actions on them into navigation or storage
 * changes. LinksViewModel feeds rows to an adapter, the search field and clear icon get their own
 * listeners, and the toolbar's plus image opens the edit dialog. Clicking a row posts a confirm
 * dialog that carries the link id. When navigate later receives that dialog's id, it reads the id
 * back and removes the link from linksStorage. Copied text goes through prefix matching, URI
 * parsing and the deep link analyzer, ending in a navigation command or a parse error.
 */
package com.welteza.app.ui.linksFlow

import adapter.BaseListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.fragment.app.FragmentActivity
import app.ui.base3.BaseDrawerFragment
import app.ui.base3.BaseViewModel
import com.welteza.app.kz.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.LinkModel
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.LinkEditDialogNavCmd
import com.welteza.app.model.navCmd.LogDeletable
import com.welteza.app.model.navCmd.LoginNavCmd
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.navCmd.UrlNavCmd
import com.welteza.app.model.navCmd.WebViewNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.model.uiMessage.DialogUIMessage
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import app.binding.ListScreenBinding
import app.link.LinkActionListener
import app.links.ClearQueryAction
import app.links.LinkEditDialogAction
import app.links.LinkQueryWatcher
import app.links.LinksFragmentArgs
import app.links.LinksViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.toolbar.BaseToolbar
import app.toolbar.RightImageToolbar
import app.common.util.hideKeyboard
import app.common.util.parseUri
import app.common.util.setNoOverScroll
import app.common.util.setOnClickAction

class LinksFragment : BaseDrawerFragment<ListScreenBinding>(), LinkActionListener {

    private val args by lazy { LinksFragmentArgs.fromBundle(screenArguments) }

    /**
     * It is built once per fragment instance and given the fragment, which implements
     * LinkActionListener. It therefore outlives a destroyed view and is attached again to the new
     * RecyclerView in onBindingCreated.
     */
    private val adapter = BaseListAdapter(this)
    internal val viewModel by viewModel<LinksViewModel>()

    /**
     * This is captured in createPresenter. If that has not run by the time onBindingCreated
     * executes, the safe call leaves the plus image without an action.
     */
    private var toolbar: RightImageToolbar? = null

    override fun getScreen(): Screen = Screen.LINKS

    override fun createRootController(): BaseViewModel = viewModel

    override fun getNavBundle(): MainNavCmdBundle = args.mainNavCmdBundle

    override fun attachChildControllers() {
        super.attachChildControllers()

        // The observer is bound to viewLifecycleOwner so it stops with the view. A null emission
        // is ignored, and the adapter keeps its previous items.
        viewModel.viewItems?.observe(viewLifecycleOwner) { items ->
            if (items != null) {
                adapter.setItems(items)
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ListScreenBinding =
        ListScreenBinding.inflate(inflater, container, false)

    override fun getViewBackgrounds(colorConfig: ColorConfig, binding: ListScreenBinding) =
        createViewBackgrounds(arrayOf<View>(binding.toolbarContainer), colorConfig)

    override fun createPresenter(activity: FragmentActivity, binding: ListScreenBinding): BaseToolbar =
        RightImageToolbar(
            R.string.links.toTextWrapper(),
            activity,
            R.drawable.ic_plus_2,
            binding.toolbarContainer,
            getNavBundle()
        ).also { toolbar = it }

    override fun onBindingCreated(binding: ListScreenBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        binding.contentRecyclerView.apply {
            adapter = this@LinksFragment.adapter
            layoutManager = WrappedLinearLayoutManager(this@LinksFragment.context)
            setNoOverScroll()
        }

        binding.searchEditText.addTextChangedListener(LinkQueryWatcher(this, binding))
        binding.searchCloseImageView.setOnClickAction(ClearQueryAction(binding))

        toolbar?.rightImageView?.setOnClickAction(LinkEditDialogAction(this))
    }

    override fun onTextCopy(linkValue: String) {
        activity.hideKeyboard()

        // Prefixes are tried in list order and the first match decides. The prefix is cut and
        // whitespace is trimmed, then the rest must parse as a URI or the parse error is shown.
        // The return stops all later handling, even on error.
        for ((prefix, displayType) in LinksViewModel.SUPPORTED_PREFIXES) {
            if (linkValue.startsWith(prefix)) {
                val url = linkValue.removePrefix(prefix).trim()

                if (url.parseUri() == null) {
                    viewModel.showLinkParseError()
                } else {
                    viewModel.navigate(UrlNavCmd(url, displayType, true))
                }

                return
            }
        }

        val uri = linkValue.parseUri()
        if (uri == null) {
            if (URLUtil.isNetworkUrl(linkValue)) {
                viewModel.navigate(WebViewNavCmd(linkValue))
            } else {
                viewModel.showLinkParseError()
            }
        } else {
            val navCmd = viewModel.deepLinkAnalyzer.analyze(uri)
            // LogDeletable commands skip the login check below.
            if (navCmd is LogDeletable) {
                viewModel.navigate(navCmd)
            } else {
                if (navCmd != null) {
                    // An AUTH-zone command for a signed-out user becomes a login command that
                    // keeps the original URI.
                    if (navCmd.zone == NavCmd.Zone.AUTH && !viewModel.userRepository.isLoggedIn()) {
                        viewModel.navigate(LoginNavCmd(deepLink = uri))
                    } else {
                        viewModel.navigate(navCmd)
                    }
                } else {
                    // If the analyzer gives no command, the same web-view-or-error rule used for
                    // unparsable text applies.
                    if (URLUtil.isNetworkUrl(linkValue)) {
                        viewModel.navigate(WebViewNavCmd(linkValue))
                    } else {
                        viewModel.showLinkParseError()
                    }
                }
            }
        }
    }

    override fun onLinkClick(linkModel: LinkModel) {
        // The link is deleted only later, in navigate. The id travels in the dialog's data under
        // the same key that navigate reads.
        viewModel.postUiMessage(
            DialogUIMessage.Builder()
                .withMessage(R.string.confirm_delete_link_message)
                .withPositiveActionText(R.string.yes)
                .withNegativeActionText(R.string.no)
                .withId(DeleteLinkDialogActionId)
                .withData("link_model_id", linkModel.id)
                .create()
        )
    }

    override fun onLinkLongClick(linkModel: LinkModel) {
        activity.hideKeyboard()
        viewModel.navigate(LinkEditDialogNavCmd(linkModel.id))
    }

    override fun navigate(actionId: Int, data: Map<String, Any?>) {
        super.navigate(actionId, data)

        when (actionId) {
            DeleteLinkDialogActionId -> {
                // A missing or non-String value removes nothing.
                val linkId = data["link_model_id"] as? String

                if (linkId != null) {
                    viewModel.linksStorage.removeLink(linkId)
                }
            }
        }
    }

    private companion object {
        /**
         * This value is used both by withId in onLinkClick and by the when branch in navigate, so
         * the two must stay equal.
         */
        const val DeleteLinkDialogActionId = 842123
    }
}
