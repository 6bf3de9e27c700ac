/*
 * Binds a layout of texts, images, two stakes views and two Lottie animations to twenty-seven
 * child views under a ConstraintLayout root. bind walks the ids in a fixed order, writing each id
 * before its lookup. On success it passes the views by position to the constructor, which stores
 * them in final fields. The first absent id stops the walk and is thrown with its resource name.
 * bind expects a root that was inflated beforehand.
 */
package app.binding;

import com.welteza.app.kz.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.welteza.app.uiCore.widget.MatchStakesView;

import androidx.viewbinding.ViewBinding;

public final class MatchStakesBinding implements ViewBinding {

    /**
     * This is the cast root that getRoot returns. It is never looked up by id.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * stakesView and matchStakesView are both MatchStakesView but come from different ids,
     * stakes_view and match_stakes_view, so they are two different views.
     */
    @NonNull
    public final MatchStakesView stakesView;
    @NonNull
    public final AppCompatImageView leftImage;
    @NonNull
    public final AppCompatImageView rightImage;
    @NonNull
    public final ConstraintLayout innerLayout;
    @NonNull
    public final AppCompatTextView valueText;
    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final AppCompatImageView firstIcon;
    @NonNull
    public final AppCompatTextView firstText;
    @NonNull
    public final AppCompatImageView secondIcon;
    @NonNull
    public final AppCompatTextView secondText;
    @NonNull
    public final AppCompatImageView thirdIcon;
    @NonNull
    public final AppCompatTextView leftText;
    @NonNull
    public final AppCompatTextView rightText;
    @NonNull
    public final AppCompatTextView footerText;
    @NonNull
    public final View separatorView;
    @NonNull
    public final AppCompatTextView titleText;
    /**
     * animationView and favouriteAddedLottieAnimationView are both Lottie views, bound from
     * animation_view and favourite_added_lottie_animation_view respectively.
     */
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final AppCompatImageView footerIcon;

    /**
     * The fields from here on are required by bind just like the earlier ones. A layout lacking
     * any of them fails binding.
     */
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

    @NonNull
    public final MatchStakesView matchStakesView;

    @NonNull
    public final LottieAnimationView favouriteAddedLottieAnimationView;

