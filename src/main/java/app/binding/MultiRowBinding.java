/*
 * Binds a FrameLayout-rooted layout with 47 required child views: a header group, rows labelled B
 * to F each led by a divider, and three stake groups named left, right and center. Each stake
 * group has a value text, a lock image, a background view, a progress bar and a name text. The
 * inflate overloads create the tree and pass its root to bind, which looks the IDs up in a fixed
 * order and throws a NullPointerException naming the first absent one. Only when all 47 are found
 * does the public constructor receive them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

public final class MultiRowBinding implements ViewBinding {
  /**
   * The root as given to bind, cast to FrameLayout; exposed both here and through getRoot.
   */
  @NonNull
  public final FrameLayout root;

  /**
   * The first view bind looks up, so a layout missing every ID fails naming divider.
   */
  @NonNull
  public final View divider;

  /**
   * Found under the root by content_layout; distinct from the root unless the root itself carries
   * that ID.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A text view in the header group, looked up third, after divider and content_layout.
   */
  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Header image looked up fourth; the row and stake groups have icon fields of their own.
   */
  @NonNull
  public final AppCompatImageView iconView;

  /**
   * Animation view; bind fails here if the layout puts a different class under animation_view,
   * since the generic lookup result is cast on assignment.
   */
  @NonNull
  public final LottieAnimationView animationView;

  /**
   * A ConstraintLayout for row B; bind checks it first, then dividerB, then the seven row-B views.
   */
  @NonNull
  public final ConstraintLayout layoutB;

  /**
   * Plain View, like every divider field here, so the layout may use any view class for it.
   */
  @NonNull
  public final View dividerB;

  /**
   * Row B has five text views, one image and one progress bar; their IDs drop the camel case, so
   * rowBTextOne is looked up as row_btext_one.
   */
  @NonNull
  public final AppCompatTextView rowBTextOne;

  @NonNull
  public final AppCompatTextView rowBTextTwo;

  @NonNull
  public final AppCompatTextView rowBTextThree;

  @NonNull
  public final AppCompatTextView rowBTextFour;

  /**
   * Row B's only image, bound between its fourth and fifth text views in lookup order.
   */
  @NonNull
  public final AppCompatImageView rowBIcon;

  @NonNull
  public final AppCompatTextView rowBTextFive;

  /**
   * A ProgressBar; a different class under row_bprogress throws ClassCastException in bind rather
   * than yielding null.
   */
  @NonNull
  public final ProgressBar rowBProgress;

  /**
   * Rows C and D share one shape: a divider, a text, an icon, a second text and a progress bar.
   */
  @NonNull
  public final View dividerC;

  @NonNull
  public final AppCompatTextView rowCTextOne;

  @NonNull
  public final AppCompatImageView rowCIcon;

  @NonNull
  public final AppCompatTextView rowCTextTwo;

  /**
   * Last view of row C; if it is missing, row D is never checked.
   */
  @NonNull
  public final ProgressBar rowCProgress;

  /**
   * Row D mirrors row C view for view, under the row_d prefix.
   */
  @NonNull
  public final View dividerD;

  @NonNull
  public final AppCompatTextView rowDTextOne;

  @NonNull
  public final AppCompatImageView rowDIcon;

  @NonNull
  public final AppCompatTextView rowDTextTwo;

  @NonNull
  public final ProgressBar rowDProgress;

  /**
   * Row E has no progress bar; it has a third text and a second icon instead.
   */
  @NonNull
  public final View dividerE;

  @NonNull
  public final AppCompatTextView rowETextOne;

  @NonNull
  public final AppCompatImageView rowEIcon;

  @NonNull
  public final AppCompatTextView rowETextTwo;

  @NonNull
  public final AppCompatTextView rowETextThree;

  /**
   * Second image in row E, looked up after its three texts and first icon.
   */
  @NonNull
  public final AppCompatImageView rowEIconTwo;

  /**
   * Row F binds only its divider and one icon.
   */
  @NonNull
  public final View dividerF;

  /**
   * The only non-divider view of row F, and the last lookup before the stake groups.
   */
  @NonNull
  public final AppCompatImageView rowFIcon;

  /**
   * The three stake groups each bind the same five views in the order value text, lock image,
   * value background, progress bar and name text; bind checks left, then right, then center.
   */
  @NonNull
  public final AppCompatTextView stakeLeftValueTextView;

  @NonNull
  public final AppCompatImageView stakeLeftLockImageView;

  /**
   * Plain View, so any view class under this ID satisfies bind.
   */
  @NonNull
  public final View stakeLeftValueBackgroundView;

  @NonNull
  public final ProgressBar stakeLeftProgressBar;

  @NonNull
  public final AppCompatTextView stakeLeftNameTextView;

  /**
   * The right group repeats the left group's five view types under stake_right IDs; if the layout
   * reused an ID, findViewById would return its first match for both, and two fields would share
   * one view.
   */
  @NonNull
  public final AppCompatTextView stakeRightValueTextView;

  @NonNull
  public final AppCompatImageView stakeRightLockImageView;

  @NonNull
  public final View stakeRightValueBackgroundView;

  @NonNull
  public final ProgressBar stakeRightProgressBar;

  @NonNull
  public final AppCompatTextView stakeRightNameTextView;

  /**
   * Center group, last in the field list and in bind's lookup order.
   */
  @NonNull
  public final AppCompatTextView stakeCenterValueTextView;

  @NonNull
  public final AppCompatImageView stakeCenterLockImageView;

  @NonNull
  public final View stakeCenterValueBackgroundView;

  @NonNull
  public final ProgressBar stakeCenterProgressBar;

  /**
   * The final lookup in bind; its absence is the last way bind can fail before the cast.
   */
  @NonNull
  public final AppCompatTextView stakeCenterNameTextView;

  /**
   * Public and unchecked, with 48 positional parameters in field order. bind passes them in that
   * same order, and since many neighbours share a type, a swapped pair would compile and bind the
   * wrong view.
   */
  public MultiRowBinding(@NonNull FrameLayout root, @NonNull View divider,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatImageView iconView, @NonNull LottieAnimationView animationView,
      @NonNull ConstraintLayout layoutB, @NonNull View dividerB,
      @NonNull AppCompatTextView rowBTextOne, @NonNull AppCompatTextView rowBTextTwo,
      @NonNull AppCompatTextView rowBTextThree, @NonNull AppCompatTextView rowBTextFour,
      @NonNull AppCompatImageView rowBIcon, @NonNull AppCompatTextView rowBTextFive,
      @NonNull ProgressBar rowBProgress, @NonNull View dividerC,
      @NonNull AppCompatTextView rowCTextOne, @NonNull AppCompatImageView rowCIcon,
      @NonNull AppCompatTextView rowCTextTwo, @NonNull ProgressBar rowCProgress,
      @NonNull View dividerD, @NonNull AppCompatTextView rowDTextOne,
      @NonNull AppCompatImageView rowDIcon, @NonNull AppCompatTextView rowDTextTwo,
      @NonNull ProgressBar rowDProgress, @NonNull View dividerE,
      @NonNull AppCompatTextView rowETextOne, @NonNull AppCompatImageView rowEIcon,
      @NonNull AppCompatTextView rowETextTwo, @NonNull AppCompatTextView rowETextThree,
      @NonNull AppCompatImageView rowEIconTwo, @NonNull View dividerF,
      @NonNull AppCompatImageView rowFIcon, @NonNull AppCompatTextView stakeLeftValueTextView, @NonNull AppCompatImageView stakeLeftLockImageView, @NonNull View stakeLeftValueBackgroundView, @NonNull ProgressBar stakeLeftProgressBar, @NonNull AppCompatTextView stakeLeftNameTextView, @NonNull AppCompatTextView stakeRightValueTextView, @NonNull AppCompatImageView stakeRightLockImageView, @NonNull View stakeRightValueBackgroundView, @NonNull ProgressBar stakeRightProgressBar, @NonNull AppCompatTextView stakeRightNameTextView, @NonNull AppCompatTextView stakeCenterValueTextView, @NonNull AppCompatImageView stakeCenterLockImageView, @NonNull View stakeCenterValueBackgroundView, @NonNull ProgressBar stakeCenterProgressBar, @NonNull AppCompatTextView stakeCenterNameTextView) {
    this.root = root;
    this.divider = divider;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.iconView = iconView;
    this.animationView = animationView;
    this.layoutB = layoutB;
    this.dividerB = dividerB;
    this.rowBTextOne = rowBTextOne;
    this.rowBTextTwo = rowBTextTwo;
    this.rowBTextThree = rowBTextThree;
    this.rowBTextFour = rowBTextFour;
    this.rowBIcon = rowBIcon;
    this.rowBTextFive = rowBTextFive;
    this.rowBProgress = rowBProgress;
    this.dividerC = dividerC;
    this.rowCTextOne = rowCTextOne;
    this.rowCIcon = rowCIcon;
    this.rowCTextTwo = rowCTextTwo;
    this.rowCProgress = rowCProgress;
    this.dividerD = dividerD;
    this.rowDTextOne = rowDTextOne;
    this.rowDIcon = rowDIcon;
    this.rowDTextTwo = rowDTextTwo;
    this.rowDProgress = rowDProgress;
    this.dividerE = dividerE;
    this.rowETextOne = rowETextOne;
    this.rowEIcon = rowEIcon;
    this.rowETextTwo = rowETextTwo;
    this.rowETextThree = rowETextThree;
    this.rowEIconTwo = rowEIconTwo;
    this.dividerF = dividerF;
    this.rowFIcon = rowFIcon;
    this.stakeLeftValueTextView = stakeLeftValueTextView;
    this.stakeLeftLockImageView = stakeLeftLockImageView;
    this.stakeLeftValueBackgroundView = stakeLeftValueBackgroundView;
    this.stakeLeftProgressBar = stakeLeftProgressBar;
    this.stakeLeftNameTextView = stakeLeftNameTextView;
    this.stakeRightValueTextView = stakeRightValueTextView;
    this.stakeRightLockImageView = stakeRightLockImageView;
    this.stakeRightValueBackgroundView = stakeRightValueBackgroundView;
    this.stakeRightProgressBar = stakeRightProgressBar;
    this.stakeRightNameTextView = stakeRightNameTextView;
    this.stakeCenterValueTextView = stakeCenterValueTextView;
    this.stakeCenterLockImageView = stakeCenterLockImageView;
    this.stakeCenterValueBackgroundView = stakeCenterValueBackgroundView;
    this.stakeCenterProgressBar = stakeCenterProgressBar;
    this.stakeCenterNameTextView = stakeCenterNameTextView;
  }

  /**
   * Returns the FrameLayout root typed as View, as the interface declares.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

    /**
     * Inflates with no parent, so the root's layout_* attributes are not resolved and the root is
     * not attached.
     */
    @NonNull
    public static MultiRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then adds the root to parent only when attachToParent is true; a true
     * flag needs a non-null parent. Passing parent to the inflater still lets it build layout
     * params of the parent's type.
     */
    @NonNull
    public static MultiRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is false here whatever the caller passed, so the inflater returns the
        // layout root, not parent.
        View root = inflater.inflate(R.layout.multi_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after the attach, so a missing view throws with the root already inside parent.
        return bind(root);
    }

    /**
     * Tries the 47 IDs top to bottom and breaks out of the labelled block at the first null, with
     * id left on the failing ID. Example: if row_eicon is missing, the 26 lookups before it
     * succeed, id becomes R.id.row_eicon, the break skips the constructor call, and the message
     * names row_eicon. A layout lacking several IDs reports only the first.
     */
    @NonNull
    public static MultiRowBinding bind(@NonNull View rootView) {
        // Declared before the block so the last ID tried is still in scope after the break.
        int id;
        // One labelled block gives all 47 failure paths a single exit to the throw below.
        missingId: {
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.content_layout;
            ConstraintLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.title_text;
            AppCompatTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.icon_view;
            AppCompatImageView iconView = rootView.findViewById(id);
            if (iconView == null) {
                break missingId;
            }
            id = R.id.animation_view;
            LottieAnimationView animationView = rootView.findViewById(id);
            if (animationView == null) {
                break missingId;
            }
            id = R.id.layout_b;
            ConstraintLayout layoutB = rootView.findViewById(id);
            if (layoutB == null) {
                break missingId;
            }
            id = R.id.divider_b;
            View dividerB = rootView.findViewById(id);
            if (dividerB == null) {
                break missingId;
            }
            // Field names and resource names differ in spelling here, row_btext_one against
            // rowBTextOne, so a text search for one will not find the other.
            id = R.id.row_btext_one;
            AppCompatTextView rowBTextOne = rootView.findViewById(id);
            if (rowBTextOne == null) {
                break missingId;
            }
            id = R.id.row_btext_two;
            AppCompatTextView rowBTextTwo = rootView.findViewById(id);
            if (rowBTextTwo == null) {
                break missingId;
            }
            id = R.id.row_btext_three;
            AppCompatTextView rowBTextThree = rootView.findViewById(id);
            if (rowBTextThree == null) {
                break missingId;
            }
            id = R.id.row_btext_four;
            AppCompatTextView rowBTextFour = rootView.findViewById(id);
            if (rowBTextFour == null) {
                break missingId;
            }
            id = R.id.row_bicon;
            AppCompatImageView rowBIcon = rootView.findViewById(id);
            if (rowBIcon == null) {
                break missingId;
            }
            id = R.id.row_btext_five;
            AppCompatTextView rowBTextFive = rootView.findViewById(id);
            if (rowBTextFive == null) {
                break missingId;
            }
            id = R.id.row_bprogress;
            ProgressBar rowBProgress = rootView.findViewById(id);
            if (rowBProgress == null) {
                break missingId;
            }
            id = R.id.divider_c;
            View dividerC = rootView.findViewById(id);
            if (dividerC == null) {
                break missingId;
            }
            id = R.id.row_ctext_one;
            AppCompatTextView rowCTextOne = rootView.findViewById(id);
            if (rowCTextOne == null) {
                break missingId;
            }
            id = R.id.row_cicon;
            AppCompatImageView rowCIcon = rootView.findViewById(id);
            if (rowCIcon == null) {
                break missingId;
            }
            id = R.id.row_ctext_two;
            AppCompatTextView rowCTextTwo = rootView.findViewById(id);
            if (rowCTextTwo == null) {
                break missingId;
            }
            id = R.id.row_cprogress;
            ProgressBar rowCProgress = rootView.findViewById(id);
            if (rowCProgress == null) {
                break missingId;
            }
            id = R.id.divider_d;
            View dividerD = rootView.findViewById(id);
            if (dividerD == null) {
                break missingId;
            }
            id = R.id.row_dtext_one;
            AppCompatTextView rowDTextOne = rootView.findViewById(id);
            if (rowDTextOne == null) {
                break missingId;
            }
            id = R.id.row_dicon;
            AppCompatImageView rowDIcon = rootView.findViewById(id);
            if (rowDIcon == null) {
                break missingId;
            }
            id = R.id.row_dtext_two;
            AppCompatTextView rowDTextTwo = rootView.findViewById(id);
            if (rowDTextTwo == null) {
                break missingId;
            }
            id = R.id.row_dprogress;
            ProgressBar rowDProgress = rootView.findViewById(id);
            if (rowDProgress == null) {
                break missingId;
            }
            id = R.id.divider_e;
            View dividerE = rootView.findViewById(id);
            if (dividerE == null) {
                break missingId;
            }
            id = R.id.row_etext_one;
            AppCompatTextView rowETextOne = rootView.findViewById(id);
            if (rowETextOne == null) {
                break missingId;
            }
            id = R.id.row_eicon;
            AppCompatImageView rowEIcon = rootView.findViewById(id);
            if (rowEIcon == null) {
                break missingId;
            }
            id = R.id.row_etext_two;
            AppCompatTextView rowETextTwo = rootView.findViewById(id);
            if (rowETextTwo == null) {
                break missingId;
            }
            id = R.id.row_etext_three;
            AppCompatTextView rowETextThree = rootView.findViewById(id);
            if (rowETextThree == null) {
                break missingId;
            }
            id = R.id.row_eicon_two;
            AppCompatImageView rowEIconTwo = rootView.findViewById(id);
            if (rowEIconTwo == null) {
                break missingId;
            }
            id = R.id.divider_f;
            View dividerF = rootView.findViewById(id);
            if (dividerF == null) {
                break missingId;
            }
            id = R.id.row_ficon;
            AppCompatImageView rowFIcon = rootView.findViewById(id);
            if (rowFIcon == null) {
                break missingId;
            }
            // Stake lookups start here, left group first; each group's five IDs follow the field
            // order exactly.
            id = R.id.stake_left_value_text_view;
            AppCompatTextView stakeLeftValueTextView = rootView.findViewById(id);
            if (stakeLeftValueTextView == null) {
                break missingId;
            }
            id = R.id.stake_left_lock_image_view;
            AppCompatImageView stakeLeftLockImageView = rootView.findViewById(id);
            if (stakeLeftLockImageView == null) {
                break missingId;
            }
            id = R.id.stake_left_value_background_view;
            View stakeLeftValueBackgroundView = rootView.findViewById(id);
            if (stakeLeftValueBackgroundView == null) {
                break missingId;
            }
            id = R.id.stake_left_progress_bar;
            ProgressBar stakeLeftProgressBar = rootView.findViewById(id);
            if (stakeLeftProgressBar == null) {
                break missingId;
            }
            id = R.id.stake_left_name_text_view;
            AppCompatTextView stakeLeftNameTextView = rootView.findViewById(id);
            if (stakeLeftNameTextView == null) {
                break missingId;
            }
            id = R.id.stake_right_value_text_view;
            AppCompatTextView stakeRightValueTextView = rootView.findViewById(id);
            if (stakeRightValueTextView == null) {
                break missingId;
            }
            id = R.id.stake_right_lock_image_view;
            AppCompatImageView stakeRightLockImageView = rootView.findViewById(id);
            if (stakeRightLockImageView == null) {
                break missingId;
            }
            id = R.id.stake_right_value_background_view;
            View stakeRightValueBackgroundView = rootView.findViewById(id);
            if (stakeRightValueBackgroundView == null) {
                break missingId;
            }
            id = R.id.stake_right_progress_bar;
            ProgressBar stakeRightProgressBar = rootView.findViewById(id);
            if (stakeRightProgressBar == null) {
                break missingId;
            }
            id = R.id.stake_right_name_text_view;
            AppCompatTextView stakeRightNameTextView = rootView.findViewById(id);
            if (stakeRightNameTextView == null) {
                break missingId;
            }
            // Center is checked last, so a missing center view is reported only when every left
            // and right view exists.
            id = R.id.stake_center_value_text_view;
            AppCompatTextView stakeCenterValueTextView = rootView.findViewById(id);
            if (stakeCenterValueTextView == null) {
                break missingId;
            }
            id = R.id.stake_center_lock_image_view;
            AppCompatImageView stakeCenterLockImageView = rootView.findViewById(id);
            if (stakeCenterLockImageView == null) {
                break missingId;
            }
            id = R.id.stake_center_value_background_view;
            View stakeCenterValueBackgroundView = rootView.findViewById(id);
            if (stakeCenterValueBackgroundView == null) {
                break missingId;
            }
            id = R.id.stake_center_progress_bar;
            ProgressBar stakeCenterProgressBar = rootView.findViewById(id);
            if (stakeCenterProgressBar == null) {
                break missingId;
            }
            id = R.id.stake_center_name_text_view;
            AppCompatTextView stakeCenterNameTextView = rootView.findViewById(id);
            if (stakeCenterNameTextView == null) {
                break missingId;
            }
            // Reached only after all 47 lookups succeed; the cast throws ClassCastException if the
            // root is not a FrameLayout.
            return new MultiRowBinding((FrameLayout) rootView, divider, contentLayout, titleText, iconView, animationView, layoutB, dividerB, rowBTextOne, rowBTextTwo, rowBTextThree, rowBTextFour, rowBIcon, rowBTextFive, rowBProgress, dividerC, rowCTextOne, rowCIcon, rowCTextTwo, rowCProgress, dividerD, rowDTextOne, rowDIcon, rowDTextTwo, rowDProgress, dividerE, rowETextOne, rowEIcon, rowETextTwo, rowETextThree, rowEIconTwo, dividerF, rowFIcon, stakeLeftValueTextView, stakeLeftLockImageView, stakeLeftValueBackgroundView, stakeLeftProgressBar, stakeLeftNameTextView, stakeRightValueTextView, stakeRightLockImageView, stakeRightValueBackgroundView, stakeRightProgressBar, stakeRightNameTextView, stakeCenterValueTextView, stakeCenterLockImageView, stakeCenterValueBackgroundView, stakeCenterProgressBar, stakeCenterNameTextView);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so neither bind nor the inflate overloads declare it; no partial binding is
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
