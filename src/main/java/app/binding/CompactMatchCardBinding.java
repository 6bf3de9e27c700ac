/*
 * Gives compact match card code typed references to its child views, so callers can fill text,
 * images, animations and stake views without searching the tree each time. bind is the entry
 * point: it looks up each child id under the given root in a fixed order and stops at the first
 * one that is missing, throwing with that id's resource name. Otherwise it casts the root to
 * ConstraintLayout and passes everything to the constructor. The public constructor also lets
 * other code build a binding from views it found itself, and all references stay in public final
 * fields.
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

/**
 * Holds sixteen views in public final fields. The constructor only stores them, so every argument
 * must already come from the inflated layout.
 */
public final class CompactMatchCardBinding implements ViewBinding {

    /**
     * Found by R.id.content inside the card, so it is a separate view from rootView unless the
     * root itself carries that id, since findViewById also checks the view it is called on.
     */
    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final AppCompatImageView arrowImage;

    @NonNull
    public final AppCompatImageView badgeImage;

    /**
     * Typed only as View, so any widget carrying R.id.divider satisfies bind's lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView footerIcon;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView labelText;

    /**
     * Public, unlike the private root fields of the other bindings here; bind fills it with the
     * very view it was given, cast to ConstraintLayout, and getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView secondIconImage;

    @NonNull
    public final AppCompatImageView starImage;

    /**
     * Filled from R.id.stakes_view. matchStakesView has the same type but comes from
     * R.id.match_stakes_view, so mixing the two up compiles and only shows as the wrong stakes
     * view being updated.
     */
    @NonNull
    public final MatchStakesView stakesView;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView valueText;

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
     * A second Lottie view, kept apart from animation; it is the last lookup in bind and the last
     * constructor argument.
     */
    @NonNull
    public final LottieAnimationView favouriteAddedLottieAnimationView;

    /**
     * Parameter order differs from field order. Several parameters share a type, such as
     * arrowImage, starImage and badgeImage, or rootView and content. A swap compiles and only
     * shows up as wrong views on screen.
     */
    public CompactMatchCardBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView animation,
            @NonNull AppCompatImageView iconImage,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatImageView secondIconImage,
            @NonNull AppCompatTextView valueText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull MatchStakesView stakesView,
            @NonNull ConstraintLayout content,
            @NonNull AppCompatTextView labelText,
            @NonNull AppCompatImageView arrowImage,
            @NonNull AppCompatImageView starImage,
            @NonNull AppCompatImageView badgeImage,
            @NonNull View divider,
            @NonNull AppCompatTextView footerText,
            @NonNull AppCompatImageView footerIcon, @NonNull MatchStakesView matchStakesView,
            @NonNull AppCompatTextView topTextView,
            @NonNull AppCompatImageView videoImageView,
            @NonNull AppCompatImageView linkedImageView,
            @NonNull AppCompatImageView statusImageView,
            @NonNull AppCompatImageView timelineImageView,
            @NonNull AppCompatImageView favouriteImageView,
            @NonNull AppCompatImageView statisticsImageView,
            @NonNull LottieAnimationView favouriteAddedLottieAnimationView) {
        // @NonNull is only an annotation, so a null argument is stored as is and fails on first
        // use.
        this.rootView = rootView;
        this.animation = animation;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.secondIconImage = secondIconImage;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
        this.stakesView = stakesView;
        this.content = content;
        this.labelText = labelText;
        this.arrowImage = arrowImage;
        this.starImage = starImage;
        this.badgeImage = badgeImage;
        this.divider = divider;
        this.footerText = footerText;
        this.footerIcon = footerIcon;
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

    /**
     * Returns the ConstraintLayout root typed as View, as ViewBinding requires; code needing
     * ConstraintLayout methods can read the public rootView field instead.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Each lookup overwrites id before searching, so on a failed lookup id still names that view
     * when break leaves the labelled block. Example: if R.id.label_text is missing, the first
     * eight lookups succeed, id becomes label_text, findViewById returns null, and the exception
     * names label_text; views later in the order are never checked.
     */
    @NonNull
    public static CompactMatchCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.animation;
            // findViewById's generic result is cast to the declared type on assignment, so a view
            // that has this id but is of another class throws ClassCastException rather than the
            // missing-view exception.
            LottieAnimationView animation = rootView.findViewById(id);
            if (animation == null) {
                break missingId;
            }
            id = R.id.icon_image;
            AppCompatImageView iconImage = rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.title_text;
            AppCompatTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.second_icon_image;
            AppCompatImageView secondIconImage = rootView.findViewById(id);
            if (secondIconImage == null) {
                break missingId;
            }
            id = R.id.value_text;
            AppCompatTextView valueText = rootView.findViewById(id);
            if (valueText == null) {
                break missingId;
            }
            id = R.id.subtitle_text;
            AppCompatTextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.stakes_view;
            MatchStakesView stakesView = rootView.findViewById(id);
            if (stakesView == null) {
                break missingId;
            }
            id = R.id.content;
            ConstraintLayout content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }
            id = R.id.label_text;
            AppCompatTextView labelText = rootView.findViewById(id);
            if (labelText == null) {
                break missingId;
            }
            id = R.id.arrow_image;
            AppCompatImageView arrowImage = rootView.findViewById(id);
            if (arrowImage == null) {
                break missingId;
            }
            id = R.id.star_image;
            AppCompatImageView starImage = rootView.findViewById(id);
            if (starImage == null) {
                break missingId;
            }
            id = R.id.badge_image;
            AppCompatImageView badgeImage = rootView.findViewById(id);
            if (badgeImage == null) {
                break missingId;
            }
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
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
            // Looked up right after footerIcon and passed right after it in the constructor call,
            // matching the parameter list where the two share a line.
            id = R.id.match_stakes_view;
            MatchStakesView matchStakesView = rootView.findViewById(id);
            if (matchStakesView == null) {
                break missingId;
            }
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
            id = R.id.favourite_added_lottie_animation_view;
            LottieAnimationView favouriteAddedLottieAnimationView = rootView.findViewById(id);
            if (favouriteAddedLottieAnimationView == null) {
                break missingId;
            }
            // The cast requires the root given to bind to be a ConstraintLayout; otherwise a
            // ClassCastException comes only after every lookup has passed. Arguments follow the
            // constructor's parameter order, not the field order.
            return new CompactMatchCardBinding((ConstraintLayout) rootView, animation, iconImage, titleText, secondIconImage, valueText, subtitleText, stakesView, content, labelText, arrowImage, starImage, badgeImage, divider, footerText, footerIcon, matchStakesView, topTextView, videoImageView, linkedImageView, statusImageView, timelineImageView, favouriteImageView, statisticsImageView, favouriteAddedLottieAnimationView);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The same exception type and message prefix as the other bindings, so a root from the
        // wrong layout fails the same way everywhere.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
