/*
 * Turns the barcode_scanner layout into typed view references. The inflate overloads create the
 * tree and pass its root to bind. bind resolves the required child ids one after another and
 * throws as soon as one is absent; otherwise it builds the binding around the FrameLayout root.
 * The fields are final, so each binding keeps the same view objects for as long as it lives, and
 * getRoot hands back the root that bind received.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import androidx.viewbinding.ViewBinding;

public final class BarcodeScannerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    /**
     * Only assigns fields and performs no lookups, so code that constructs it directly must pass
     * views that belong to one inflated tree.
     */
    public BarcodeScannerBinding(@NonNull FrameLayout root, @NonNull DecoratedBarcodeView view,
            @NonNull AppCompatImageView imageView, @NonNull FrameLayout container, @NonNull AppCompatImageView closeImageView, @NonNull DecoratedBarcodeView barcodeView) {
        this.root = root;
        this.container = container;
        this.closeImageView = closeImageView;
        this.barcodeView = barcodeView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final AppCompatImageView closeImageView;

    @NonNull
    public final DecoratedBarcodeView barcodeView;

    @NonNull
    public static BarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has nothing to build layout params from, so the root's
        // layout_ attributes are not applied until some container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BarcodeScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so parent only serves to build the root's layout
        // params. Attaching happens below, and passing true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.barcode_scanner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BarcodeScannerBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block and skips the return. Because id is
        // reassigned before every findViewById, it holds the failing id at the break: with
        // image_view present but container absent, id equals R.id.container.
        missingId: {
            id = R.id.image_view;
            AppCompatImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.container;
            FrameLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }
            id = R.id.close_image_view;
            AppCompatImageView closeImageView = rootView.findViewById(id);
            if (closeImageView == null) {
                break missingId;
            }
            id = R.id.barcode_view;
            DecoratedBarcodeView barcodeView = rootView.findViewById(id);
            if (barcodeView == null) {
                break missingId;
            }
            // The cast runs only after all lookups succeed, so a root that is not a FrameLayout
            // throws ClassCastException rather than the missing-view error.
            return new BarcodeScannerBinding((FrameLayout) rootView, barcodeView, imageView, container, closeImageView, barcodeView);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
