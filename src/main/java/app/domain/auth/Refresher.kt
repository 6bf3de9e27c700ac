package app.domain.auth

import com.welteza.app.model.SbaFreebet

interface Refresher {
    /**
     * Claims the freebet of a level's bonus chest; bonusId is null when the settings name no bonus
     * for the level.
     */
    suspend fun getBonus(bonusId: Int?, freebet: SbaFreebet)
}
