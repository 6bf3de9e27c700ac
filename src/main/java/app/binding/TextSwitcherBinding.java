/*
 * Wraps any root view that contains two CustomTextSwitcher children, found by bind under
 * primary_text and secondary_text; bind throws on the first id absent. The root is kept as a plain
 * View, so bind works without casting it.
 */
package app.binding;

import com.welteza.app.kz.R;
import android.view.View;

import androidx.annotation.NonNull;

import com.welteza.app.uiCore.widget.CustomTextSwitcher;

import androidx.viewbinding.ViewBinding;

public final class TextSwitcherBinding implements ViewBinding {
    @NonNull
    public final View root;

    public TextSwitcherBinding(@NonNull View root, @NonNull CustomTextSwitcher primaryText,
            @NonNull CustomTextSwitcher secondaryText) {
        this.root = root;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public final CustomTextSwitcher primaryText;

    @NonNull
    public final CustomTextSwitcher secondaryText;

    @NonNull
    public static TextSwitcherBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup: if primary_text is present but secondary_text is absent,
        // id is R.id.secondary_text at the break.
        missingId: {
            id = R.id.primary_text;
            CustomTextSwitcher primaryText = rootView.findViewById(id);
            if (primaryText == null) {
                break missingId;
            }
            id = R.id.secondary_text;
            CustomTextSwitcher secondaryText = rootView.findViewById(id);
            if (secondaryText == null) {
                break missingId;
            }
            // rootView is passed unchanged with no cast, so this bind has no ClassCastException
            // path.
            return new TextSwitcherBinding(rootView, primaryText, secondaryText);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
