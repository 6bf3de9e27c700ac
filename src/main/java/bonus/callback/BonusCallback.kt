/*
 * Receives bonus selection and dismissal events, each carrying the affected Bonus.
 */
package bonus.callback

import com.welteza.app.model.Bonus

interface BonusCallback {
    fun onBonusSelected(bonus: Bonus)
    fun onBonusDismissed(bonus: Bonus)
}
