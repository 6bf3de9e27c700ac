package navargs;

import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * Key check shared by the generated argument classes. The bundle's class loader is set to the one
 * of the arguments class first, so Parcelable and Serializable values read afterwards resolve
 * against the app's classes.
 */
public final class ArgsValidator {
    private ArgsValidator() {
    }

    public static boolean hasArgument(@NonNull Class<?> argsClass, @NonNull Bundle bundle, @NonNull String key) {
        bundle.setClassLoader(argsClass.getClassLoader());
        return bundle.containsKey(key);
    }

    public static boolean containsKey(@NonNull Class<?> argsClass, @NonNull Bundle bundle, @NonNull String key) {
        return hasArgument(argsClass, bundle, key);
    }

    public static boolean containsArgument(@NonNull Class<?> argsClass, @NonNull Bundle bundle, @NonNull String key) {
        return hasArgument(argsClass, bundle, key);
    }
}
