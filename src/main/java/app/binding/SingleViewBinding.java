/*
 * Wraps one View, which is both the only field and the root returned by getRoot; no lookup or type
 * check is done.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SingleViewBinding implements ViewBinding {

    @NonNull
    public final View contentView;

    public SingleViewBinding(@NonNull View contentView) {
        this.contentView = contentView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return contentView;
    }
}
