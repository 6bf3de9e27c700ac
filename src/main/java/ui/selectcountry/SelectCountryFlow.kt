/*
 * Maps a stream of query strings to view states. For each query collected from the source, the
 * query is filtered against the owner's country list with the owner's filter, and the query and
 * matching items are emitted downstream. Nothing runs until collect is called.
 */
package ui.selectcountry

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectCountryFlow(
    private val source: Flow<String>,
    private val owner: SelectCountryViewModel
) : Flow<SelectCountryViewState> {
    override suspend fun collect(collector: FlowCollector<SelectCountryViewState>) {
        source.collect(SelectCountryFlowCollector(collector, owner))
    }

    class SelectCountryFlowCollector(
        private val collector: FlowCollector<SelectCountryViewState>,
        private val owner: SelectCountryViewModel
    ): FlowCollector<String> {

        /**
         * A null country list on the owner is filtered as an empty list.
         */
        override suspend fun emit(value: String) {
            collector.emit(
                SelectCountryViewState(
                    query = value,
                    items = owner.selectCountryContentMapper.filter(value, owner.countryInfoList.orEmpty())
                )
            )
        }

    }
}
