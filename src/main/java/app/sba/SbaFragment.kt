/*
 * Shows a screen of progress through levels, driven by the view model's state stream. Each state
 * shows one of three sections: header, content or footer. A success state fills the footer with
 * level, progress and cashback values, with a pager of level pages, and with a tab row whose
 * custom tab views show each level's progress. The tabs come from the pager through a mediator, so
 * tab index and page index match. A sound player is created on the first dismiss callback and kept
 * until the fragment is destroyed.
 */
package app.sba

import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.BaseProgressIndicator
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welteza.app.kz.R
import com.welteza.app.model.OtherScreens
import com.welteza.app.model.PageViewItems
import com.welteza.app.model.Screen
import app.binding.LevelProgressBinding
import app.binding.TabbedFrameBinding
import app.common.util.applyRefreshColors
import app.common.util.getScreenSize
import app.common.util.resolveThemeAttrResourceId
import app.common.util.resolveThemeAttrValue
import app.common.util.ViewUtils
import app.common.util.setMargins
import app.common.util.setNoOverScroll
import app.common.util.setOnClickAction
import app.common.util.setTextOrHide
import app.common.util.setVisibilityChanged
import app.common.util.setVisible
import app.common.util.setWidth
import app.ui.base3.BaseFragment
import app.ui.base3.BaseViewModel
import app.ui.sbaanim.DismissListener
import adapter.MatchesPagerAdapter
import androidx.viewpager2.widget.MarginPageTransformer
import org.koin.androidx.viewmodel.ext.android.viewModel

class SbaFragment : BaseFragment<TabbedFrameBinding>(), DismissListener {
    internal val viewModel: SbaViewModel by viewModel()
    /**
     * Set in onBindingCreated and cleared in onDestroyView, so a state that arrives with no view
     * skips setItems through the safe call.
     */
    private var pagerAdapter: MatchesPagerAdapter? = null
    /**
     * Outlives view recreation: created on the first onDismiss, reused after that, and released
     * only in onDestroy.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * The level label's measured width, taken once from the first tab that gets laid out and
     * reused for every tab and later state; nothing here resets it.
     */
    private var cachedWidth: Int? = null

    override fun getScreen(): Screen = OtherScreens.SBA

    override fun onDestroy() {
        super.onDestroy()
        // Release comes before nulling, so a later onDismiss builds a new player instead of
        // starting a released one.
        mediaPlayer?.release()
        mediaPlayer = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        pagerAdapter = null
    }