    /**
     * Parameter order follows bind's lookup order, not field order: root; title; animation; left
     * image and text; right image and text; stakes view; inner layout; value; label; first icon;
     * second icon; first text; second text; third icon; separator; footer text; footer icon; then
     * the nine views from top text to the favourite-added animation. Many parameters share
     * AppCompatImageView or AppCompatTextView, so a swap compiles and binds the wrong view.
     */
    public MatchStakesBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatTextView titleText,
            @NonNull LottieAnimationView animationView,
            @NonNull AppCompatImageView leftImage,
            @NonNull AppCompatTextView leftText,
            @NonNull AppCompatImageView rightImage,
            @NonNull AppCompatTextView rightText,
            @NonNull MatchStakesView stakesView,
            @NonNull ConstraintLayout innerLayout,
            @NonNull AppCompatTextView valueText,
            @NonNull AppCompatTextView labelText,
            @NonNull AppCompatImageView firstIcon,
            @NonNull AppCompatImageView secondIcon,
            @NonNull AppCompatTextView firstText,
            @NonNull AppCompatTextView secondText,
            @NonNull AppCompatImageView thirdIcon,
            @NonNull View separatorView,
            @NonNull AppCompatTextView footerText,
            @NonNull AppCompatImageView footerIcon, @NonNull AppCompatTextView topTextView, @NonNull AppCompatImageView videoImageView, @NonNull AppCompatImageView linkedImageView, @NonNull AppCompatImageView statusImageView, @NonNull AppCompatImageView timelineImageView, @NonNull AppCompatImageView favouriteImageView, @NonNull AppCompatImageView statisticsImageView, @NonNull MatchStakesView matchStakesView, @NonNull LottieAnimationView favouriteAddedLottieAnimationView
    ) {
        // Assignments run in a different order from the parameters. Each field is set exactly once
        // from its own parameter, so the order has no effect.
        this.rootLayout = rootLayout;
        this.stakesView = stakesView;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.innerLayout = innerLayout;
        this.valueText = valueText;
        this.labelText = labelText;
        this.firstIcon = firstIcon;
        this.firstText = firstText;
        this.secondIcon = secondIcon;
        this.secondText = secondText;
        this.thirdIcon = thirdIcon;
        this.leftText = leftText;
        this.rightText = rightText;
        this.footerText = footerText;
        this.separatorView = separatorView;
        this.titleText = titleText;
        this.animationView = animationView;
        this.footerIcon = footerIcon;
        this.topTextView = topTextView;
        this.videoImageView = videoImageView;
        this.linkedImageView = linkedImageView;
        this.statusImageView = statusImageView;
        this.timelineImageView = timelineImageView;
        this.favouriteImageView = favouriteImageView;
        this.statisticsImageView = statisticsImageView;
        this.matchStakesView = matchStakesView;
        this.favouriteAddedLottieAnimationView = favouriteAddedLottieAnimationView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static MatchStakesBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup. That write must stay ahead of the null check, or a
        // break would report the previous view's id.
        int id;
        missingId: {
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
            id = R.id.left_image;
            AppCompatImageView leftImage = rootView.findViewById(id);
            if (leftImage == null) {
                break missingId;
            }
            id = R.id.left_text;
            AppCompatTextView leftText = rootView.findViewById(id);
            if (leftText == null) {
                break missingId;
            }
            id = R.id.right_image;
            AppCompatImageView rightImage = rootView.findViewById(id);
            if (rightImage == null) {
                break missingId;
            }
            id = R.id.right_text;
            AppCompatTextView rightText = rootView.findViewById(id);
            if (rightText == null) {
                break missingId;
            }
            id = R.id.stakes_view;
            // The generic findViewById casts on assignment, so a view with this id that is not a
            // MatchStakesView throws ClassCastException instead of taking the missing-view path.
            MatchStakesView stakesView = rootView.findViewById(id);
            if (stakesView == null) {
                break missingId;
            }
            id = R.id.inner_layout;
            ConstraintLayout innerLayout = rootView.findViewById(id);
            if (innerLayout == null) {
                break missingId;
            }
            id = R.id.value_text;
            AppCompatTextView valueText = rootView.findViewById(id);
            if (valueText == null) {
                break missingId;
            }
            id = R.id.label_text;
            AppCompatTextView labelText = rootView.findViewById(id);
            if (labelText == null) {
                break missingId;
            }
            id = R.id.first_icon;
            AppCompatImageView firstIcon = rootView.findViewById(id);
            if (firstIcon == null) {
                break missingId;
            }
            // second_icon is looked up before first_text, which is why the icons precede the texts
            // among the constructor arguments.
            id = R.id.second_icon;
            AppCompatImageView secondIcon = rootView.findViewById(id);
            if (secondIcon == null) {
                break missingId;
            }
            id = R.id.first_text;
            AppCompatTextView firstText = rootView.findViewById(id);
            if (firstText == null) {
                break missingId;
            }
            id = R.id.second_text;
            AppCompatTextView secondText = rootView.findViewById(id);
            if (secondText == null) {
                break missingId;
            }
            id = R.id.third_icon;
            AppCompatImageView thirdIcon = rootView.findViewById(id);
            if (thirdIcon == null) {
                break missingId;
            }
            id = R.id.separator_view;
            // The separator is a plain View, so any view class with this id is accepted.
            View separatorView = rootView.findViewById(id);
            if (separatorView == null) {
                break missingId;
            }
            id = R.id.footer_text;
            AppCompatTextView footerText = rootView.findViewById(id);
            if (footerText == null) {
                break missingId;
            }
            id = R.id.footer_icon;
            AppCompatImageView footerIcon = rootView.findViewById(id);
            if (footerIcon == null) {
                break missingId;
            }
            // The order of the remaining lookups still decides which id is named when several
            // views are missing.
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
            id = R.id.match_stakes_view;
            MatchStakesView matchStakesView = rootView.findViewById(id);
            if (matchStakesView == null) {
                break missingId;
            }
            // This is the last lookup. If only it fails, the twenty-six views already found are
            // dropped and the message names favourite_added_lottie_animation_view.
            id = R.id.favourite_added_lottie_animation_view;
            LottieAnimationView favouriteAddedLottieAnimationView = rootView.findViewById(id);
            if (favouriteAddedLottieAnimationView == null) {
                break missingId;
            }
            // The root is cast only now, after all lookups. A root of the wrong type whose
            // children are all present therefore throws ClassCastException here.
            return new MatchStakesBinding((ConstraintLayout) rootView, titleText, animationView, leftImage, leftText, rightImage, rightText, stakesView, innerLayout, valueText, labelText, firstIcon, secondIcon, firstText, secondText, thirdIcon, separatorView, footerText, footerIcon, topTextView, videoImageView, linkedImageView, statusImageView, timelineImageView, favouriteImageView, statisticsImageView, matchStakesView, favouriteAddedLottieAnimationView);
        }
        // Reached only through a break, with id holding the id just searched. For example, it
        // names footer_icon when footer_text exists but footer_icon does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
