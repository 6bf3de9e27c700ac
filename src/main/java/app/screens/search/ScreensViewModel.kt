/*
 * Turns the search text into results: each query value goes through the content mapper and the
 * output is exposed as LiveData.
 */
package app.screens.search

import androidx.lifecycle.asLiveData
import app.ui.base3.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import screenscontent.ScreensContentMapper

internal class ScreensViewModel(
    private val contentMapper: ScreensContentMapper
) : BaseViewModel() {
    val query = MutableStateFlow("")

    val results = query
        .map(contentMapper::map)
        .asLiveData(coroutineContext)
}
