/*
 * Holds an old list, a new list, an offset and two kind-dependent objects, and with kind set to 1
 * computes a DiffUtil diff of the two lists and hands the result to the main-thread executor. The
 * kind 0 branch counts finished bitmap loads instead. Once all have arrived, it turns each media
 * item into a MediaDescriptionCompat and asks the legacy session to insert it into its queue at
 * offset plus its index. owner and extra are kept as Any because each branch casts them to a
 * different type.
 */
package androidx.media3.session

import android.graphics.Bitmap
import android.os.Bundle
import android.support.v4.media.MediaDescriptionCompat
import android.util.Log
import androidx.media3.common.MediaItem
import androidx.recyclerview.widget.DiffUtil
import app.listdiff.CommitRunnable
import app.listdiff.ItemDiffCallback
import app.listdiff.ListDiffer
import dispatch.Logging
import of.Futures
import of.ListenableFuture
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicInteger

class QueueUpdateTask(
    private val oldList: List<Any?>,
    private val newList: List<Any?>,
    owner: ListDiffer,
    private val offset: Int,
    extra: Runnable,
) : Runnable {
    private val kind = 1
    private val owner: Any = owner
    private val extra: Any = extra

    override fun run() {
        when (kind) {
            0 -> {
                val self = owner as MediaControllerImplLegacy

                // The shared counter is bumped once per call, and only the call that brings it to
                // oldList.size goes on. With three items, the first two calls return and the third
                // builds the whole queue.
                if ((extra as AtomicInteger).incrementAndGet() == oldList.size) {
                    // The loop runs over newList but reads oldList at the same index, so oldList
                    // must have at least as many entries as newList.
                    for (i in 0 until newList.size) {
                        val future = newList[i] as ListenableFuture<*>?
                        var bitmap: Bitmap? = null
                        if (future != null) {
                            try {
                                // A cancelled or failed future is logged and leaves bitmap null,
                                // so the item is still added, just without a bitmap.
                                bitmap = Futures.getDone(future) as Bitmap?
                            } catch (e: CancellationException) {
                                synchronized(Logging.lock) {
                                    Log.d(
                                        "MCImplLegacy",
                                        Logging.format(
                                            "Failed to get bitmap",
                                            e
                                        )
                                    )
                                }
                            } catch (e2: ExecutionException) {
                                synchronized(Logging.lock) {
                                    Log.d(
                                        "MCImplLegacy",
                                        Logging.format(
                                            "Failed to get bitmap",
                                            e2
                                        )
                                    )
                                }
                            }
                        }
                        val serviceCompat = self.controllerCompat
                        val mediaItem = oldList[i] as MediaItem
                        // An empty media id is passed on as null.
                        val mediaId = if (mediaItem.mediaId == "") null else mediaItem.mediaId
                        val metadata = mediaItem.mediaMetadata
                        var extras = metadata.extras
                        val folderType = metadata.folderType
                        // A folder type of -1 counts as absent, the same as null.
                        val hasFolderType = folderType != null && folderType != -1
                        val mediaType = metadata.mediaType
                        val hasMediaType = mediaType != null
                        if (hasFolderType || hasMediaType) {
                            // The bundle is copied, or created, before keys are added, so the
                            // item's own metadata extras are not changed.
                            extras = if (extras == null) Bundle() else Bundle(extras)
                            if (hasFolderType) {
                                val intValue = folderType!!
                                // Folder types 0 to 6 map to the same long value. Any other value
                                // throws IllegalArgumentException and stops the loop, and items
                                // sent before it stay sent.
                                val btFolderType = when (intValue) {
                                    0 -> 0L
                                    1 -> 1L
                                    2 -> 2L
                                    3 -> 3L
                                    4 -> 4L
                                    5 -> 5L
                                    6 -> 6L
                                    else -> throw IllegalArgumentException("Unrecognized FolderType: $intValue")
                                }
                                extras.putLong("android.media.extra.BT_FOLDER_TYPE", btFolderType)
                            }
                            if (hasMediaType) {
                                extras.putLong(
                                    "androidx.media3.session.EXTRAS_KEY_MEDIA_TYPE_COMPAT",
                                    mediaType!!.toLong()
                                )
                            }
                        }
                        val title = metadata.title
                        // The artist is preferred over the subtitle.
                        var subtitle = metadata.artist
                        if (subtitle == null) {
                            subtitle = metadata.subtitle
                        }
                        val description = MediaDescriptionCompat(
                            mediaId,
                            title,
                            subtitle,
                            metadata.description,
                            bitmap,
                            metadata.artworkUri,
                            extras,
                            mediaItem.requestMetadata.mediaUri
                        )
                        // This is the target position in the session queue: with offset 5, the
                        // item at i = 2 goes to index 7.
                        val i3 = offset + i
                        val controlDispatcher =
                            serviceCompat.mImpl
                        // The session has to handle queue commands.
                        if (controlDispatcher.mControllerFwk.flags and 4L != 0L) {
                            // The description and the index travel as bundle arguments of the
                            // ADD_QUEUE_ITEM_AT command, which is sent without a result receiver.
                            val bundle = Bundle()
                            bundle.putParcelable(
                                "android.support.v4.media.session.command.ARGUMENT_MEDIA_DESCRIPTION",
                                description
                            )
                            bundle.putInt("android.support.v4.media.session.command.ARGUMENT_INDEX", i3)
                            controlDispatcher.mControllerFwk.sendCommand(
                                "android.support.v4.media.session.command.ADD_QUEUE_ITEM_AT",
                                bundle,
                                null
                            )
                        } else {
                            // This is thrown on the first item when the flag is clear, so no item
                            // of this batch is added.
                            throw UnsupportedOperationException("This session doesn't support queue management operations")
                        }
                    }
                }
            }
            else -> {
                val newItems = newList
                // calculateDiff runs on whatever thread runs this task. Only the commit, carrying
                // the offset, the new list, the diff result and the extra Runnable, is posted to
                // MAIN_THREAD_EXECUTOR.
                val diffResult = DiffUtil.calculateDiff(
                    ItemDiffCallback(
                        oldList,
                        newItems,
                        owner as ListDiffer,
                    ),
                )
                ListDiffer.MAIN_THREAD_EXECUTOR.execute(
                    CommitRunnable(
                        owner,
                        offset,
                        newList,
                        diffResult,
                        extra as Runnable,
                    ),
                )
            }
        }
    }
}
