/*
 * Inflates the nested_scroll_form layout and binds thirteen child views of a NestedScrollView
 * root: two labels, two icons, left and right images, a placeholder, two hints, a title and three
 * dividers. Either inflate overload creates the root and passes it to bind. bind looks up each id
 * in one fixed order and builds the binding only if all thirteen are found. A missing id ends the
 * lookups, and its resource name goes into the thrown NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

public final class NestedScrollFormBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    /**
     * The dividers are typed as plain View, so any view class under divider_1, divider_2 or
     * divider_3 satisfies bind.
     */
    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    @NonNull
    public final AppCompatImageView iconOne;

    @NonNull
    public final AppCompatImageView iconTwo;

    @NonNull
    public final AppCompatImageView leftImage;

    @NonNull
    public final AppCompatImageView rightImage;

    @NonNull
    public final AppCompatTextView labelOne;

    @NonNull
    public final AppCompatTextView labelTwo;

    @NonNull
    public final AppCompatTextView placeholderOne;

    @NonNull
    public final AppCompatTextView hintTwo;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * hintOne is a plain View while hintTwo is an AppCompatTextView, so bind accepts any view
     * class for hint_one but requires a text view for hint_two.
     */
    @NonNull
    public final View hintOne;

    /**
     * Fourteen parameters come in an order unlike the fields; the three dividers and hintOne are
     * all View, and labelOne, labelTwo, placeholderOne, hintTwo and titleText share a type, so
     * swapped arguments compile.
     */
    public NestedScrollFormBinding(
            @NonNull NestedScrollView rootView,
            @NonNull AppCompatTextView labelOne,
            @NonNull AppCompatImageView iconOne,
            @NonNull AppCompatImageView iconTwo,
            @NonNull AppCompatTextView labelTwo,
            @NonNull AppCompatTextView placeholderOne,
            @NonNull View divider1,
            @NonNull View divider2,
            @NonNull View divider3,
            @NonNull AppCompatImageView leftImage,
            @NonNull AppCompatImageView rightImage,
            @NonNull AppCompatTextView hintTwo,
            @NonNull AppCompatTextView titleText, @NonNull View hintOne
    ) {
        this.rootView = rootView;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.placeholderOne = placeholderOne;
        this.hintTwo = hintTwo;
        this.titleText = titleText;
        this.hintOne = hintOne;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static NestedScrollFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attaching, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NestedScrollFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only informs layout params; attaching is done by the addView
        // below, so bind receives the same root either way.
        View root = inflater.inflate(R.layout.nested_scroll_form, parent, false);
        // Requires a non-null parent when true, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NestedScrollFormBinding bind(@NonNull View rootView) {
        // id carries the id being searched; a break leaves it on the failed one, for example
        // R.id.divider_2 if only the second divider is absent.
        int id;
        missingId: {
            id = R.id.label_one;
            AppCompatTextView labelOne = rootView.findViewById(id);
            if (labelOne == null) {
                break missingId;
            }
            id = R.id.icon_one;
            AppCompatImageView iconOne = rootView.findViewById(id);
            if (iconOne == null) {
                break missingId;
            }
            id = R.id.icon_two;
            AppCompatImageView iconTwo = rootView.findViewById(id);
            if (iconTwo == null) {
                break missingId;
            }
            id = R.id.label_two;
            AppCompatTextView labelTwo = rootView.findViewById(id);
            if (labelTwo == null) {
                break missingId;
            }
            id = R.id.placeholder_one;
            AppCompatTextView placeholderOne = rootView.findViewById(id);
            if (placeholderOne == null) {
                break missingId;
            }
            id = R.id.divider_1;
            // findViewById searches rootView itself too, and since divider1 is a plain View, any
            // match is accepted with no cast failure.
            View divider1 = rootView.findViewById(id);
            if (divider1 == null) {
                break missingId;
            }
            id = R.id.divider_2;
            View divider2 = rootView.findViewById(id);
            if (divider2 == null) {
                break missingId;
            }
            id = R.id.divider_3;
            View divider3 = rootView.findViewById(id);
            if (divider3 == null) {
                break missingId;
            }
            id = R.id.left_image;
            // Image lookups assign to AppCompatImageView, so a view of another class under
            // left_image or right_image throws ClassCastException here.
            AppCompatImageView leftImage = rootView.findViewById(id);
            if (leftImage == null) {
                break missingId;
            }
            id = R.id.right_image;
            AppCompatImageView rightImage = rootView.findViewById(id);
            if (rightImage == null) {
                break missingId;
            }
            id = R.id.hint_two;
            AppCompatTextView hintTwo = rootView.findViewById(id);
            if (hintTwo == null) {
                break missingId;
            }
            id = R.id.title_text;
            AppCompatTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.hint_one;
            View hintOne = rootView.findViewById(id);
            if (hintOne == null) {
                break missingId;
            }
            // The root is cast to NestedScrollView after every lookup succeeds; a root of another
            // class throws ClassCastException.
            return new NestedScrollFormBinding((NestedScrollView) rootView, labelOne, iconOne, iconTwo, labelTwo, placeholderOne, divider1, divider2, divider3, leftImage, rightImage, hintTwo, titleText, hintOne);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
