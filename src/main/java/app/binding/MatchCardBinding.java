/*
 * Binds a view tree rooted in a ConstraintLayout holding twenty-five children: seven text views,
 * twelve image views, two MatchStakesView instances, two Lottie animation views, a divider and an
 * inner ConstraintLayout. Callers supply an already inflated tree to bind, which looks up every
 * child by id in a fixed order and constructs the binding only when all are present; otherwise it
 * throws a NullPointerException naming the first id missing. The constructor copies the views into
 * final fields so callers reach each one directly.
 */
package app.binding;

import com.welteza.app.kz.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.welteza.app.uiCore.widget.MatchStakesView;

public final class MatchCardBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView titleText;
    /**
     * One of two Lottie views; this one comes from animation_view, the other from
     * favourite_added_lottie_animation_view.
     */
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final AppCompatImageView firstIcon;
    @NonNull
    public final AppCompatTextView firstText;
    @NonNull
    public final AppCompatImageView secondIcon;
    @NonNull
    public final AppCompatTextView secondText;
    @NonNull
    public final AppCompatTextView thirdText;
    /**
     * Filled from stakes_view; another MatchStakesView of the same type sits in matchStakesView,
     * so the two are told apart only by their ids.
     */
    @NonNull
    public final MatchStakesView stakesView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatTextView fourthText;
    @NonNull
    public final AppCompatImageView thirdIcon;
    @NonNull
    public final AppCompatImageView fourthIcon;
    @NonNull
    public final AppCompatImageView fifthIcon;
    /**
     * Looked up as a plain View, so any view type carrying divider_view passes the check.
     */
    @NonNull
    public final View dividerView;
    @NonNull
    public final AppCompatTextView fifthText;
    @NonNull
    public final AppCompatImageView sixthIcon;

    /**
     * Filled from match_stakes_view, an id separate from the one behind stakesView.
     */
    @NonNull
    public final MatchStakesView matchStakesView;

    @NonNull
    public final AppCompatTextView topTextView;

    @NonNull
    public final AppCompatImageView videoImageView;

    @NonNull
    public final AppCompatImageView linkedImageView;

    @NonNull
    public final AppCompatImageView statusImageView;

    @NonNull
    public final AppCompatImageView timelineImageView;

    @NonNull
    public final AppCompatImageView favouriteImageView;

    @NonNull
    public final AppCompatImageView statisticsImageView;

    /**
     * The second Lottie view, bound from favourite_added_lottie_animation_view and checked last in
     * bind.
     */
    @NonNull
    public final LottieAnimationView favouriteAddedLottieAnimationView;

    /**
     * Takes twenty-six views in the same order as the fields, root first; because many share a
     * type, swapping two image views or two text views still compiles and silently rewires the
     * fields, so the argument list in bind must keep this order.
     */
    public MatchCardBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatTextView titleText,
            @NonNull LottieAnimationView animationView,
            @NonNull AppCompatImageView firstIcon,
            @NonNull AppCompatTextView firstText,
            @NonNull AppCompatImageView secondIcon,
            @NonNull AppCompatTextView secondText,
            @NonNull AppCompatTextView thirdText,
            @NonNull MatchStakesView stakesView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatTextView fourthText,
            @NonNull AppCompatImageView thirdIcon,
            @NonNull AppCompatImageView fourthIcon,
            @NonNull AppCompatImageView fifthIcon,
            @NonNull View dividerView,
            @NonNull AppCompatTextView fifthText,
            @NonNull AppCompatImageView sixthIcon, @NonNull MatchStakesView matchStakesView,
            @NonNull AppCompatTextView topTextView,
            @NonNull AppCompatImageView videoImageView,
            @NonNull AppCompatImageView linkedImageView,
            @NonNull AppCompatImageView statusImageView,
            @NonNull AppCompatImageView timelineImageView,
            @NonNull AppCompatImageView favouriteImageView,
            @NonNull AppCompatImageView statisticsImageView,
            @NonNull LottieAnimationView favouriteAddedLottieAnimationView) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.animationView = animationView;
        this.firstIcon = firstIcon;
        this.firstText = firstText;
        this.secondIcon = secondIcon;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.stakesView = stakesView;
        this.contentLayout = contentLayout;
        this.fourthText = fourthText;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.fifthIcon = fifthIcon;
        this.dividerView = dividerView;
        this.fifthText = fifthText;
        this.sixthIcon = sixthIcon;
        this.matchStakesView = matchStakesView;
        this.topTextView = topTextView;
        this.videoImageView = videoImageView;
        this.linkedImageView = linkedImageView;
        this.statusImageView = statusImageView;
        this.timelineImageView = timelineImageView;
        this.favouriteImageView = favouriteImageView;
        this.statisticsImageView = statisticsImageView;
        this.favouriteAddedLottieAnimationView = favouriteAddedLottieAnimationView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ConstraintLayout passed as the first constructor argument, which bind sets
        // to the tree it was given.
        return rootLayout;
    }

    /**
     * Looks up the twenty-five children in the order their fields are declared. Before every
     * lookup id is set to the id being checked, so a break leaves id naming the failing view; for
     * example, a tree that has title_text, animation_view and first_icon but lacks first_text
     * exits with id equal to R.id.first_text, and none of the later ids are queried. The checks
     * only test for null; a view of another class under a matching id fails on the assignment with
     * ClassCastException instead.
     */
    @NonNull
    public static MatchCardBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so its last value survives the break and can be
        // reported below it.
        int id;
        missingId: {
            // title_text is checked first, so a tree without it reports that id whatever else is
            // missing.
            id = R.id.title_text;
            AppCompatTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.animation_view;
            LottieAnimationView animationView = rootView.findViewById(id);
            if (animationView == null) {
                break missingId;
            }
            id = R.id.first_icon;
            AppCompatImageView firstIcon = rootView.findViewById(id);
            if (firstIcon == null) {
                break missingId;
            }
            id = R.id.first_text;
            AppCompatTextView firstText = rootView.findViewById(id);
            if (firstText == null) {
                break missingId;
            }
            id = R.id.second_icon;
            AppCompatImageView secondIcon = rootView.findViewById(id);
            if (secondIcon == null) {
                break missingId;
            }
            id = R.id.second_text;
            AppCompatTextView secondText = rootView.findViewById(id);
            if (secondText == null) {
                break missingId;
            }
            id = R.id.third_text;
            AppCompatTextView thirdText = rootView.findViewById(id);
            if (thirdText == null) {
                break missingId;
            }
            // stakes_view here and match_stakes_view further down are separate ids, and both must
            // exist.
            id = R.id.stakes_view;
            MatchStakesView stakesView = rootView.findViewById(id);
            if (stakesView == null) {
                break missingId;
            }
            id = R.id.content_layout;
            ConstraintLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.fourth_text;
            AppCompatTextView fourthText = rootView.findViewById(id);
            if (fourthText == null) {
                break missingId;
            }
            id = R.id.third_icon;
            AppCompatImageView thirdIcon = rootView.findViewById(id);
            if (thirdIcon == null) {
                break missingId;
            }
            id = R.id.fourth_icon;
            AppCompatImageView fourthIcon = rootView.findViewById(id);
            if (fourthIcon == null) {
                break missingId;
            }
            id = R.id.fifth_icon;
            AppCompatImageView fifthIcon = rootView.findViewById(id);
            if (fifthIcon == null) {
                break missingId;
            }
            id = R.id.divider_view;
            View dividerView = rootView.findViewById(id);
            if (dividerView == null) {
                break missingId;
            }
            id = R.id.fifth_text;
            AppCompatTextView fifthText = rootView.findViewById(id);
            if (fifthText == null) {
                break missingId;
            }
            id = R.id.sixth_icon;
            AppCompatImageView sixthIcon = rootView.findViewById(id);
            if (sixthIcon == null) {
                break missingId;
            }
            id = R.id.match_stakes_view;
            MatchStakesView matchStakesView = rootView.findViewById(id);
            if (matchStakesView == null) {
                break missingId;
            }
            // From here the lookups follow the nine fields declared after sixthIcon, keeping the
            // constructor's order.
            id = R.id.top_text_view;
            AppCompatTextView topTextView = rootView.findViewById(id);
            if (topTextView == null) {
                break missingId;
            }
            id = R.id.video_image_view;
            AppCompatImageView videoImageView = rootView.findViewById(id);
            if (videoImageView == null) {
                break missingId;
            }
            id = R.id.linked_image_view;
            AppCompatImageView linkedImageView = rootView.findViewById(id);
            if (linkedImageView == null) {
                break missingId;
            }
            id = R.id.status_image_view;
            AppCompatImageView statusImageView = rootView.findViewById(id);
            if (statusImageView == null) {
                break missingId;
            }
            id = R.id.timeline_image_view;
            AppCompatImageView timelineImageView = rootView.findViewById(id);
            if (timelineImageView == null) {
                break missingId;
            }
            id = R.id.favourite_image_view;
            AppCompatImageView favouriteImageView = rootView.findViewById(id);
            if (favouriteImageView == null) {
                break missingId;
            }
            id = R.id.statistics_image_view;
            AppCompatImageView statisticsImageView = rootView.findViewById(id);
            if (statisticsImageView == null) {
                break missingId;
            }
            // The last required view; passing this check means every lookup above succeeded.
            id = R.id.favourite_added_lottie_animation_view;
            LottieAnimationView favouriteAddedLottieAnimationView = rootView.findViewById(id);
            if (favouriteAddedLottieAnimationView == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout for this cast to succeed; all other arguments
            // are non-null here.
            return new MatchCardBinding((ConstraintLayout) rootView, titleText, animationView, firstIcon, firstText, secondIcon, secondText, thirdText, stakesView, contentLayout, fourthText, thirdIcon, fourthIcon, fifthIcon, dividerView, fifthText, sixthIcon, matchStakesView, topTextView, videoImageView, linkedImageView, statusImageView, timelineImageView, favouriteImageView, statisticsImageView, favouriteAddedLottieAnimationView);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
