/*
 * Turns an Sba record and its level list into SbaInfo. Each level gets static data and a state
 * relative to the user's level number, and a synthetic zero level is added below the lowest level.
 * The user's current level, its cash back and a validity time are then derived. An empty level
 * list gives null.
 */
package app.coupon.wager

import app.config.AppSettings
import app.drive.SbaLevel
import app.drive.Sba
import app.mapping2.SbaInfoMapper as SbaInfoFactory
import com.welteza.app.model.SbaBonusState
import com.welteza.app.model.SbaCashBack
import com.welteza.app.model.SbaInfo
import com.welteza.app.model.SbaLevelInfo
import com.welteza.app.model.SbaLevelStaticInfo

class SbaInfoMapper(private val remoteSettingsGetter: AppSettings) : SbaInfoFactory {



    override fun buildSbaInfo(sba: Sba, sbaLevels: List<SbaLevel>): SbaInfo? {
        // A level is marked last only when its number equals the list size, and first only when
        // its number is 1; with levels 1, 2 and 3 that is level 3 and level 1.
        val staticInfoList = sbaLevels.map {
            SbaLevelStaticInfo(
                isVip = it.isVip,
                isLast = it.levelNumber == sbaLevels.size,
                isFirst = it.levelNumber == 1,
                levelName = it.levelName,
                levelNumber = it.levelNumber,
                freebetCount = it.freebetCount,
                freebetValue = it.freebetValue,
                endBetsAmount = it.endBetsAmount,
                startBetsAmount = it.startBetsAmount,
                cashBackInPercent = it.cashBackInPercent,
                cashBackMaxInMoney = it.cashBackMaxInMoney
            )
        }
        val userLevelNumber = sba.userLevelNumber
        val notSyntheticList: MutableList<SbaLevelInfo> = staticInfoList.map {
            // With user level 2, level 1 is GOT, level 2 is GET_IN and levels 3 and up are
            // UNAVAILABLE.
            val state = when {
                userLevelNumber > it.levelNumber -> SbaBonusState.GOT
                userLevelNumber == it.levelNumber -> SbaBonusState.GET_IN
                else -> SbaBonusState.UNAVAILABLE
            }
            SbaLevelInfo.NotSynthetic(null, bonusState = state, levelStaticInfo = it)
        }.toMutableList()

        val syntheticList = if (notSyntheticList.isNotEmpty()) {
            if (notSyntheticList.size > 1) {
                notSyntheticList.sortWith(SbaLevelNumberComparator())
            }
            // After the sort, the first element supplies the start bets amount, which becomes the
            // end amount of the synthetic zero level.
            val minLevelInfo = notSyntheticList.first()
            notSyntheticList.add(SbaLevelInfo.SyntheticZero(endBetsAmount = minLevelInfo.startBetsAmount))

            notSyntheticList.sortedWith(SbaLevelInfoComparator())
        } else {
            null
        }
        if (syntheticList == null) {
            return null
        }

        // The user's level is looked up in the list that includes the synthetic entry; when
        // nothing matches, the first entry of the sorted list is used.
        val sbaLevelInfo = syntheticList.find { it.levelNumber == sba.userLevelNumber }
            ?: syntheticList.firstOrNull()
            ?: return null


        // Cash back exists only for a real level that has a percent, and it uses the Sba end date.
        val cashBack = when(sbaLevelInfo) {
            is SbaLevelInfo.NotSynthetic -> sbaLevelInfo.levelStaticInfo.cashBackInPercent?.let {
                SbaCashBack(sba.endDateMs, valueInPercent = it)
            }
            is SbaLevelInfo.SyntheticZero -> null
        }

        // The list stays valid for the configured period from the time of mapping; for example, a
        // period of 60000 ms gives now plus one minute. Inactive cash back is always null here.
        return SbaInfo(
            scores = sba.scores,
            endBonusDateMs = sba.endDateMs,
            userLevelNumber = sba.userLevelNumber,
            startDateMs = sba.startDateMs,
            curLevelInfo = sbaLevelInfo,
            levelInfoList = syntheticList,
            cashBackActive = cashBack,
            cashBackInactive = null,
            staticLevelInfoList = staticInfoList,
            levelInfoListValidUntilMs = System.currentTimeMillis() +
                    remoteSettingsGetter.infoFlow.value.additionalInfoSettings.sbaSettings.levelInfoListValidPeriodMs
        )
    }

}
