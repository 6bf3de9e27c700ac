/*
 * Manages remote splash screens cached as local image files, and does nothing while a remote
 * settings flag is off. refreshSplashScreens returns at once and works on this class's own IO
 * scope. It fetches the server's list, deletes local files whose names match no remote entry, and
 * launches one save coroutine for each remote screen not yet stored. loadActiveSplashScreen runs
 * on the caller's thread. It parses every stored file, deletes unreadable and expired ones, keeps
 * those whose window has started and whose stored priority count is below maxShownCount, then
 * picks one at random and decodes its bitmap.
 */
package app.repository.impl

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.actions.Logger
import adminapi.model.SplashScreen
import app.config.AppSettings
import app.contracts.LocalSplashScreenStore
import app.leaderboard.contract.ServiceProvider
import app.mapping2.SplashScreenMapper
import com.welteza.app.model.LocalSplashScreen
import com.welteza.app.model.LocalSplashScreenWrapper
import com.welteza.app.model.generateFileName
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class SplashScreenRepositoryImpl(
    internal val logger: Logger,
    private val apiScope: ServiceProvider,
    private val splashScreensMapper: SplashScreenMapper,
    private val remoteSettingsGetter: AppSettings,
    internal val splashScreensStorage: LocalSplashScreenStore,
) : CoroutineScope {

    /**
     * SupervisorJob keeps one failing child, such as a single image save, from cancelling the
     * scope and its sibling coroutines; IO suits the network and disk work.
     */
    override val coroutineContext: CoroutineContext =
        SupervisorJob() + Dispatchers.IO

    /**
     * Returns null when the flag is off, when no screen qualifies, or when any step inside the try
     * throws; otherwise wraps the chosen screen's bitmap with its count from the store.
     */
    fun loadActiveSplashScreen(): LocalSplashScreenWrapper? {
        // Read once from the flow's current value, so a later settings change does not affect a
        // call already running.
        val isEnabled = remoteSettingsGetter
            .infoFlow
            .value
            .remoteSplashScreenSettings
            .enabled

        if (!isEnabled) return null
        return try {
            /**
             * Firstly we need to delete all old splash screen files
             *
             * Then we can randomly choose splash screen from available ones
             */
            val currentTimestamp: Long = System.currentTimeMillis()
            // Files are only collected during the scan and are deleted in one pass after the
            // summary logs.
            val filesToDelete: MutableList<File> = mutableListOf()
            val availableScreenConfigs = mutableListOf<LocalSplashScreen>()
            // Each file either is deleted (unreadable or expired), waits (window not yet started)
            // or becomes a candidate; e.g. startsAt 1000, endsIn 2000: now 900 waits, now 1500 or
            // 2000 is a candidate, now 2001 is deleted.
            splashScreensStorage.getSplashScreenFiles().forEach { file ->
                val splashScreenInfo = splashScreensMapper.loadSplashScreen(imgFile = file)
                if (splashScreenInfo == null) {
                    logger.logWithTag(
                        value = "Cannot create local splash screen for file: ${file.name}",
                        tag = "SplashScreen"
                    )
                    filesToDelete.add(file)
                } else {
                    // delete old ones
                    if (currentTimestamp > splashScreenInfo.endsIn) {
                        logger.logWithTag(
                            value = "Too old: ${splashScreenInfo.file.name}",
                            tag = "SplashScreen"
                        )
                        filesToDelete.add(file)
                    } else if (currentTimestamp >= splashScreenInfo.startsAt) {
                        availableScreenConfigs.add(element = splashScreenInfo)
                    }
                }
            }
            val availableScreenConfigsFiltered = mutableListOf<LocalSplashScreen>()
            availableScreenConfigs.forEach { splashScreenInfo ->
                val currentCount: Int =
                    splashScreensStorage.getSplashScreenPriority(splashScreen = splashScreenInfo)
                logger.logWithTag(
                    value = "Screen ${splashScreenInfo.id} shown $currentCount times, max = ${splashScreenInfo.maxShownCount}",
                    tag = "SplashScreen"
                )
                // Example: maxShownCount 3 with stored count 2 keeps the screen, while count 3
                // drops it; maxShownCount 0 never qualifies.
                if (currentCount < splashScreenInfo.maxShownCount) {
                    availableScreenConfigsFiltered.add(element = splashScreenInfo)
                }
            }
            val deleteFileNamesLog: String =
                filesToDelete.joinToString(transform = File::getName).ifBlank { "empty" }
            val splashScreenIdsLog: String =
                availableScreenConfigs.joinToString(transform = LocalSplashScreen::id).ifBlank { "empty" }
            val splashScreenIdsFilteredLog: String =
                availableScreenConfigsFiltered.joinToString(transform = LocalSplashScreen::id).ifBlank { "empty" }
            logger.logWithTag(value = "Files to delete: $deleteFileNamesLog", tag = "SplashScreen")
            logger.logWithTag(value = "Actual splash screens ids: $splashScreenIdsLog", tag = "SplashScreen")
            logger.logWithTag(
                value = "Actual splash screens ids (filtered by maxShownCount): $splashScreenIdsFilteredLog",
                tag = "SplashScreen"
            )
            // The boolean returned by File.delete is ignored, so a file that fails to delete is
            // simply scanned again on the next call.
            filesToDelete.forEach(action = File::delete)
            val splashScreenInfoChosen: LocalSplashScreen? =
                availableScreenConfigsFiltered.randomOrNull()
            if (splashScreenInfoChosen != null) {
                // This count comes from getSplashScreenCount, a separate lookup from the priority
                // value used for filtering above.
                val count: Int = splashScreensStorage.getSplashScreenCount(splashScreenInfoChosen)
                // If decoding returns null, assigning it to the non-null Bitmap type throws, and
                // the catch below turns that into a null result.
                val bitmap: Bitmap = BitmapFactory.decodeFile(splashScreenInfoChosen.file.absolutePath)
                LocalSplashScreenWrapper(
                    bitmap = bitmap,
                    screen = splashScreenInfoChosen,
                    shownCount = count
                )
            } else null
        } catch (t: Throwable) {
            // Any throwable from the store, mapper or decoder ends here, so the caller only ever
            // sees null rather than an exception.
            logger.logWithTag(value = t, tag = "SplashScreen")
            null
        }
    }

    /**
     * When the flag is off this returns without touching the existing files; otherwise it only
     * launches work and does not wait for it.
     */
    fun refreshSplashScreens() {
        val isEnabled: Boolean = remoteSettingsGetter
            .infoFlow
            .value
            .remoteSplashScreenSettings
            .enabled
        if (!isEnabled) return
        launch {
            try {
                // The fetch sits inside the try, so a network failure is only logged and no local
                // file is deleted.
                val remoteSplashScreens: List<SplashScreen> = apiScope
                    .getNetworkClient()
                    .load()
                    .analytics
                    .getSplashScreens()
                // Check if we have saved this splash screen
                // Firstly, we need to delete all old splash screen files
                // We need to sort it to delete (old ones) and to download (new ones)
                val filesToDelete = mutableListOf<File>()
                // Only file names are compared: a local file survives exactly when its name equals
                // one generated from a current remote entry.
                val doesExistLocallyFileNames = mutableSetOf<String>()
                val remoteScreenFileNames = remoteSplashScreens.map(SplashScreen::generateFileName)
                splashScreensStorage.getSplashScreenFiles().forEach { file ->
                    if (remoteScreenFileNames.contains(file.name)) {
                        doesExistLocallyFileNames.add(file.name)
                    } else {
                        filesToDelete.add(file)
                    }
                }
                val deleteFileNamesLog: String =
                    filesToDelete.joinToString(transform = File::getName).ifBlank { "empty" }
                val remoteScreensNamesLog: String =
                    remoteSplashScreens
                        .joinToString(transform = SplashScreen::id)
                        .ifBlank { "empty" }
                // deleting
                filesToDelete.forEach(action = File::delete)
                // downloading
                remoteSplashScreens.forEach { splashScreen ->
                    val fileName: String = splashScreen.generateFileName()
                    // Launched on the class scope rather than as children of this coroutine, so
                    // saves run in parallel under the supervisor and this block does not wait for
                    // them.
                    if (!doesExistLocallyFileNames.contains(fileName)) {
                        this@SplashScreenRepositoryImpl.launch {
                            SplashImageSaveCoroutine(splashScreen, this@SplashScreenRepositoryImpl, fileName).save()
                        }
                    }
                }
                // These lines are written once the saves have been launched, which may be before
                // any of them finishes.
                logger.logWithTag(value = "Files to delete: $deleteFileNamesLog", tag = "SplashScreen")
                logger.logWithTag(value = "Loaded splash screens: $remoteScreensNamesLog", tag = "SplashScreen")
            } catch (t: Throwable) {
                logger.logWithTag(value = t, tag = "SplashScreen")
            }
        }
    }
}
