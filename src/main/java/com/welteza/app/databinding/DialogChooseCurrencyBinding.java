/*
 * Inflates or wraps the R.layout.dialog_choose_currency view tree and holds typed references to
 * its close button, list, title text and divider. Both inflate overloads end in bind, which looks
 * up each child by id in a fixed order. It returns a fully populated instance, or throws naming
 * the first id it could not find.
 */
package com.welteza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.R;

public final class DialogChooseCurrencyBinding implements ViewBinding {
    /**
     * Root of the bound hierarchy, returned by getRoot; the public root field below holds the same
     * view object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView titleTextView;

    @NonNull
    public final View topDividerView;

    private DialogChooseCurrencyBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull AppCompatImageView closeButton,
                                        @NonNull RecyclerView list,
                                        @NonNull ConstraintLayout root,
                                        @NonNull AppCompatTextView titleTextView,
                                        @NonNull View topDividerView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.list = list;
        this.root = root;
        this.titleTextView = titleTextView;
        this.topDividerView = topDividerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChooseCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChooseCurrencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation passes false for attaching and adds the view by hand below, so the returned
        // root is always the inflated layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.dialog_choose_currency, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChooseCurrencyBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first writes its id, so when the chain stops at a null view, id still holds
        // the id that failed. For example, if the list is absent, id is R.id.list when the block
        // exits.
        missingId: {
            id = R.id.close_button;
            AppCompatImageView closeButton = rootView.findViewById(id);
            if (closeButton != null) {
                id = R.id.list;
                RecyclerView list = rootView.findViewById(id);
                if (list != null) {
                    // The root is not looked up by id: the passed view itself is cast, so a root
                    // that is not a ConstraintLayout fails here with ClassCastException.
                    ConstraintLayout root = (ConstraintLayout) rootView;
                    id = R.id.title_text_view;
                    AppCompatTextView titleTextView = rootView.findViewById(id);
                    if (titleTextView != null) {
                        id = R.id.top_divider_view;
                        View topDividerView = rootView.findViewById(id);
                        if (topDividerView != null) {
                            return new DialogChooseCurrencyBinding((ConstraintLayout) rootView, closeButton, list, root, titleTextView, topDividerView);
                        }
                    }
                }
            }
        }
        // Resolves the failed id to its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
