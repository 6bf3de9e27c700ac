package app.briremex

import app.live.MatchesItemsFactory

class MainMatchesContent(val contentMapper: MatchesItemsFactory) {
    /**
     * This is built once and reused whenever the view model shows the empty list.
     */
    val initialState = MainMatchesState(contentMapper.emptyItems(), false)
}
