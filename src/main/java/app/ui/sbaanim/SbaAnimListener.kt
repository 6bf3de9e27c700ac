/*
 * One step of the chest animation, which the dialog applies to its binding.
 */
package app.ui.sbaanim

import app.binding.IconRowBinding2
import com.welteza.app.model.SbaBonusChest

interface SbaAnimListener {
    fun animateChest(
        sbaAnimDialog: SbaAnimDialog,
        binding: IconRowBinding2,
        sbaBonusChest: SbaBonusChest
    )
}
