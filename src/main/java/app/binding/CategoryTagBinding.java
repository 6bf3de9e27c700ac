/*
 * Inflates the category tag layout, whose root element is itself a single text view, and wraps
 * that one view in a binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.welteza.app.kz.R;

import androidx.viewbinding.ViewBinding;

public final class CategoryTagBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView tagText;

    @NonNull
    public final AppCompatTextView tagCountText;

    /**
     * The same view as tagText, under the name the chip holders read.
     */
    @NonNull
    public final AppCompatTextView chipTextView;

    public CategoryTagBinding(@NonNull AppCompatTextView tagText, @NonNull AppCompatTextView tagCountText) {
        this.tagText = tagText;
        this.tagCountText = tagCountText;
        this.chipTextView = tagText;
    }

    @NonNull
    public static CategoryTagBinding inflate(@NonNull LayoutInflater layoutInflater,
            ViewGroup viewGroup) {

        // The parent is passed so the inflater can build layout params for it, but false keeps the
        // view detached, so the caller must attach it.
        View inflate = layoutInflater.inflate(R.layout.item_category_tag, viewGroup, false);
        // A null result is turned into a NullPointerException with the message rootView instead of
        // being returned.
        if (inflate == null) {
            throw new NullPointerException("rootView");
        }
        // The cast assumes the layout's root element is an AppCompatTextView; any other root class
        // fails here with a ClassCastException.
        AppCompatTextView appCompatTextView = (AppCompatTextView) inflate;
        // One text view fills both tagText and tagCountText, so a write through either field
        // changes the same view.
        return new CategoryTagBinding(appCompatTextView, appCompatTextView);
    }

    @NonNull
    @Override
    public final View getRoot() {
        return tagText;
    }
}