    override fun attachChildControllers() {
        super.attachChildControllers()

        // The observer is bound to the view lifecycle, and it returns early if the binding is
        // gone; if viewState is null, nothing is observed.
        viewModel.viewState?.observe(viewLifecycleOwner) { state: SbaState? ->
            val binding = binding ?: return@observe
            val headerBinding = binding.headerBinding
            val contentBinding = binding.contentBinding
            val footerBinding = binding.footerBinding
            // Each non-null state makes exactly one of the three sections visible, while a null
            // state leaves the views unchanged.
            when (state) {
                null -> Unit
                is SbaState.Empty -> {
                    headerBinding.rootLayout.setVisible(true)
                    contentBinding.firstScrollView.setVisible(false)
                    footerBinding.refreshLayout.setVisible(false)
                }
                is SbaState.Loading -> {
                    headerBinding.rootLayout.setVisible(false)
                    contentBinding.firstScrollView.setVisible(true)
                    footerBinding.refreshLayout.setVisible(false)
                }
                is SbaState.Success -> {
                    headerBinding.rootLayout.setVisible(false)
                    contentBinding.firstScrollView.setVisible(false)
                    footerBinding.refreshLayout.setVisible(true)

                    val model = state.model

                    footerBinding.logoImage.setVisible(model.canOpenRules)
                    footerBinding.sixthText.setTextOrHide(model.leftMoneyForNextLevelPercentText)
                    (footerBinding.progressIndicator as? BaseProgressIndicator<*>)?.apply {
                        val uiProgress = model.leftMoneyForNextLevelUiProgress
                        if (progress != uiProgress) {
                            setProgressCompat(uiProgress, false)
                        }
                    }
                    footerBinding.eighthText.setTextOrHide(model.levelNameText)
                    // setVisible runs after setTextOrHide, so the model's flag decides the final
                    // visibility; the cashback pairs below follow the same order.
                    footerBinding.eighthText.setVisible(model.isVisibleLevelName)
                    footerBinding.seventhText.setTextOrHide(model.leftMoneyForNextLevelText)
                    footerBinding.fifthText.setTextOrHide(model.leftMoneyForNextLevelLabelText)

                    footerBinding.secondText.setTextOrHide(model.cashBackActiveText)
                    footerBinding.firstText.setTextOrHide(model.cashBackActiveLeftTimeText)
                    footerBinding.secondText.setVisible(model.isVisibleCashBackActive)
                    footerBinding.firstText.setVisible(model.isVisibleCashBackActive)

                    footerBinding.fourthText.setTextOrHide(model.cashBackInactiveText)
                    footerBinding.thirdText.setTextOrHide(model.cashBackInactiveLeftTimeText)
                    footerBinding.fourthText.setVisible(model.isVisibleCashBackInactive)
                    footerBinding.thirdText.setVisible(model.isVisibleCashBackInactive)

                    footerBinding.innerRefreshLayout.apply {
                        // Assigning only on change keeps the spinner from being restarted or
                        // stopped by a state that repeats the same flag.
                        if (isRefreshing != model.isRefreshing) {
                            isRefreshing = model.isRefreshing
                        }
                    }
                    // The mediator rebuilds the tabs from the pager pages, so tab index matches
                    // page index in the loop below.
                    pagerAdapter?.setItems(model.pageItems)

                    // Items with no tab view, items that are not SbaLevelPageItem, and items with
                    // a null tab model are skipped without touching their tab.
                    model.pageItems.forEachIndexed { index, level ->
                        val tabLayoutHolder = footerBinding.tabLayout.getTabAt(index)?.customView ?: return@forEachIndexed
                        // Wraps the level_progress view the mediator set as the tab's custom view;
                        // nothing is inflated here.
                        val tabLayoutBinding = LevelProgressBinding.bind(tabLayoutHolder)
                        val sbaLevelTabModel = level as? SbaLevelPageItem ?: return@forEachIndexed
                        val sbaLevelTabM = sbaLevelTabModel.sbaLevelTabModel ?: return@forEachIndexed
                        tabLayoutBinding.levelText.setTextOrHide(sbaLevelTabM.levelText)
                        tabLayoutBinding.rightProgress.setVisible(sbaLevelTabM.rightProgressIsVisible)
                        tabLayoutBinding.rightProgress.setActivated(sbaLevelTabM.rightProgressIsActive)
                        tabLayoutBinding.levelDivisionImage.setActivated(sbaLevelTabM.levelIsActive)
                        tabLayoutBinding.leftProgress.setActivated(sbaLevelTabM.levelIsActive)
                        // If setVisibilityChanged returns true, the animation restarts from
                        // progress 0 and plays; otherwise it jumps to progress 1, its end, so a
                        // repeated state does not replay it. Levels not yet reached hide it and
                        // reset it to 0.
                        if (sbaLevelTabM.isSbaBonusStateGot) {
                            if (tabLayoutBinding.levelDivisionAnimation.setVisibilityChanged(View.VISIBLE)) {
                                tabLayoutBinding.levelDivisionAnimation.progress = 0f
                                tabLayoutBinding.levelDivisionAnimation.playAnimation()
                            } else {
                                tabLayoutBinding.levelDivisionAnimation.progress = 1f
                            }
                        } else {
                            tabLayoutBinding.levelDivisionAnimation.setVisibilityChanged(View.INVISIBLE)
                            tabLayoutBinding.levelDivisionAnimation.progress = 0f
                        }
                        // Active levels draw the division image at full size, while inactive ones
                        // shrink it by the padding dimension on all four sides.
                        val padding =
                            if (sbaLevelTabM.levelIsActive) 0 else resources.getDimensionPixelSize(R.dimen.sba_level_inactive_padding)
                        tabLayoutBinding.levelDivisionImage.setPadding(
                            padding,
                            padding,
                            padding,
                            padding,
                        )

                        val leftLevel = sbaLevelTabM.leftLevel
                        tabLayoutBinding.leftLevelContainer.setVisible(leftLevel.isVisible)
                        tabLayoutBinding.leftLevelText.setTextOrHide(leftLevel.levelText)
                        tabLayoutBinding.leftLevelRightProgress.setActivated(leftLevel.rightProgressIsActive)

                        val screenWidth: Int = requireContext().getScreenSize().x
                        // Room for a normal space on each side of the screen.
                        val mayBeEmptySpace = resources.getDimensionPixelSize(R.dimen.normalSpace) * 2
                        if (cachedWidth == null) {
                            tabLayoutBinding.levelText.measure(0, 0)
                            cachedWidth = tabLayoutBinding.levelText.measuredWidth
                        }
                        // Set just above whenever it was null, so this value is always present.
                        val tabRawWidth: Int = cachedWidth!!
                        // Example: screen 1080, normalSpace 16 (so 32), label 200 gives (1080 -
                        // 232) / 2 = 424. With thinSpace 4 the bound is 208, and 424 stays.
                        // maxTabWidth acts as a lower bound: the label plus a thin space on each
                        // side.
                        var tabWidth = (screenWidth - (mayBeEmptySpace + tabRawWidth)) / 2
                        val maxTabWidth =
                            tabRawWidth + resources.getDimensionPixelSize(R.dimen.thinSpace) * 2
                        if (tabWidth < maxTabWidth) {
                            tabWidth = maxTabWidth
                        }

                        // The first and last tabs get extra width so their labels can sit at the screen center
                        var tabLabelLeftMargin = 0
                        var rootMargin = 0
                        var tabLabelRightMargin = 0
                        if (sbaLevelTabM.isFirst) {
                            // Worked example with tabWidth 424 on a 1080 screen: margin 540 - 212
                            // = 328, so the tab becomes 752 wide and its label is pushed toward
                            // the screen centre. rootMargin becomes 16.
                            tabLabelLeftMargin = screenWidth / 2 - tabWidth / 2
                            if (tabLabelLeftMargin < 0) {
                                tabLabelLeftMargin = 0
                            }
                            tabWidth += tabLabelLeftMargin
                            rootMargin = mayBeEmptySpace / 2
                            if (rootMargin <= 0) {
                                rootMargin = 0
                            }
                        } else if (sbaLevelTabM.isLast) {
                            // The last tab mirrors the first: the same amount is added on the
                            // right and to its width.
                            tabLabelRightMargin = screenWidth / 2 - tabWidth / 2
                            tabWidth += tabLabelRightMargin
                        }
                        // Applied on every pass, so tabs that are neither first nor last reset
                        // their margins to 0.
                        tabLayoutBinding.rootLayout.setWidth(tabWidth)
                        ViewUtils.setMargins(
                            tabLayoutBinding.levelDivisionCenter,
                            paddingStart = tabLabelLeftMargin,
                            paddingEnd = tabLabelRightMargin,
                        )
                        tabLayoutBinding.leftLevelContainer.setMargins(rootMargin)
                    }
                }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): TabbedFrameBinding {
        return TabbedFrameBinding.inflate(inflater, parent, false)
    }

    override fun onBindingCreated(binding: TabbedFrameBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        val footerBinding = binding.footerBinding
        footerBinding.scrollView.setNoOverScroll()
        binding.contentBinding.secondScrollView.setNoOverScroll()

        // Both click listeners take the fragment itself.
        footerBinding.logoImage.setOnClickAction(RulesClickListener(this))
        footerBinding.innerRefreshLayout.applyRefreshColors(activity)
        footerBinding.innerRefreshLayout.setOnRefreshListener { viewModel.onRefreshing() }

        // The adapter starts with no pages; the first success state fills it.
        pagerAdapter = MatchesPagerAdapter(this, PageViewItems.empty.items)

        val viewPager = footerBinding.viewPager.apply {
            adapter = pagerAdapter
            // Keeps two pages on each side of the current page attached, so the neighbours that
            // peek through the padding are already built.
            offscreenPageLimit = 2
        }
        // ViewPager2 holds its pages in an inner RecyclerView as its first child. Padding it on
        // both sides lets the neighbouring pages show. Example: screen 1080 and minimum page width
        // 300 give 390 on each side; a screen narrower than the minimum clamps to 0.
        val recyclerView: RecyclerView? = viewPager.getChildAt(0) as? RecyclerView
        var screenMargin: Int =
            (requireContext().getScreenSize().x - resources.getDimensionPixelSize(R.dimen.sba_level_page_min_width)) / 2
        if (screenMargin < 0) {
            screenMargin = 0
        }
        recyclerView?.setPadding(
            screenMargin,
            0,
            screenMargin,
            0
        )
        // Without this, pages would be clipped at the padding, and the neighbours would not show.
        recyclerView?.clipToPadding = false
        recyclerView?.overScrollMode = View.OVER_SCROLL_NEVER

        // Adds a 10-pixel gap between pages as they scroll.
        val pageMarginTransformer = MarginPageTransformer(10)
        viewPager.setPageTransformer(pageMarginTransformer)

        // Every level tab gets the level progress view; the state observer fills it in.
        TabLayoutMediator(footerBinding.tabLayout, viewPager) { tab, _ ->
            tab.setCustomView(R.layout.level_progress)
        }.attach()

        footerBinding.tabLayout.addOnTabSelectedListener(TabSelectionHandler(this))

        // The tabs only show the levels' progress; touches on them are consumed, the pager is swiped.
        footerBinding.tabLayout.setOnTouchListener { _, _ -> true }

        binding.headerBinding.refreshButton.setOnClickAction(InfoClickListener(this))
    }

    /**
     * The same view model that feeds the state observer serves as the root controller.
     */
    override fun createRootController(): BaseViewModel = viewModel

    /**
     * MediaPlayer.create can return null, for example when the resource cannot be prepared; start
     * is then skipped, and the next dismiss tries again.
     */
    override fun onDismiss() {
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(context, R.raw.open_chest_sound)
        }
        mediaPlayer?.start()
    }

    /**
     * Restyles a tab's level label from two theme attributes. If the text appearance attribute
     * does not resolve, the label is left unchanged, and so is its color. The color is applied
     * after the appearance, so it overrides any color the appearance sets. A null tab, or a tab
     * without a custom view, is ignored.
     */
    fun bindLevelTab(
        tab: TabLayout.Tab?,
        @AttrRes textAppearance: Int,
        @AttrRes colorAttrResourceId: Int
    ) {
        val customView = tab?.customView ?: return
        val tabBinding = LevelProgressBinding.bind(customView)
        val appearanceResourceId = requireContext().resolveThemeAttrResourceId(textAppearance)
        if (appearanceResourceId != null) {
            TextViewCompat.setTextAppearance(tabBinding.levelText, appearanceResourceId)
            val colorAttrValue = colorAttrResourceId.resolveThemeAttrValue(requireContext())
            tabBinding.levelText.setTextColor(colorAttrValue)
        }
    }
}
