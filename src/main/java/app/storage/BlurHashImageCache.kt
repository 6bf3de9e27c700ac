/*
 * Turns a compact colour hash into a PNG file cached in the app's files directory, so later
 * requests with the same key reuse the file. openFile checks the cache and otherwise calls
 * decodeBlurHash. That function reads base-83 digits for the component counts, the maximum, the
 * average colour and the other colour components, then sums cosine terms for each pixel. Cosine
 * tables live in shared maps on Base83Codec, keyed by size and component count, so decodes of
 * equal sizes reuse them.
 */
package app.storage

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import app.actions.Base83Codec
import app.contracts.CachedFileOpener
import java.io.File
import java.io.FileOutputStream
import kotlin.math.pow

internal class BlurHashImageCache(private val application: Application) : CachedFileOpener {

    override fun openFile(width: Int, height: Int, key: String?, blurHash: String?): File? {
        if (key.isNullOrBlank()) return null
        if (blurHash.isNullOrBlank()) return null

        // The name holds only the key, so an existing file is returned whatever width and height
        // are asked for.
        val name = "cached_image_blur_hash_image_$key.png"
        val resultFile = File(application.filesDir, name)
        if (resultFile.exists()) {
            return resultFile
        }

        // A malformed hash returns null here and no file is created.
        val bitmap = blurHash.decodeBlurHash(width, height) ?: return null

        FileOutputStream(resultFile).use { out ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out)
            out.flush()
            out.close()
        }

        return resultFile
    }
}

// Decodes a BlurHash string into a bitmap of the given size; returns null when the hash is malformed.
private fun String.decodeBlurHash(width: Int, height: Int): Bitmap? {
    if (length < 6) return null
    val sizeFlag = Base83Codec.decode83(0, 1, this)
    // Example: a flag of 21 gives numX 4 and numY 3, so the hash must be 4 + 2*4*3 = 28 characters
    // long.
    val numX = sizeFlag % 9 + 1
    val numY = sizeFlag / 9 + 1
    if (length != numX * 2 * numY + 4) return null

    val maxAc = (Base83Codec.decode83(1, 2, this) + 1) / 166.0f
    val colors = Array(numX * numY) { index ->
        if (index == 0) {
            val colorEnc = Base83Codec.decode83(2, 6, this)
            floatArrayOf(
                Base83Codec.srgbToLinear(colorEnc shr 16),
                Base83Codec.srgbToLinear((colorEnc shr 8) and 0xff),
                Base83Codec.srgbToLinear(colorEnc and 0xff),
            )
        } else {
            // Two characters per component after the first four: index 1 reads characters 6 and 7,
            // index 2 reads 8 and 9.
            val from = index * 2 + 4
            val colorEnc = Base83Codec.decode83(from, from + 2, this)
            val maxValue = 1.0f * maxAc
            // The two digits pack three base-19 values. Each maps through (q - 9) / 9 to -1..1 and
            // is squared with its sign kept, so q = 0 gives -maxAc, 9 gives 0 and 18 gives maxAc.
            val quantR = colorEnc / 361
            val quantG = colorEnc / 19 % 19
            val quantB = colorEnc % 19
            floatArrayOf(
                signedSquare((quantR - 9) / 9.0f) * maxValue,
                signedSquare((quantG - 9) / 9.0f) * maxValue,
                signedSquare((quantB - 9) / 9.0f) * maxValue,
            )
        }
    }

    val pixels = IntArray(width * height)

    // Cosine tables are cached per size and component count
    val cosinesXKey = width * 10 + numX
    // Example: width 32 with 4 components gives key 324. Since numX is 1..9, each width and count
    // pair has its own key. The flag is true only for a newly allocated table and is passed to
    // getCosineBasis on every lookup.
    val calculateCosX = !Base83Codec.cosineCacheX.containsKey(cosinesXKey)
    val cosinesX = if (calculateCosX) {
        DoubleArray(width * numX).also { Base83Codec.cosineCacheX[cosinesXKey] = it }
    } else {
        Base83Codec.cosineCacheX[cosinesXKey]!!
    }
    val cosinesYKey = height * 10 + numY
    val calculateCosY = !Base83Codec.cosineCacheY.containsKey(cosinesYKey)
    val cosinesY = if (calculateCosY) {
        DoubleArray(height * numY).also { Base83Codec.cosineCacheY[cosinesYKey] = it }
    } else {
        Base83Codec.cosineCacheY[cosinesYKey]!!
    }

    for (y in 0 until height) {
        for (x in 0 until width) {
            var r = 0.0f
            var g = 0.0f
            var b = 0.0f
            for (j in 0 until numY) {
                for (i in 0 until numX) {
                    val cosX = Base83Codec.getCosineBasis(cosinesX, calculateCosX, i, numX, x, width)
                    val basis = (Base83Codec.getCosineBasis(cosinesY, calculateCosY, j, numY, y, height) * cosX).toFloat()
                    val color = colors[j * numX + i]
                    r += color[0] * basis
                    g += color[1] * basis
                    b += color[2] * basis
                }
            }
            // The pixel is the sum of every component colour weighted by its horizontal and
            // vertical cosines, converted from linear back to sRGB and stored row by row.
            pixels[width * y + x] = Color.rgb(
                Base83Codec.linearToSrgb(r),
                Base83Codec.linearToSrgb(g),
                Base83Codec.linearToSrgb(b),
            )
        }
    }
    return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
}

/**
 * Keeps the sign of the input: -0.5 gives -0.25 and 0.5 gives 0.25.
 */
private fun signedSquare(value: Float): Float =
    Math.copySign(value.toDouble().pow(2.0).toFloat(), value)
