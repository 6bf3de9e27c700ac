/*
 * Reads the "bet_step_type" argument as a BetStepType or null, using the class-checked
 * getSerializable on API 33 and later and an instanceof check on the untyped result before that.
 */
package app.alnenex;

import android.os.Build;
import android.os.Bundle;

import com.welteza.app.model.BetStepType;

import java.io.Serializable;

public final class BetStepTypeBundles {

    public static Serializable getBetStepType(Bundle bundle) {
        // Returns null when "bet_step_type" is absent or holds another type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return bundle.getSerializable("bet_step_type", BetStepType.class);
        }
        Serializable value = bundle.getSerializable("bet_step_type");
        return value instanceof BetStepType ? value : null;
    }
}
