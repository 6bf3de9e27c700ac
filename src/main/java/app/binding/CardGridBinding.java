/*
 * Holds typed references to the views of a grid card: a ConstraintLayout root with eight image
 * views, four value texts and four label texts. bind looks up each child by its resource ID in a
 * fixed order. Once all sixteen are found, bind hands them and the cast root to the constructor,
 * which only stores them. getRoot returns that same root so callers can place the card in a
 * hierarchy. A missing child stops the lookup at that ID and becomes a NullPointerException.
 */
package app.binding;

import com.welteza.app.kz.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Every field is final and set only by the constructor, so a binding stays tied to the one view
 * tree it was built from. To show another tree, build a new binding.
 */
public final class CardGridBinding implements ViewBinding {

    /**
     * The view passed to bind, and the one getRoot returns; bind casts it, so the bound root must
     * be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Icons and texts are declared interleaved in the order bind finds them, not grouped by kind.
     * iconImage1 to iconImage8 match icon_image_1 to icon_image_8 one to one.
     */
    @NonNull
    public final AppCompatImageView iconImage1;

    /**
     * Each textValueN and textLabelN carries the same number as the text_value_N or text_label_N
     * ID it was found under.
     */
    @NonNull
    public final AppCompatTextView textValue1;

    @NonNull
    public final AppCompatTextView textLabel1;

    @NonNull
    public final AppCompatImageView iconImage2;

    @NonNull
    public final AppCompatTextView textValue2;

    @NonNull
    public final AppCompatImageView iconImage3;

    @NonNull
    public final AppCompatTextView textLabel2;

    @NonNull
    public final AppCompatImageView iconImage4;

    @NonNull
    public final AppCompatTextView textValue3;

    @NonNull
    public final AppCompatImageView iconImage5;

    @NonNull
    public final AppCompatTextView textLabel3;

    @NonNull
    public final AppCompatImageView iconImage6;

    @NonNull
    public final AppCompatTextView textValue4;

    @NonNull
    public final AppCompatImageView iconImage7;

    @NonNull
    public final AppCompatTextView textLabel4;

    @NonNull
    public final AppCompatImageView iconImage8;

    /**
     * Parameters follow the same interleaved order as the lookups in bind. All but the root share
     * one of two types, so swapping two image or two text arguments compiles silently and wires
     * the wrong view.
     */
    public CardGridBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView iconImage1, @NonNull AppCompatTextView textValue1, @NonNull AppCompatTextView textLabel1, @NonNull AppCompatImageView iconImage2, @NonNull AppCompatTextView textValue2, @NonNull AppCompatImageView iconImage3, @NonNull AppCompatTextView textLabel2, @NonNull AppCompatImageView iconImage4, @NonNull AppCompatTextView textValue3, @NonNull AppCompatImageView iconImage5, @NonNull AppCompatTextView textLabel3, @NonNull AppCompatImageView iconImage6, @NonNull AppCompatTextView textValue4, @NonNull AppCompatImageView iconImage7, @NonNull AppCompatTextView textLabel4, @NonNull AppCompatImageView iconImage8) {
        this.rootLayout = rootLayout;
        this.iconImage1 = iconImage1;
        this.textValue1 = textValue1;
        this.textLabel1 = textLabel1;
        this.iconImage2 = iconImage2;
        this.textValue2 = textValue2;
        this.iconImage3 = iconImage3;
        this.textLabel2 = textLabel2;
        this.iconImage4 = iconImage4;
        this.textValue3 = textValue3;
        this.iconImage5 = iconImage5;
        this.textLabel3 = textLabel3;
        this.iconImage6 = iconImage6;
        this.textValue4 = textValue4;
        this.iconImage7 = iconImage7;
        this.textLabel4 = textLabel4;
        this.iconImage8 = iconImage8;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Resolves the sixteen children of rootView in order and returns a binding only when all are
     * present, so it never returns null. findViewById also checks rootView itself, not just its
     * descendants.
     */
    @NonNull
    public static CardGridBinding bind(@NonNull View rootView) {
        // id is declared outside the labelled block so that, after a break, it still holds the ID
        // whose lookup just failed.
        int id;
        missingId: {
            // Each step sets id before its lookup, which is what makes the error name the right
            // view. Example: if icon_image_1 and text_value_1 exist but text_label_1 does not, id
            // is R.id.text_label_1 when the break happens.
            id = R.id.icon_image_1;
            AppCompatImageView iconImage1 = rootView.findViewById(id);
            if (iconImage1 == null) {
                break missingId;
            }
            id = R.id.text_value_1;
            AppCompatTextView textValue1 = rootView.findViewById(id);
            if (textValue1 == null) {
                break missingId;
            }
            id = R.id.text_label_1;
            AppCompatTextView textLabel1 = rootView.findViewById(id);
            if (textLabel1 == null) {
                break missingId;
            }
            id = R.id.icon_image_2;
            AppCompatImageView iconImage2 = rootView.findViewById(id);
            if (iconImage2 == null) {
                break missingId;
            }
            id = R.id.text_value_2;
            AppCompatTextView textValue2 = rootView.findViewById(id);
            if (textValue2 == null) {
                break missingId;
            }
            id = R.id.icon_image_3;
            AppCompatImageView iconImage3 = rootView.findViewById(id);
            if (iconImage3 == null) {
                break missingId;
            }
            id = R.id.text_label_2;
            AppCompatTextView textLabel2 = rootView.findViewById(id);
            if (textLabel2 == null) {
                break missingId;
            }
            id = R.id.icon_image_4;
            AppCompatImageView iconImage4 = rootView.findViewById(id);
            if (iconImage4 == null) {
                break missingId;
            }
            id = R.id.text_value_3;
            AppCompatTextView textValue3 = rootView.findViewById(id);
            if (textValue3 == null) {
                break missingId;
            }
            id = R.id.icon_image_5;
            AppCompatImageView iconImage5 = rootView.findViewById(id);
            if (iconImage5 == null) {
                break missingId;
            }
            id = R.id.text_label_3;
            AppCompatTextView textLabel3 = rootView.findViewById(id);
            if (textLabel3 == null) {
                break missingId;
            }
            id = R.id.icon_image_6;
            AppCompatImageView iconImage6 = rootView.findViewById(id);
            if (iconImage6 == null) {
                break missingId;
            }
            id = R.id.text_value_4;
            AppCompatTextView textValue4 = rootView.findViewById(id);
            if (textValue4 == null) {
                break missingId;
            }
            id = R.id.icon_image_7;
            AppCompatImageView iconImage7 = rootView.findViewById(id);
            if (iconImage7 == null) {
                break missingId;
            }
            id = R.id.text_label_4;
            AppCompatTextView textLabel4 = rootView.findViewById(id);
            if (textLabel4 == null) {
                break missingId;
            }
            id = R.id.icon_image_8;
            AppCompatImageView iconImage8 = rootView.findViewById(id);
            if (iconImage8 == null) {
                break missingId;
            }
            // Reached only when all sixteen lookups returned non-null. The cast throws
            // ClassCastException if rootView is not a ConstraintLayout.
            return new CardGridBinding((ConstraintLayout) rootView, iconImage1, textValue1, textLabel1, iconImage2, textValue2, iconImage3, textLabel2, iconImage4, textValue3, iconImage5, textLabel3, iconImage6, textValue4, iconImage7, textLabel4, iconImage8);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName gives the package:id/name form, so if icon_image_8 is the absent view
        // the message ends with :id/icon_image_8.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
