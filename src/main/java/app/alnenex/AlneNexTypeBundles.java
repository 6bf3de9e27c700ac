package app.alnenex;

import android.os.Build;
import android.os.Bundle;

import com.welteza.app.model.AlneNexType;

import java.io.Serializable;

public final class AlneNexTypeBundles {

    public static Serializable getAlneNexType(Bundle bundle) {
        // Returns null when "bet_step_type" is absent or holds another type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return bundle.getSerializable("bet_step_type", AlneNexType.class);
        }
        Serializable value = bundle.getSerializable("bet_step_type");
        return value instanceof AlneNexType ? value : null;
    }
}
