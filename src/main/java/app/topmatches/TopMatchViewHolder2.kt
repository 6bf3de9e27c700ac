/*
 * Binds one top-match row: each bind takes the freshest item from the payload map, fills the info
 * text, score cells, icons and dividers by match type, formats the start time and passes the odds
 * to a stake row binder. Clicks on the content forward the bound match to the listener captured at
 * the last bind. An animator set built once at construction slides the content out by the
 * favourite width, runs a short pulse and a pause, then slides it back, with layoutB shown only
 * while the set runs. reset stops that set and puts the content back in place, while recycle stops
 * the animation view and leaves it on its final frame.
 */
package app.topmatches

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import adapter.ItemViewHolder
import adapter.getKey
import animators.NavigationBarColorListener
import animators.ShrinkUpdateListener
import app.ui.callbacks2.CouponListener
import app.ui.callbacks2.ScreenEventListener
import app.ui.card.RelativeDateFormatterWithFallback
import app.ui.card.StakeRowBinder
import com.welteza.app.kz.R
import com.welteza.app.model.TopMatchBindModel
import com.welteza.app.model.TopMatchUIModel
import com.welteza.app.model.applyOnlySingleBets
import com.welteza.app.model.wasStarted
import app.binding.MultiRowBinding
import app.common.util.getHolderContext
import app.common.util.getHolderString
import app.common.util.setAnimationProgress
import app.common.util.setMinWidth
import app.common.util.setOnClickAction
import app.common.util.setText
import app.common.util.setVisibility
import app.common.util.setVisible
import app.main.items.TopMatchItem
import com.welteza.app.model.MatchType
import com.welteza.app.model.MatchStatus
import android.view.animation.OvershootInterpolator
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.text.isBlank

