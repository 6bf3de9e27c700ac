/*
 * Gives the match type guide dialog its three radio buttons and three loading buttons for the
 * modern, classic and compact types, plus close and save controls. inflate builds
 * R.layout.dialog_guide_match_type and passes the root to bind. bind looks the children up in a
 * fixed order and throws a NullPointerException for the first missing id, or returns a binding
 * whose final fields hold every view. Fields are public, so callers read them directly to attach
 * listeners or change checked states.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.kz.R;
import com.welteza.app.uiCore.widget.LoadingButton;

/**
 * Holds the views of the dialog_guide_match_type layout.
 */
public final class DialogGuideMatchTypeBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * The radio buttons run modern, classic, compact, while the matching loading buttons below run
     * classic, compact, modern; mixing the two orders ties a type's radio button to another type's
     * button.
     */
    @NonNull
    public final AppCompatRadioButton matchTypeModernRadioButton;

    @NonNull
    public final AppCompatRadioButton matchTypeClassicRadioButton;

    @NonNull
    public final AppCompatRadioButton matchTypeCompactRadioButton;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final LoadingButton saveButton;

    /**
     * Same LoadingButton type as saveButton and the other two type buttons, so a swapped argument
     * compiles and only shows as the wrong button reacting.
     */
    @NonNull
    public final LoadingButton matchTypeClassicButton;

    @NonNull
    public final LoadingButton matchTypeCompactButton;

    @NonNull
    public final LoadingButton matchTypeModernButton;

    /**
     * Parameters follow field order exactly; the radio group and the button group list the three
     * types in different sequences.
     */
    private DialogGuideMatchTypeBinding(@NonNull View rootView, @NonNull AppCompatRadioButton matchTypeModernRadioButton, @NonNull AppCompatRadioButton matchTypeClassicRadioButton, @NonNull AppCompatRadioButton matchTypeCompactRadioButton, @NonNull AppCompatImageView closeButton, @NonNull LoadingButton saveButton, @NonNull LoadingButton matchTypeClassicButton, @NonNull LoadingButton matchTypeCompactButton, @NonNull LoadingButton matchTypeModernButton) {
        this.rootView = rootView;
        this.matchTypeModernRadioButton = matchTypeModernRadioButton;
        this.matchTypeClassicRadioButton = matchTypeClassicRadioButton;
        this.matchTypeCompactRadioButton = matchTypeCompactRadioButton;
        this.closeButton = closeButton;
        this.saveButton = saveButton;
        this.matchTypeClassicButton = matchTypeClassicButton;
        this.matchTypeCompactButton = matchTypeCompactButton;
        this.matchTypeModernButton = matchTypeModernButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGuideMatchTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGuideMatchTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is false here so parent only provides layout parameters; attaching is
        // done by hand, and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_guide_match_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGuideMatchTypeBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so a failed lookup is reported by name.
        int id;
        missingId: {
            // Lookups run in constructor order, so the first missing id in that order is the one
            // reported and later ids are not checked.
            id = R.id.match_type_modern_radio_button;
            AppCompatRadioButton matchTypeModernRadioButton = rootView.findViewById(id);
            if (matchTypeModernRadioButton == null) {
                break missingId;
            }
            id = R.id.match_type_classic_radio_button;
            AppCompatRadioButton matchTypeClassicRadioButton = rootView.findViewById(id);
            if (matchTypeClassicRadioButton == null) {
                break missingId;
            }
            id = R.id.match_type_compact_radio_button;
            AppCompatRadioButton matchTypeCompactRadioButton = rootView.findViewById(id);
            if (matchTypeCompactRadioButton == null) {
                break missingId;
            }
            // close_button and save_button are checked between the radio group and the button
            // group; a layout missing both reports close_button.
            id = R.id.close_button;
            AppCompatImageView closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.save_button;
            LoadingButton saveButton = rootView.findViewById(id);
            if (saveButton == null) {
                break missingId;
            }
            id = R.id.match_type_classic_button;
            LoadingButton matchTypeClassicButton = rootView.findViewById(id);
            if (matchTypeClassicButton == null) {
                break missingId;
            }
            id = R.id.match_type_compact_button;
            LoadingButton matchTypeCompactButton = rootView.findViewById(id);
            if (matchTypeCompactButton == null) {
                break missingId;
            }
            id = R.id.match_type_modern_button;
            LoadingButton matchTypeModernButton = rootView.findViewById(id);
            if (matchTypeModernButton == null) {
                break missingId;
            }
            // Every local here is non-null, since each lookup above either succeeded or left the
            // block.
            return new DialogGuideMatchTypeBinding(rootView, matchTypeModernRadioButton, matchTypeClassicRadioButton, matchTypeCompactRadioButton, closeButton, saveButton, matchTypeClassicButton, matchTypeCompactButton, matchTypeModernButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Example: a layout lacking only match_type_compact_button passes seven lookups, sets id
        // to that button, breaks, and this message ends with its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
