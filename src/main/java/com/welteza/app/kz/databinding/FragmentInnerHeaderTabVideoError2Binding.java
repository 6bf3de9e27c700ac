/*
 * Binds the refresh button, action button and message text of a second error layout to final
 * fields. The inflate overloads create the view from that layout and hand it to bind, which checks
 * refresh_button, action_button and message_text_view in that order. The first id not found aborts
 * the binding with an exception, so no partly filled instance is ever made.
 */
package com.welteza.app.kz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.kz.R;
import com.welteza.app.uiCore.widget.LoadingButton;

/**
 * Holds the views of the fragment_inner_header_tab_video_error_2 layout.
 */
public final class FragmentInnerHeaderTabVideoError2Binding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final LoadingButton refreshButton;

    @NonNull
    public final LoadingButton actionButton;

    @NonNull
    public final AppCompatTextView messageTextView;

    private FragmentInnerHeaderTabVideoError2Binding(@NonNull View rootView, @NonNull LoadingButton refreshButton, @NonNull LoadingButton actionButton, @NonNull AppCompatTextView messageTextView) {
        this.rootView = rootView;
        this.refreshButton = refreshButton;
        this.actionButton = actionButton;
        this.messageTextView = messageTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInnerHeaderTabVideoError2Binding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInnerHeaderTabVideoError2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflation, so the parent only supplies layout params
        // here, and attaching needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_inner_header_tab_video_error_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInnerHeaderTabVideoError2Binding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so a failed lookup is reported by name.
        int id;
        // For example, if refresh_button is found but action_button is not, the break leaves id
        // holding R.id.action_button, and the thrown message names that view.
        missingId: {
            id = R.id.refresh_button;
            LoadingButton refreshButton = rootView.findViewById(id);
            if (refreshButton == null) {
                break missingId;
            }
            id = R.id.action_button;
            LoadingButton actionButton = rootView.findViewById(id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.message_text_view;
            AppCompatTextView messageTextView = rootView.findViewById(id);
            if (messageTextView == null) {
                break missingId;
            }
            // Reached only when all three lookups returned views.
            return new FragmentInnerHeaderTabVideoError2Binding(rootView, refreshButton, actionButton, messageTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
