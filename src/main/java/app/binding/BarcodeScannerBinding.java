package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import androidx.viewbinding.ViewBinding;

/**
 * Exposes the frame root and an inner container. getRoot returns root.
 */
public final class BarcodeScannerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    /**
     * Root and container are both FrameLayouts. Root comes first and container last, with the
     * scanner and image arguments between them.
     */
    public BarcodeScannerBinding(@NonNull FrameLayout root, @NonNull DecoratedBarcodeView view,
            @NonNull AppCompatImageView imageView, @NonNull FrameLayout container) {
        this.root = root;
        this.container = container;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public final FrameLayout container;

}
