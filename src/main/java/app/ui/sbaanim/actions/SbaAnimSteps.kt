package app.ui.sbaanim.actions

import android.view.View
import androidx.fragment.app.Fragment
import app.binding.IconRowBinding2
import app.common.util.loadImage
import app.ui.sbaanim.ChestListener
import app.ui.sbaanim.DismissListener
import app.ui.sbaanim.SbaAnimDialog
import app.ui.sbaanim.SbaAnimListener
import com.welteza.app.model.SbaBonusChest

/**
 * The steps of the chest opening animation, posted one after another by SbaAnimViewModel.
 */

/** Every fragment of the dialog's activity, parents before their children. */
private fun SbaAnimDialog.allFragments(collect: (Fragment) -> List<Fragment>): List<Fragment> =
    activity?.supportFragmentManager?.fragments.orEmpty().flatMap(collect)

/** The screens under the dialog play the chest opening sound. */
object SbaAnimSound : SbaAnimListener {
    override fun animateChest(sbaAnimDialog: SbaAnimDialog, binding: IconRowBinding2, sbaBonusChest: SbaBonusChest) {
        sbaAnimDialog.allFragments(DismissListener.DismissListenerCollector::collectDismissListeners)
            .forEach { (it as DismissListener).onDismiss() }
    }
}

/** The chest of the screen below hides, so only the dialog's closed copy at its place is seen. */
object SbaAnimStart : SbaAnimListener {
    override fun animateChest(sbaAnimDialog: SbaAnimDialog, binding: IconRowBinding2, sbaBonusChest: SbaBonusChest) {
        binding.firstIcon.visibility = View.VISIBLE
        sbaAnimDialog.allFragments(ChestListener.ChestListenerCollector::collectChestListeners)
            .forEach { (it as ChestListener).showOpenedChest(sbaBonusChest) }
    }
}

/** The shining animation from the remote settings plays behind the chest. */
class SbaAnimGif(private val gifUrl: String?) : SbaAnimListener {
    override fun animateChest(sbaAnimDialog: SbaAnimDialog, binding: IconRowBinding2, sbaBonusChest: SbaBonusChest) {
        binding.thirdIcon.loadImage(gifUrl)
        binding.thirdIcon.visibility = View.VISIBLE
    }
}

/** The closed chest gives way to the opened one. */
object SbaAnimChest : SbaAnimListener {
    override fun animateChest(sbaAnimDialog: SbaAnimDialog, binding: IconRowBinding2, sbaBonusChest: SbaBonusChest) {
        binding.firstIcon.visibility = View.INVISIBLE
        binding.secondIcon.visibility = View.VISIBLE
    }
}

/** The screens below show their chest again (now opened) and the dialog closes. */
object SbaAnimEnd : SbaAnimListener {
    override fun animateChest(sbaAnimDialog: SbaAnimDialog, binding: IconRowBinding2, sbaBonusChest: SbaBonusChest) {
        sbaAnimDialog.allFragments(ChestListener.ChestListenerCollector::collectChestListeners)
            .forEach { (it as ChestListener).showClosedChest(sbaBonusChest) }
        sbaAnimDialog.dismissAllowingStateLoss()
    }
}
