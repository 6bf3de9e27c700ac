/*
 * Runs one of several jobs picked by kind, casting target and argument as each branch expects.
 * Kind 1 either completes a ConstraintTrackingWorker's future directly or chains it to an inner
 * future. Kind 2 runs a Callable into a TaskRunner callback. Kind 3 turns a barcode ScanResult
 * into a result Intent for the scanning activity and can also save a rotated JPEG of the frame in
 * the cache directory. Kind 0 forwards decoder counters, and any other kind runs the argument as a
 * Runnable and logs its failure.
 */
package app.tasks2

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import android.util.Log
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.journeyapps.barcodescanner.`a_2$a`
import com.journeyapps.barcodescanner.a_2
import concurrency.ObservableFuture
import concurrent.TaskRunner
import decoding.MetadataType
import io.sentry.SentryLevel
import playback.DecoderCounters
import scanning.ScanResult
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.Callable

class ScanResultRunnable(val target: Any?, val kind: Int, val argument: Any?) :
    Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as androidx.media3.exoplayer.audio.c_2.a_2).b.q(argument as DecoderCounters?)
            1 -> {
                val outer = target as ConstraintTrackingWorker
                val innerFuture = argument as ObservableFuture<androidx.work.c_2.a_2>
                // Under the worker's lock: answer with a retry result, or follow the inner future.
                synchronized(outer.b) {
                    // Reading c and setting the future under the same lock keeps the two from
                    // racing; when c is set, innerFuture is ignored.
                    if (outer.c) {
                        val future = outer.future
                        future.set(androidx.work.c_2.a_2.b_2())
                    } else {
                        outer.future.setFuture(innerFuture)
                    }
                }
            }

            2 -> {
                val outer = target as Callable<*>
                val callback = argument as TaskRunner.Callback
                try {
                    // Only Exception is caught, so the callback receives either the result or the
                    // exception; an Error propagates and leaves the callback unset.
                    val result = outer.call()
                    callback.setResult(result)
                } catch (exc: Exception) {
                    callback.setException(exc)
                }
            }

            3 -> {
                val scanner = target as `a_2$a`
                val result = argument as ScanResult
                val theIntentResultHandler: Number?
                val twoDResult: String?
                val livePreview = scanner.`this$0`
                val activity = livePreview.a
                // The flag d decides whether the frame is saved as an image; when it is false, no
                // image path extra is added.
                if (livePreview.d) {
                    // With inSampleSize 2 the decoded bitmap has half the width and height, so a
                    // 1280x720 frame becomes 640x360.
                    val scaleDownSize = 2

                    val source = result.sourceData
                    val wh = source.image
                    val rectSrc =
                        Rect(0, 0, wh.width, wh.height)
                    // The YUV frame is first compressed to JPEG at quality 90, because
                    // BitmapFactory decodes encoded images, not raw YUV bytes.
                    val image = YuvImage(wh.data, source.imageFormat, wh.width, wh.height, null)
                    val baos = ByteArrayOutputStream()
                    image.compressToJpeg(rectSrc, 90, baos)
                    val imageBytes = baos.toByteArray()
                    val options = BitmapFactory.Options()
                    options.inSampleSize = scaleDownSize
                    var bitmap =
                        BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size, options)

                    // Rotation is in degrees: 90 turns the 640x360 bitmap into 360x640, while 0
                    // skips the extra bitmap copy.
                    val rotation = source.rotation
                    if (rotation != 0) {
                        val matrix = Matrix()
                        matrix.postRotate(rotation.toFloat())
                        bitmap = Bitmap.createBitmap(
                            bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false
                        )
                    }
                    // The file is written at JPEG quality 100. If creating or writing it throws
                    // IOException, a warning is logged and twoDResult becomes null, so the scan is
                    // still returned, only without an image path.
                    twoDResult = try {
                        val file = File.createTempFile("barcodeimage", ".jpg", activity.cacheDir)
                        val out = FileOutputStream(file)
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                        out.close()
                        file.absolutePath
                    } catch (e: IOException) {
                        Log.w(
                            a_2::class.java.simpleName,
                            "Unable to create temporary file and store bitmap! $e"
                        )
                        null
                    }
                } else {
                    twoDResult = null
                }
                // Text and format are put every time; the other extras are added only when their
                // values are present.
                val resultIntent = Intent("com.google.zxing.client.android.SCAN")
                resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET)
                resultIntent.putExtra("SCAN_RESULT", result.rawResult.text)
                val rawResult = result.rawResult
                resultIntent.putExtra(
                    "SCAN_RESULT_FORMAT",
                    rawResult.format.toString()
                )
                val rawBytes = rawResult.rawBytes
                // An empty byte array is skipped just as null is.
                if (rawBytes != null && rawBytes.isNotEmpty()) {
                    resultIntent.putExtra("SCAN_RESULT_BYTES", rawBytes)
                }
                val metadata = rawResult.metadata
                if (metadata != null) {
                    if (metadata.containsKey(
                            MetadataType.UPC_EAN_EXTENSION
                        )
                    ) {
                        resultIntent.putExtra(
                            "SCAN_RESULT_UPC_EAN_EXTENSION",
                            metadata[MetadataType.UPC_EAN_EXTENSION].toString()
                        )
                    }
                    // The orientation is stored as an Int, so a value of 90.0 is put as 90.
                    theIntentResultHandler =
                        metadata[MetadataType.ORIENTATION] as Number?
                    if (theIntentResultHandler != null) {
                        resultIntent.putExtra(
                            "SCAN_RESULT_ORIENTATION",
                            theIntentResultHandler.toInt()
                        )
                    }
                    val ecLevel = metadata[MetadataType.ERROR_CORRECTION_LEVEL] as String?
                    if (ecLevel != null) {
                        resultIntent.putExtra(
                            "SCAN_RESULT_ERROR_CORRECTION_LEVEL",
                            ecLevel
                        )
                    }
                    val segments =
                        metadata[MetadataType.BYTE_SEGMENTS] as Iterable<ByteArray>?
                    if (segments != null) {
                        // Segments get numbered keys from 0, so three segments give
                        // SCAN_RESULT_BYTE_SEGMENTS_0 through SCAN_RESULT_BYTE_SEGMENTS_2.
                        var i = 0
                        for (segment in segments) {
                            resultIntent.putExtra(
                                "SCAN_RESULT_BYTE_SEGMENTS_$i",
                                segment
                            )
                            i++
                        }
                    }
                }
                if (twoDResult != null) {
                    resultIntent.putExtra("SCAN_RESULT_IMAGE_PATH", twoDResult)
                }
                // The result is set before livePreview.a() runs, so it is already in place when
                // that call happens.
                activity.setResult(Activity.RESULT_OK, resultIntent)
                livePreview.a()
            }

            else -> {
                val traverser = target as io.sentry.cache.e_2
                val r = argument as Runnable
                try {
                    // Any Throwable, Errors included, is logged at ERROR and not rethrown.
                    r.run()
                } catch (e: Throwable) {
                    traverser.a.logger.log(SentryLevel.ERROR, "Serialization task failed", e)
                }
            }
        }
    }
}
