/*
 * Declares show and hide calls, activation of a Bonus, and a NewBonusesIdsFlow getter.
 */
package app.domain.auth

import app.repository.impl.NewBonusesIdsFlow
import com.welteza.app.model.Bonus

interface BonusController {
    fun getBonusRouter(): NewBonusesIdsFlow
    fun show()
    fun hide()
    fun activate(bonus: Bonus)
}
