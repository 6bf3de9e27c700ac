/*
 * Binds a row layout with a ConstraintLayout root holding a divider, three text views, update and
 * version text views, a dot view and a version label. inflate builds the layout and passes its
 * root to bind, which finds the eight child views by id in the constructor's order. If any is
 * absent, bind throws naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TextRowWithDividerBinding implements ViewBinding {

    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final AppCompatTextView firstText;

    @androidx.annotation.NonNull
    public final AppCompatTextView secondText;

    @androidx.annotation.NonNull
    public final View divider;

    @androidx.annotation.NonNull
    public final AppCompatTextView thirdText;

    @NonNull
    public final AppCompatTextView updateButton;

    @NonNull
    public final AppCompatTextView versionButton;

    /**
     * A plain View, so any view type with the id version_button_dot_view is accepted.
     */
    @NonNull
    public final View versionButtonDotView;

    @NonNull
    public final AppCompatTextView versionLabelTextView;

    /**
     * Parameter order differs from field order: divider comes first, and the root, named
     * constraintLayout, is fifth after the three texts; the remaining four follow. Callers must
     * keep this order, as bind does.
     */
    public TextRowWithDividerBinding(
            @androidx.annotation.NonNull View divider,
            @androidx.annotation.NonNull AppCompatTextView firstText,
            @androidx.annotation.NonNull AppCompatTextView secondText,
            @androidx.annotation.NonNull AppCompatTextView thirdText,
            @androidx.annotation.NonNull ConstraintLayout constraintLayout, @NonNull AppCompatTextView updateButton, @NonNull AppCompatTextView versionButton, @NonNull View versionButtonDotView, @NonNull AppCompatTextView versionLabelTextView) {
        // The fifth argument becomes rootView, which getRoot returns.
        this.rootView = constraintLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.divider = divider;
        this.thirdText = thirdText;
        this.updateButton = updateButton;
        this.versionButton = versionButton;
        this.versionButtonDotView = versionButtonDotView;
        this.versionLabelTextView = versionLabelTextView;
    }

    @androidx.annotation.NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static TextRowWithDividerBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextRowWithDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root; a true attachToParent needs a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.text_row_with_divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextRowWithDividerBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run divider, first_text, second_text, third_text, update_button, version_button,
        // version_button_dot_view, version_label_text_view. For example, a layout without
        // version_button fails on the sixth, and the dot view and label are never searched.
        missingId: {
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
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
            id = R.id.third_text;
            AppCompatTextView thirdText = rootView.findViewById(id);
            if (thirdText == null) {
                break missingId;
            }
            id = R.id.update_button;
            AppCompatTextView updateButton = rootView.findViewById(id);
            if (updateButton == null) {
                break missingId;
            }
            id = R.id.version_button;
            AppCompatTextView versionButton = rootView.findViewById(id);
            if (versionButton == null) {
                break missingId;
            }
            id = R.id.version_button_dot_view;
            View versionButtonDotView = rootView.findViewById(id);
            if (versionButtonDotView == null) {
                break missingId;
            }
            id = R.id.version_label_text_view;
            AppCompatTextView versionLabelTextView = rootView.findViewById(id);
            if (versionLabelTextView == null) {
                break missingId;
            }
            // The root is passed in fifth position to match the constructor; the cast needs a
            // ConstraintLayout.
            return new TextRowWithDividerBinding(divider, firstText, secondText, thirdText, (ConstraintLayout) rootView, updateButton, versionButton, versionButtonDotView, versionLabelTextView);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
