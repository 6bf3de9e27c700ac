package app.melnevel;

import android.os.Bundle;

import java.io.Serializable;

@SuppressWarnings("unused")
public final class FastBetInfoDialogArgs {

    /**
     * Null when the key is missing or holds another type.
     */
    public static FastBetInfoDialogType getFastBetInfoDialogType(Bundle bundle) {
        return bundle.getSerializable(
                "fast_bet_info_dialog_type",
                FastBetInfoDialogType.class
        );
    }

}
