package app.domain.auth

import app.repository.impl.TalleNixFilterStoreImpl
import com.welteza.app.model.TalleNixFilter
import com.welteza.app.model.TimeFilter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/**
 * The championship screen's filter, resolved through its interface from a Koin definition like
 * app/di2/TalleNixFilterStoreDef: choosing a time filter, following it, and resetting.
 */
class TalleNixFilterStoreTest {

    @Test
    fun timeFilterFollowsTheChosenFilterAndResets() {
        val koin = koinApplication {
            modules(module { single<TalleNixFilterStore> { TalleNixFilterStoreImpl() } })
        }.koin
        val store = koin.get<TalleNixFilterStore>()
        assertEquals(TalleNixFilter.default, store.currentFilter())

        val chosen = TalleNixFilter(timeFilter = TimeFilter.TODAY, onlyWithVideo = true)
        store.setFilter(chosen)
        assertEquals(chosen, store.filterFlow().value)
        assertEquals(TimeFilter.TODAY, store.timeFilterFlow().value)
        assertEquals(true, store.getFilter().hasAnyFilter)

        store.reset()
        assertEquals(TalleNixFilter.default, store.observeFilter().value)
        assertEquals(TimeFilter.ALL, store.observeTimeFilter().value)
    }
}
