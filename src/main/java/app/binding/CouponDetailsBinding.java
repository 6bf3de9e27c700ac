/*
 * Binds a coupon card laid out in a constraint layout: six text views for title, date, amount,
 * odds, status and result, plus a left and a right icon, each wrapped in a frame. bind finds every
 * child by id and passes them to the constructor, whose parameter order it must match.
 * ContentFrameBinding uses this binding for its header section.
 */
package app.binding;

import com.welteza.app.kz.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class CouponDetailsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * This frame wraps leftIcon, and bind requires both, so a layout that has the icon but not the
     * frame still fails.
     */
    @NonNull
    public final FrameLayout leftFrame;

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final FrameLayout rightFrame;

    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final AppCompatTextView amountText;

    @NonNull
    public final AppCompatTextView oddsText;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final AppCompatTextView resultText;

    /**
     * The text views come before the frames and icons here, matching the order in which bind looks
     * them up rather than the field order.
     */
    public CouponDetailsBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView dateText,
            @NonNull AppCompatTextView amountText,
            @NonNull AppCompatTextView oddsText,
            @NonNull AppCompatTextView statusText,
            @NonNull AppCompatTextView resultText,
            @NonNull FrameLayout leftFrame,
            @NonNull AppCompatImageView leftIcon,
            @NonNull FrameLayout rightFrame,
            @NonNull AppCompatImageView rightIcon
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.dateText = dateText;
        this.amountText = amountText;
        this.oddsText = oddsText;
        this.statusText = statusText;
        this.resultText = resultText;
        this.leftFrame = leftFrame;
        this.leftIcon = leftIcon;
        this.rightFrame = rightFrame;
        this.rightIcon = rightIcon;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CouponDetailsBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup, so the code after the block can turn the failing lookup
        // back into a resource name.
        int id;
        // The labelled block lets each null check exit with a single break instead of ten separate
        // throws. Only a complete set of views reaches the return.
        missingId: {
            id = R.id.title_text;
            // findViewById searches rootView and all its descendants, and the result is cast to
            // the variable's type, so a view with this id but a different class throws
            // ClassCastException at the assignment.
            AppCompatTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.date_text;
            AppCompatTextView dateText = rootView.findViewById(id);
            if (dateText == null) {
                break missingId;
            }
            id = R.id.amount_text;
            AppCompatTextView amountText = rootView.findViewById(id);
            if (amountText == null) {
                break missingId;
            }
            id = R.id.odds_text;
            AppCompatTextView oddsText = rootView.findViewById(id);
            if (oddsText == null) {
                break missingId;
            }
            id = R.id.status_text;
            AppCompatTextView statusText = rootView.findViewById(id);
            if (statusText == null) {
                break missingId;
            }
            id = R.id.result_text;
            AppCompatTextView resultText = rootView.findViewById(id);
            if (resultText == null) {
                break missingId;
            }
            // Frames are looked up after all six texts, so if a text and a frame are both absent,
            // the message names the text.
            id = R.id.left_frame;
            FrameLayout leftFrame = rootView.findViewById(id);
            if (leftFrame == null) {
                break missingId;
            }
            id = R.id.left_icon;
            AppCompatImageView leftIcon = rootView.findViewById(id);
            if (leftIcon == null) {
                break missingId;
            }
            id = R.id.right_frame;
            FrameLayout rightFrame = rootView.findViewById(id);
            if (rightFrame == null) {
                break missingId;
            }
            id = R.id.right_icon;
            AppCompatImageView rightIcon = rootView.findViewById(id);
            if (rightIcon == null) {
                break missingId;
            }
            // The root itself must be a ConstraintLayout. The children were checked only for
            // presence and type.
            return new CouponDetailsBinding((ConstraintLayout) rootView, titleText, dateText, amountText, oddsText, statusText, resultText, leftFrame, leftIcon, rightFrame, rightIcon);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
