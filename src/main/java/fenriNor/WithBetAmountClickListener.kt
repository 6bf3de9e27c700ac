package fenriNor

import android.view.View
import app.binding.ShareBetBinding

class WithBetAmountClickListener(
    private val binding: ShareBetBinding,
) : View.OnClickListener {

    /** The label toggles the switch beside it. */
    override fun onClick(view: View) {
        binding.withBetAmountSwitchCompat.toggle()
    }
}
