/*
 * Declares saving and loading LocalBonus lists under a string key.
 */
package app.contracts

import com.welteza.app.model.Bonus

interface LocalBonusStore {
    fun saveLocalBonuses(key: String, bonuses: ArrayList<Bonus.LocalBonus>)
    fun getLocalBonuses(key: String): List<Bonus.LocalBonus>
}
