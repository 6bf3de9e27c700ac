/*
 * Inflates or wraps the R.layout.dialog_select_photo view tree and keeps typed references to its
 * close button, list, title text and top divider. The two inflate overloads delegate to bind,
 * which resolves the children by id one after another. It returns a complete binding, or throws
 * with the resource name of the first child it could not find.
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

public final class DialogSelectPhotoBinding implements ViewBinding {
    /**
     * Root view handed back by getRoot; it is the same object as the public root field.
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

    private DialogSelectPhotoBinding(@NonNull ConstraintLayout rootView,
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
    public static DialogSelectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with a null parent and no attaching, so the caller places the returned root
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done separately through addView rather than by the inflater, so bind always
        // receives the layout's own root.
        View root = inflater.inflate(R.layout.dialog_select_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectPhotoBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before every findViewById, so on leaving the labeled block it names
        // the lookup that returned null. For example, a missing title leaves R.id.title_text_view.
        missingId: {
            id = R.id.close_button;
            AppCompatImageView closeButton = rootView.findViewById(id);
            if (closeButton != null) {
                id = R.id.list;
                RecyclerView list = rootView.findViewById(id);
                if (list != null) {
                    // The given root must itself be a ConstraintLayout; this cast, not a lookup,
                    // supplies the root field.
                    ConstraintLayout root = (ConstraintLayout) rootView;
                    id = R.id.title_text_view;
                    AppCompatTextView titleTextView = rootView.findViewById(id);
                    if (titleTextView != null) {
                        id = R.id.top_divider_view;
                        View topDividerView = rootView.findViewById(id);
                        if (topDividerView != null) {
                            return new DialogSelectPhotoBinding((ConstraintLayout) rootView, closeButton, list, root, titleTextView, topDividerView);
                        }
                    }
                }
            }
        }
        // Converts the unresolved id into its resource name so the error states which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
