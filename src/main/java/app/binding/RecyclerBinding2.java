/*
 * Binds the recycler_2 layout: a ConstraintLayout root, one image and one RecyclerView. inflate
 * creates the root and passes it to bind. bind finds both children by id and builds the holder, or
 * throws naming the first missing id. The fields are final, and nothing here sets up the list's
 * adapter or layout manager.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final RecyclerView listView;

    /**
     * The image comes first and the root second. ivStub fills imageView and rvContainer fills
     * listView.
     */
    public RecyclerBinding2(@NonNull AppCompatImageView ivStub, @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvContainer) {
        this.rootLayout = rootView;
        this.imageView = ivStub;
        this.listView = rvContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RecyclerBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached, and the parent only provides layout params; attaching
        // happens next when requested.
        View root = inflater.inflate(R.layout.recycler_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The image is searched first, so a layout missing both ids reports image_view.
            id = R.id.image_view;
            AppCompatImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.list_view;
            RecyclerView listView = rootView.findViewById(id);
            if (listView == null) {
                break missingId;
            }
            // Arguments follow the constructor's order, image before root, with the root cast to
            // ConstraintLayout last.
            return new RecyclerBinding2(imageView, (ConstraintLayout) rootView, listView);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
