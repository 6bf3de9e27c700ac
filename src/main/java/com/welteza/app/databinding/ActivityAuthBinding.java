/*
 * Wraps the activity_auth layout: inflate creates the views from the layout, and bind looks up the
 * four required child views by id and returns a binding that holds them for direct access. bind
 * throws when any of them is missing, so no field of a returned binding is null.
 */
package com.welteza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.R;

/**
 * Holds the views of the activity_auth layout.
 */
public final class ActivityAuthBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageView closeImageView;

    @NonNull
    public final AppCompatTextView titleTextView;

    @NonNull
    public final AppCompatImageView supportImageView;

    @NonNull
    public final ProgressBar progressBar;

    private ActivityAuthBinding(@NonNull View rootView, @NonNull AppCompatImageView closeImageView, @NonNull AppCompatTextView titleTextView, @NonNull AppCompatImageView supportImageView, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.closeImageView = closeImageView;
        this.titleTextView = titleTextView;
        this.supportImageView = supportImageView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; a non-null parent only supplies LayoutParams.
        // Attaching is done below, so root is always the inflated view, not the parent.
        View root = inflater.inflate(R.layout.activity_auth, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAuthBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so a failed lookup is reported by name.
        int id;
        // Views are checked in a fixed order, and the first missing one leaves the block, so only
        // that view is reported; a view of the wrong type throws ClassCastException at its
        // assignment instead.
        missingId: {
            id = R.id.close_image_view;
            AppCompatImageView closeImageView = rootView.findViewById(id);
            if (closeImageView == null) {
                break missingId;
            }
            id = R.id.title_text_view;
            AppCompatTextView titleTextView = rootView.findViewById(id);
            if (titleTextView == null) {
                break missingId;
            }
            id = R.id.support_image_view;
            AppCompatImageView supportImageView = rootView.findViewById(id);
            if (supportImageView == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }
            return new ActivityAuthBinding(rootView, closeImageView, titleTextView, supportImageView, progressBar);
        }
        // getResourceName returns package:type/entry, so a missing progress bar yields a message
        // ending in id/progress_bar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
