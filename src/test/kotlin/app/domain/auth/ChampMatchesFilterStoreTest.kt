/*
 * Builds its own Koin application holding one ChampMatchesFilterStoreImpl singleton, resolves it
 * through the interface, then sets and resets a filter. After each step every way the store offers
 * of reading the filter must agree.
 */
package app.domain.auth

import app.repository.impl.ChampMatchesFilterStoreImpl
import com.welteza.app.model.ChampMatchesFilter
import com.welteza.app.model.TimeFilter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/**
 * The championship screen's filter, resolved through its interface from a Koin definition like
 * app/di2/ChampMatchesFilterStoreDef: choosing a time filter, following it, and resetting.
 */
class ChampMatchesFilterStoreTest {

    @Test
    fun timeFilterFollowsTheChosenFilterAndResets() {
        // koinApplication gives a standalone container that is not registered globally, so this
        // test has nothing to stop afterwards.
        val koin = koinApplication {
            modules(module { single<ChampMatchesFilterStore> { ChampMatchesFilterStoreImpl() } })
        }.koin
        val store = koin.get<ChampMatchesFilterStore>()
        assertEquals(ChampMatchesFilter.default, store.currentFilter())

        val chosen = ChampMatchesFilter(timeFilter = TimeFilter.TODAY, onlyWithVideo = true)
        store.setFilter(chosen)
        // The flows are read through value right after setFilter, so the store must update them at
        // once, with no collector or wait.
        assertEquals(chosen, store.filterFlow().value)
        assertEquals(TimeFilter.TODAY, store.timeFilterFlow().value)
        assertEquals(true, store.getFilter().hasAnyFilter)

        store.reset()
        // After reset the default filter's time filter is expected to be ALL.
        assertEquals(ChampMatchesFilter.default, store.observeFilter().value)
        assertEquals(TimeFilter.ALL, store.observeTimeFilter().value)
    }
}
