/*
 * Binds a row of three text labels, storing the view given to bind as rowBackground, which getRoot
 * returns. There is no inflate, so callers pass in a root they inflated. bind finds the left,
 * center and right labels in that order and throws a NullPointerException naming the first one
 * that is missing.
 */
package app.binding;

import com.welteza.app.kz.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/** View binding for a row of three labels. */
public final class LabelRowBinding implements ViewBinding {

    @NonNull
    public final View rowBackground;

    @NonNull
    public final AppCompatTextView leftLabel;

    @NonNull
    public final AppCompatTextView centerLabel;

    @NonNull
    public final AppCompatTextView rightLabel;

    public LabelRowBinding(
            @NonNull View rowBackground,
            @NonNull AppCompatTextView leftLabel,
            @NonNull AppCompatTextView centerLabel,
            @NonNull AppCompatTextView rightLabel
    ) {
        this.rowBackground = rowBackground;
        this.leftLabel = leftLabel;
        this.centerLabel = centerLabel;
        this.rightLabel = rightLabel;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rowBackground;
    }

    /**
     * rootView is not cast, so a root of any View type is accepted. Only the three labels must
     * exist and be AppCompatTextView instances, since each typed assignment casts.
     */
    @NonNull
    public static LabelRowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.left_label;
            AppCompatTextView leftLabel = rootView.findViewById(id);
            if (leftLabel == null) {
                break missingId;
            }
            id = R.id.center_label;
            AppCompatTextView centerLabel = rootView.findViewById(id);
            if (centerLabel == null) {
                break missingId;
            }
            id = R.id.right_label;
            AppCompatTextView rightLabel = rootView.findViewById(id);
            if (rightLabel == null) {
                break missingId;
            }
            return new LabelRowBinding(rootView, leftLabel, centerLabel, rightLabel);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