class TopMatchViewHolder2(
    binding: MultiRowBinding
) : ItemViewHolder<TopMatchItem, MultiRowBinding>(binding) {

    companion object {
        const val NO_INDEX = 0
    }

    /**
     * Taken from the bind payload; it stays null when the payload is not a ScreenEventListener,
     * and then clicks do nothing.
     */
    private var listener: ScreenEventListener? = null

    /**
     * The model from the latest bind, which the click handler reads when a click arrives.
     */
    internal var topMatch: TopMatchUIModel? = null
    /**
     * Cleared in recycle so a reused holder starts out idle.
     */
    var animating = false

    /**
     * Both dimensions are read lazily because only setStakeNames uses them, and only when a score
     * is shown.
     */
    private val horizontalPadding by lazy {
        getHolderContext().resources.getDimensionPixelSize(R.dimen.modernScorePaddingHorizontal)
    }
    private val minWidth by lazy {
        getHolderContext().resources.getDimensionPixelSize(R.dimen.modernScoreMinWidth)
    }

    private val completedText by lazy {
        getHolderString(R.string.match_completed)
    }
    /**
     * Built eagerly at construction, so the holder context must already be available then.
     */
    private val timeFormatter = RelativeDateFormatterWithFallback(getHolderContext())
    /**
     * Negated so that the divider shifts left; for example, a smallSpace of 8 px gives a
     * translationX of -8f for matches that are not favourited.
     */
    private val leftOffset by lazy {
        -1f * getHolderContext().resources.getDimensionPixelSize(R.dimen.smallSpace)
    }
    /**
     * Groups the left, right and center cells, each made of a progress bar, a name, a value, a
     * lock icon and a value background, and builds them on the first bind that uses them.
     */
    private val stakeBars by lazy {
        val context = getHolderContext()
        val left = StakeRowBinder.StakeCell(binding.stakeLeftProgressBar, binding.stakeLeftNameTextView, binding.stakeLeftValueTextView, binding.stakeLeftLockImageView, binding.stakeLeftValueBackgroundView)
        val right = StakeRowBinder.StakeCell(binding.stakeRightProgressBar, binding.stakeRightNameTextView, binding.stakeRightValueTextView, binding.stakeRightLockImageView, binding.stakeRightValueBackgroundView)
        val center = StakeRowBinder.StakeCell(binding.stakeCenterProgressBar, binding.stakeCenterNameTextView, binding.stakeCenterValueTextView, binding.stakeCenterLockImageView, binding.stakeCenterValueBackgroundView)

        StakeRowBinder(context, left, right, center)
    }
    /**
     * Must be declared before animatorSet, because property initializers run in declaration order
     * and the run block below reads this width.
     */
    internal val favouriteWidth = getHolderContext().resources.getDimensionPixelSize(R.dimen.top_favourites_width).toFloat()

    // Slides the content aside, pulses the favourite animation, then slides it back.
    internal val animatorSet: AnimatorSet = run {
        // Set once here, but it reads topMatch and listener at click time, so each click uses the
        // latest bind.
        binding.contentLayout.setOnClickAction {
            topMatch?.let { topMatch ->
                listener?.onEvent(topMatch.match)
            }
        }

        // Runs from 0 to the favourite width over 400 ms; the overshoot interpolator lets the
        // value pass the target briefly before it settles.
        val comingOut = ValueAnimator.ofFloat(0f, favouriteWidth).apply {
            duration = 400
            interpolator = OvershootInterpolator()
            addUpdateListener(HeaderAnimatorUpdateListener(binding, this@TopMatchViewHolder2))
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {
                }

                // The animation view starts only once the slide-out has ended, so it plays
                // alongside the pulse that follows.
                override fun onAnimationEnd(animation: Animator) {
                    binding.animationView.playAnimation()
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
        }
        val comingIn = ValueAnimator.ofFloat(favouriteWidth, 0f).apply {
            duration = 400
            interpolator = OvershootInterpolator()
            addUpdateListener(OutrightAnimatorUpdateListener(binding, this@TopMatchViewHolder2))
        }
        // The grow and shrink steps move the value from 1 to 1.5 and back, taking 250 ms together.
        val grow = ValueAnimator.ofFloat(1f, 1.5f).apply {
            duration = 125
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener(NavigationBarColorListener(1, binding))
        }
        val shrink = ValueAnimator.ofFloat(1.5f, 1f).apply {
            duration = 125
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener(ShrinkUpdateListener(1, binding))
        }
        // Has no listeners; it only holds the content out for 450 ms before the slide back begins.
        val wait = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 450
        }

        val playAnimation = AnimatorSet()
        playAnimation.playSequentially(grow, shrink, wait)

        // Total length is 400 + 125 + 125 + 450 + 400 = 1500 ms.
        AnimatorSet().apply {
            playSequentially(comingOut, playAnimation, comingIn)
            addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // Android calls onAnimationEnd after a cancel too, so layoutB is hidden
                        // whether the set finishes or is cancelled.
                        setVisible(binding.layoutB, false)
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {
                        setVisible(binding.layoutB, true)
                    }
                }
            )
        }
    }

    // The item's flags as LiveMatchesItemsProvider fills them: isFirst = first row (top divider),
    // isLast = markets shown (started marker), isHighlighted = not the last row (bottom divider).
    override fun bind(
        item: TopMatchItem,
        payload: Any?,
        payloads: HashMap<Any, Any>,
    ) {
        // A TopMatchItem stored in the payload map under this item's key replaces the item passed
        // in; any other value falls back to the item.
        val updatedItem = payloads[item.getKey()] as? TopMatchItem ?: item
        // The same payload object is also cast to CouponListener for the stake row further down.
        listener = payload as? ScreenEventListener
        topMatch = updatedItem.topMatch
        when (updatedItem.topMatch.match.type) {
            MatchType.LINE -> {
                setStakeNames(null)
                // Upcoming matches show no score cells, and the comment line is hidden when its
                // text is blank.
                val infoText = updatedItem.topMatch.match.matchInfo.comment.applyOnlySingleBets(updatedItem.topMatch.match, getHolderContext())
                setText(binding.rowBTextOne, infoText)
                setVisible(binding.rowBTextOne, infoText.isNotBlank())
                setVisible(binding.rowFIcon, updatedItem.topMatch.hasVideo)
                // The status icon shows for any status other than NORMAL.
                setVisible(binding.rowEIcon, updatedItem.topMatch.match.status != MatchStatus.NORMAL)
                setVisible(binding.rowEIconTwo, updatedItem.topMatch.hasTimeline)
            }

            MatchType.LIVE -> {
                // Once the match has started, time and comment are joined, for example "45'" and
                // "Break" give "45', Break"; a blank time leaves only the comment, and if both are
                // blank the row is hidden.
                val infoText = if (updatedItem.topMatch.match.wasStarted()) {
                    setStakeNames(updatedItem.topMatch.match.matchInfo.score)
                    val mainInfo = updatedItem.topMatch.match.matchInfo.time
                    val mainInfoBlank = mainInfo.isBlank()

                    val subInfo = updatedItem.topMatch.match.matchInfo.comment.applyOnlySingleBets(updatedItem.topMatch.match, getHolderContext())
                    val subInfoBlank = subInfo.isBlank()
                    when {
                        !mainInfoBlank && !subInfoBlank -> "$mainInfo, $subInfo"
                        !mainInfoBlank -> mainInfo
                        else -> subInfo
                    }
                } else {
                    setStakeNames(null)
                    updatedItem.topMatch.match.matchInfo.comment.applyOnlySingleBets(updatedItem.topMatch.match, getHolderContext())
                }
                setText(binding.rowBTextOne, infoText)
                setVisible(binding.rowBTextOne, infoText.isNotBlank())
                setVisible(binding.rowFIcon, updatedItem.topMatch.hasVideo)
                setVisible(binding.rowEIcon, updatedItem.topMatch.match.status != MatchStatus.NORMAL)
                setVisible(binding.rowEIconTwo, updatedItem.topMatch.hasTimeline)
            }

            MatchType.RESULTS -> {
                // Results always show the score, and a blank comment falls back to the completed
                // text, so this line stays visible unless that string is blank too.
                setStakeNames(updatedItem.topMatch.match.matchInfo.score)
                val infoText = updatedItem.topMatch.match.matchInfo.comment.applyOnlySingleBets(updatedItem.topMatch.match, getHolderContext())
                    .ifBlank { completedText }
                setText(binding.rowBTextOne, infoText)
                setVisible(binding.rowBTextOne, infoText.isNotBlank())
                setVisible(binding.rowFIcon, false)
                setVisible(binding.rowEIcon, false)
                setVisible(binding.rowEIconTwo, false)
            }
        }

        setVisible(binding.dividerF, updatedItem.isHighlighted)
        setText(binding.rowETextTwo, updatedItem.topMatch.match.team1Name)
        setText(binding.rowETextThree, updatedItem.topMatch.match.team2Name)

        // INVISIBLE rather than GONE keeps the divider's space, so first and later rows have the
        // same layout height.
        setVisibility(if (updatedItem.isFirst) View.VISIBLE else View.INVISIBLE, binding.divider)

        // With the effect flag the divider slides in 100 ms; without it the divider jumps straight
        // to its place. The offset is 0 for favourited matches and leftOffset otherwise.
        val effect = payloads["TopMatchItem_effect"] as? Boolean ?: false
        val offset = if (updatedItem.topMatch.favouriteMatchUIModel.isAdded) 0f else leftOffset
        binding.dividerB.run {
            if (effect) {
                animate().translationX(offset).setDuration(100).start()
            } else {
                translationX = offset
            }
        }

        // The started marker shows only when isLast is set and a LIVE match has begun; it
        // never shows for UPCOMING or COMPLETED.
        setVisible(
            binding.rowBTextTwo,
            if (updatedItem.isLast) {
                when (updatedItem.topMatch.match.type) {
                    MatchType.LINE -> false
                    MatchType.LIVE -> updatedItem.topMatch.match.wasStarted()
                    MatchType.RESULTS -> false
                }
            } else false
        )
        setText(binding.titleText, timeFormatter.format2(updatedItem.topMatch.match.date))
        // The previous model is read from the payload map under its own key and is null when that
        // entry is absent.
        stakeBars.bind(
            TopMatchBindModel.create(true, updatedItem.topMatch, payloads["TopMatchItem_old_top_match_item"] as? TopMatchUIModel),
            payload as? CouponListener,
        )
    }

    /**
     * Only the animation view is handled here; if it is mid-play it is cancelled and set to
     * progress 1 so it rests on its final frame. The slide animator set is left to reset.
     */
    override fun recycle() {
        animating = false
        binding.animationView.run {
            if (isAnimating) {
                cancelAnimation()
                setAnimationProgress(this, 1f)
            }
        }
    }

    /**
     * Cancelling fires the set's end listener, which also hides layoutB. Translation is zeroed
     * because a cancelled slide can leave the content partly moved.
     */
    override fun reset() {
        if (animatorSet.isRunning) animatorSet.cancel()
        binding.contentLayout.translationX = 0f
        setVisible(binding.layoutB, false)
    }

    /**
     * Null clears and hides both score cells. Otherwise both cells get the same minimum width:
     * max(minWidth, 2·padding + first text width, 2·padding + second text width). For example,
     * with padding 8, minWidth 40 and texts measuring 10 and 30, the width is max(40, 26, 46) =
     * 46.
     */
    private fun setStakeNames(names: Pair<String, String>?) {
        when (names) {
            null -> {
                setText(binding.rowBTextThree, null)
                setVisible(binding.rowBTextThree, false)

                setText(binding.rowBTextFour, null)
                setVisible(binding.rowBTextFour, false)
            }

            else -> {
                val width = max(minWidth, (horizontalPadding * 2).let { padding -> padding + binding.rowBTextThree.paint.measureText(names.first).roundToInt() })
                    .let { max(it, (horizontalPadding * 2).let { padding -> padding + binding.rowBTextFour.paint.measureText(names.second).roundToInt() }) }

                setText(binding.rowBTextThree, names.first)
                setMinWidth(width, binding.rowBTextThree)
                setVisible(binding.rowBTextThree, true)

                setText(binding.rowBTextFour, names.second)
                setMinWidth(width, binding.rowBTextFour)
                setVisible(binding.rowBTextFour, true)
            }
        }
    }
}
