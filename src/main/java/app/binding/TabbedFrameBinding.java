/*
 * Binds a FrameLayout root that contains three sections, each bound by its own binding class. bind
 * finds the header, content and footer section views by ID and hands each one to that section
 * binding's bind before building this binding. inflate builds R.layout.tabbed_frame and funnels
 * into bind the same way.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class TabbedFrameBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootFrame;

    /**
     * A nested binding for the header section rather than a view; its root is the view found under
     * header_binding.
     */
    @NonNull
    public final TabbedFrameHeaderBinding headerBinding;

    @NonNull
    public final TabbedFrameContentBinding contentBinding;

    @NonNull
    public final TabbedFrameFooterBinding footerBinding;

    public TabbedFrameBinding(@NonNull FrameLayout rootFrame, @NonNull TabbedFrameHeaderBinding headerBinding, @NonNull TabbedFrameContentBinding contentBinding, @NonNull TabbedFrameFooterBinding footerBinding) {
        this.rootFrame = rootFrame;
        this.headerBinding = headerBinding;
        this.contentBinding = contentBinding;
        this.footerBinding = footerBinding;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootFrame;
    }

    @NonNull
    public static TabbedFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabbedFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tabbed_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabbedFrameBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id tracks only the three section IDs; a failure inside a section binding's own bind
            // is not reported through it.
            id = R.id.header_binding;
            View headerBindingView = rootView.findViewById(id);
            if (headerBindingView == null) {
                break missingId;
            }
            // The header is bound before the content view is even looked up, so any exception from
            // this call stops the method here.
            TabbedFrameHeaderBinding headerBinding = TabbedFrameHeaderBinding.bind(headerBindingView);
            id = R.id.content_binding;
            View contentBindingView = rootView.findViewById(id);
            if (contentBindingView == null) {
                break missingId;
            }
            TabbedFrameContentBinding contentBinding = TabbedFrameContentBinding.bind(contentBindingView);
            id = R.id.footer_binding;
            View footerBindingView = rootView.findViewById(id);
            if (footerBindingView == null) {
                break missingId;
            }
            TabbedFrameFooterBinding footerBinding = TabbedFrameFooterBinding.bind(footerBindingView);
            // All three sections were found and bound; the root must be a FrameLayout.
            return new TabbedFrameBinding((FrameLayout) rootView, headerBinding, contentBinding, footerBinding);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
