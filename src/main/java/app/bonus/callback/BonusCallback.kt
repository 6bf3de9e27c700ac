/*
 * Navigation-command events plus a hook for when a bonus is chosen.
 */
package app.bonus.callback

import app.userheader.NavCmdEvents
import com.welteza.app.model.Bonus

interface BonusCallback : NavCmdEvents {

    fun onBonusSelected(bonus: Bonus)

}
