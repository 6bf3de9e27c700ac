/*
 * Builds the rows of the sports tab from the current sport list, a cached full list, per-sport
 * championship state and filters. mapSportList emits a header, then each current sport that passes
 * the filter with its championships once loaded, then cached sports missing from the current list
 * as inactive rows. The card variant of every sport row comes from the environment's UI type set.
 * mapSportListLoading reuses mapSportList when a list exists and otherwise returns a fixed
 * placeholder list, and failures are turned into rows by createErrorItemForThrowable.
 */
package com.welteza.app.ui.telteTix.sports.mapper

import com.welteza.app.handler.ErrorMessageHandler
import com.welteza.app.model.LineChampionship
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.Sport
import com.welteza.app.model.SportFilter
import com.welteza.app.model.forUISettings.UISportCardType
import com.welteza.app.model.getUITypeSet
import com.welteza.app.ui.telteTix.sports.item.LineChampItem
import com.welteza.app.ui.telteTix.sports.item.LineSportAbstractItem
import com.welteza.app.ui.telteTix.sports.item.LineSportColoredItem
import com.welteza.app.ui.telteTix.sports.item.LineSportHeaderItem
import com.welteza.app.ui.telteTix.sports.item.LineSportLoadHeaderItem
import com.welteza.app.ui.telteTix.sports.item.LineSportLoadItem
import com.welteza.app.ui.telteTix.sports.item.LineSportMonoItem
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.util.createErrorItemForThrowable

class SportsTabContentMapperImpl(
        private val olimpAppEnvironment: OlimpAppEnvironment,
        private val errorMessageHandler: ErrorMessageHandler
) : SportsTabContentMapper {

    /**
     * Built once per mapper and handed back as the same list on every call: one load header
     * followed by five load rows.
     */
    private val cachedLoading: List<FlexibleItem> = mutableListOf<FlexibleItem>().apply {
        add(LineSportLoadHeaderItem())
        repeat(5) {
            add(LineSportLoadItem())
        }
    }

    override fun mapSportList(
            sportList: List<Sport>,
            cachedAllSports: List<Sport>,
            champsForSportList: List<LineChampionship>,
            lineSportListFilter: List<SportFilter>
    ): List<FlexibleItem> {
        return mutableListOf<FlexibleItem>().apply {
            add(LineSportHeaderItem())

            sportList.forEach { sport ->
                if (haveInFilter(lineSportListFilter, sport)) {
                    // Only the first state whose sportId matches is used; a sport with no state
                    // gets a collapsed, non-loading, active row.
                    val maybeChampState = champsForSportList.firstOrNull { it.sportId == sport.id }
                    if (maybeChampState != null) {
                        val maybeChamps = maybeChampState.champs

                        // Expands only after loading has finished with at least one championship;
                        // for example isLoading false and two champs give a sport row plus two
                        // champ rows, the second with isLast true.
                        val needExpand = !maybeChampState.isLoading && maybeChamps.isNotEmpty()

                        add(lineSportItem(sport, maybeChampState.isLoading, needExpand, true))

                        if (needExpand) {
                            val champs = maybeChamps
                            champs.forEachIndexed { index, champ ->
                                add(LineChampItem(sport, champ, index == champs.lastIndex))
                            }
                        }
                    } else {
                        add(lineSportItem(sport, false, false, true))
                    }
                }
            }

            // Sports known from the full list but absent from the current one are shown as inactive
            cachedAllSports.forEach { sport ->
                if (haveInFilter(lineSportListFilter, sport)) {
                    // Matching is by id, so a cached sport also present in the current list is not
                    // added a second time.
                    val isInActiveSportList = sportList.any { it.id == sport.id }
                    if (!isInActiveSportList) {
                        add(lineSportItem(sport, false, false, false))
                    }
                }
            }
        }
    }

    private fun lineSportItem(
            sport: Sport,
            loadChamps: Boolean,
            expanded: Boolean,
            active: Boolean
    ): LineSportAbstractItem {
        // The type set is read for each row, so a changed card type shows up on the next mapping.
        return when (val sportCardType = olimpAppEnvironment.getUITypeSet().sportCardType) {
            UISportCardType.COLORED -> LineSportColoredItem(sport, loadChamps, expanded, active)
            UISportCardType.MONO -> LineSportMonoItem(sport, loadChamps, expanded, active)
        }
    }

    /**
     * A sport passes when its first matching filter reports filtered() true, and also when no
     * filter names it, so an empty filter list shows every sport.
     */
    private fun haveInFilter(
            filter: List<SportFilter>,
            sport: Sport
    ): Boolean = filter.firstOrNull { it.sport.id == sport.id }?.filtered() ?: true

    override fun mapSportListError(throwable: Throwable): List<FlexibleItem> {
        return createErrorItemForThrowable(throwable, errorMessageHandler).asList()
    }

    override fun mapSportListLoading(
            sportList: List<Sport>?,
            cachedAllSports: List<Sport>,
            champsForSportList: List<LineChampionship>,
            lineSportListFilter: List<SportFilter>
    ): List<FlexibleItem> {
        // A null sport list yields the shared placeholder list; otherwise the normal mapping runs
        // and progress shows through each sport's own isLoading flag.
        return sportList?.let {
            mapSportList(
                    sportList = it,
                    cachedAllSports = cachedAllSports,
                    champsForSportList = champsForSportList,
                    lineSportListFilter = lineSportListFilter
            )
        } ?: cachedLoading
    }
}
