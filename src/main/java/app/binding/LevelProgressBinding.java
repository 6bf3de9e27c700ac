/*
 * Binds a level progress layout made of a left level block, a central division marker with an
 * image and a Lottie animation, a level text, and progress views on both sides, all under a
 * ConstraintLayout root. bind takes a root inflated elsewhere and resolves ten ids one after
 * another. The first absent id ends the search and is reported by name; otherwise the found views
 * go to the constructor in positional order.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.welteza.app.kz.R;

import androidx.viewbinding.ViewBinding;

public final class LevelProgressBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout leftLevelContainer;
    /**
     * Plain View fields accept whatever view class the layout uses for these ids, since their
     * lookups apply no cast.
     */
    @NonNull
    public final View leftLevelRightProgress;
    @NonNull
    public final AppCompatTextView leftLevelText;
    @NonNull
    public final View leftProgress;
    /**
     * levelDivisionCenter is a FrameLayout. The cast at lookup throws ClassCastException if the
     * layout uses another class for that id.
     */
    @NonNull
    public final FrameLayout levelDivisionCenter;
    @NonNull
    public final AppCompatImageView levelDivisionImage;
    @NonNull
    public final LottieAnimationView levelDivisionAnimation;
    @NonNull
    public final AppCompatTextView levelText;
    @NonNull
    public final View rightProgress;

    /**
     * Argument order: root, left container, left right-progress, left text, left progress,
     * division center, division image, division animation, level text, right progress. Three
     * arguments are plain View, so swapping them compiles without complaint.
     */
    public LevelProgressBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout leftLevelContainer,
            @NonNull View leftLevelRightProgress,
            @NonNull AppCompatTextView leftLevelText,
            @NonNull View leftProgress,
            @NonNull FrameLayout levelDivisionCenter,
            @NonNull AppCompatImageView levelDivisionImage,
            @NonNull LottieAnimationView levelDivisionAnimation,
            @NonNull AppCompatTextView levelText,
            @NonNull View rightProgress
    ) {
        this.rootLayout = rootLayout;
        this.leftLevelContainer = leftLevelContainer;
        this.leftLevelRightProgress = leftLevelRightProgress;
        this.leftLevelText = leftLevelText;
        this.leftProgress = leftProgress;
        this.levelDivisionCenter = levelDivisionCenter;
        this.levelDivisionImage = levelDivisionImage;
        this.levelDivisionAnimation = levelDivisionAnimation;
        this.levelText = levelText;
        this.rightProgress = rightProgress;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LevelProgressBinding bind(@NonNull View root) {
        // Resolve each required child view; the first missing one is reported by its resource id.
        int id;
        missingId:
        {
            // findChildViewById searches the children of root, not root itself. If root is not a
            // ViewGroup, this first lookup returns null and left_level_container is reported
            // missing.
            ConstraintLayout leftLevelContainer = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.left_level_container);
            if (leftLevelContainer == null) {
                id = R.id.left_level_container;
                break missingId;
            }

            AppCompatImageView leftLevelDivisionImageView = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.left_level_division_image_view);
            if (leftLevelDivisionImageView == null) {
                id = R.id.left_level_division_image_view;
                break missingId;
            }

            // No cast is needed here because the target is a plain View.
            View leftLevelRightProgressView = ViewBindings.findChildViewById(root, R.id.left_level_right_progress_view);
            if (leftLevelRightProgressView == null) {
                id = R.id.left_level_right_progress_view;
                break missingId;
            }

            AppCompatTextView leftLevelTextView = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.left_level_text_view);
            if (leftLevelTextView == null) {
                id = R.id.left_level_text_view;
                break missingId;
            }

            View leftProgressView = ViewBindings.findChildViewById(root, R.id.left_progress_view);
            if (leftProgressView == null) {
                id = R.id.left_progress_view;
                break missingId;
            }

            // An explicit cast of null yields null, so the missing check right after still works
            // when the id is absent.
            FrameLayout levelDivisionCenterView = (FrameLayout) ViewBindings.findChildViewById(root, R.id.level_division_center_view);
            if (levelDivisionCenterView == null) {
                id = R.id.level_division_center_view;
                break missingId;
            }

            AppCompatImageView levelDivisionImageView = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.level_division_image_view);
            if (levelDivisionImageView == null) {
                id = R.id.level_division_image_view;
                break missingId;
            }

            LottieAnimationView levelDivisionLottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(root, R.id.level_division_lottie_animation_view);
            if (levelDivisionLottieAnimationView == null) {
                id = R.id.level_division_lottie_animation_view;
                break missingId;
            }

            AppCompatTextView levelTextView = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.level_text_view);
            if (levelTextView == null) {
                id = R.id.level_text_view;
                break missingId;
            }

            View rightProgressView = ViewBindings.findChildViewById(root, R.id.right_progress_view);
            if (rightProgressView == null) {
                id = R.id.right_progress_view;
                break missingId;
            }

            // Local names end in View while the fields drop that suffix. The mapping is by
            // position only; for example, levelDivisionLottieAnimationView becomes
            // levelDivisionAnimation.
            return new LevelProgressBinding((ConstraintLayout) root, leftLevelContainer, leftLevelRightProgressView,
                    leftLevelTextView, leftProgressView, levelDivisionCenterView, levelDivisionImageView,
                    levelDivisionLottieAnimationView, levelTextView, rightProgressView);
        }
        // Reached only by a break. If only right_progress_view is absent, for example, all nine
        // earlier lookups succeed and the message names that last id.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
