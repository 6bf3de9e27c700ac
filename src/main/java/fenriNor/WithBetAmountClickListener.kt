package fenriNor

import android.view.View
import app.binding.FenriNorBinding

class WithBetAmountClickListener(
    private val binding: FenriNorBinding,
) : View.OnClickListener {

    /** The label toggles the switch beside it. */
    override fun onClick(view: View) {
        binding.withBetAmountSwitchCompat.toggle()
    }
}
