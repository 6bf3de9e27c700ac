/*
 * Declares how the main screen state is built. It can come from a cached model, from a source
 * model that may be null, or from a source with cached matches, optional trimming and banners.
 * External sections are built as loaded from either a remote lines response or live matches.
 */
package app.mapping2

import adminapi.model.MainMatchesSection
import adminapi.model.Main as MainModel
import app.api.LinesResponse
import app.drive.LiveMatches
import app.drive.UserTrimmingInfo
import com.welteza.app.model.ExternalSectionState
import com.welteza.app.model.Main
import com.welteza.app.model.MainBanners
import com.welteza.app.model.MainMatches
import com.welteza.app.model.MainSource
import com.welteza.app.model.MainState
import java.io.FileNotFoundException

interface MainStateMapper {
    /**
     * Both model-based builders may throw FileNotFoundException.
     */
    @Throws(FileNotFoundException::class)
    fun stateFromCache(cached: MainModel): MainState.Success

    @Throws(FileNotFoundException::class)
    fun stateFromSource(source: MainModel?): MainState.Success
    fun mainSuccess(
        src: MainSource,
        cached: MainMatches?,
        trimming: UserTrimmingInfo?,
        banners: List<MainBanners>
    ): Main.Success
    fun loadedSectionFromRemote(response: LinesResponse, section: MainMatchesSection): ExternalSectionState.Loaded
    fun loadedSection(src: LiveMatches, section: MainMatchesSection): ExternalSectionState.Loaded
}
