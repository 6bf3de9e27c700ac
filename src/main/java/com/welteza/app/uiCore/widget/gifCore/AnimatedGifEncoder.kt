/*
 * Keeps the stream and canvas size between calls: start stores the stream, the first addFrame
 * fixes width and height and writes the header and palette, each addFrame adds a control
 * extension, image descriptor and LZW data, and finish writes the trailer and drops the stream.
 * Calls before start or after finish return false.
 */
package com.welteza.app.uiCore.widget.gifCore

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStream

/**
 * Writes a looping GIF89a to a stream: start(out), then addFrame(bitmap, delay) for each frame
 * (delay in hundredths of a second), then finish(). The first frame sets the size; every frame is
 * mapped onto a fixed 6x7x6 colour cube and LZW-compressed.
 */
class AnimatedGifEncoder {

    private var out: OutputStream? = null
    private var width = 0
    private var height = 0
    /**
     * Reset by start and cleared once the header is written, so finish adds a trailer only when at
     * least one frame went out.
     */
    private var firstFrame = true

    fun start(os: OutputStream): Boolean {
        out = os
        firstFrame = true
        return true
    }

    fun addFrame(bitmap: Bitmap, delay: Int): Boolean {
        val out = out ?: return false
        return try {
            if (firstFrame) {
                width = bitmap.width
                height = bitmap.height
                writeHeader(out)
                firstFrame = false
            }
            val pixels = IntArray(width * height)
            // A frame of another size is scaled to the first frame's size; only that scaled copy
            // is recycled, never the caller's bitmap.
            val frame = if (bitmap.width == width && bitmap.height == height) bitmap
            else Bitmap.createScaledBitmap(bitmap, width, height, true)
            frame.getPixels(pixels, 0, width, 0, 0, width, height)
            if (frame !== bitmap) frame.recycle()
            // Alpha is ignored, so a transparent pixel takes the cube colour of its RGB.
            val indices = ByteArray(pixels.size) { paletteIndex(pixels[it]).toByte() }
            // Graphic control extension with the frame delay.
            out.write(byteArrayOf(0x21, 0xF9.toByte(), 0x04, 0x00))
            writeShort(out, delay.coerceAtLeast(0))
            out.write(0)
            out.write(0)
            // Image descriptor covering the whole canvas, no local colour table.
            out.write(0x2C)
            writeShort(out, 0)
            writeShort(out, 0)
            writeShort(out, width)
            writeShort(out, height)
            out.write(0)
            writeLzw(out, indices)
            true
        } catch (e: IOException) {
            false
        }
    }

    /** Writes the trailer and flushes; the stream stays open. */
    fun finish(): Boolean {
        val out = out ?: return false
        this.out = null
        return try {
            if (!firstFrame) out.write(0x3B)
            out.flush()
            true
        } catch (e: IOException) {
            false
        }
    }

    private fun writeHeader(out: OutputStream) {
        out.write("GIF89a".toByteArray(Charsets.US_ASCII))
        writeShort(out, width)
        writeShort(out, height)
        out.write(0xF7) // global colour table, 8 bits per colour, 256 entries
        out.write(0)
        out.write(0)
        for (i in 0 until 256) {
            val rgb = paletteColour(i)
            out.write(rgb[0])
            out.write(rgb[1])
            out.write(rgb[2])
        }
        // Netscape extension: loop forever.
        out.write(byteArrayOf(0x21, 0xFF.toByte(), 0x0B))
        out.write("NETSCAPE2.0".toByteArray(Charsets.US_ASCII))
        out.write(byteArrayOf(0x03, 0x01, 0x00, 0x00, 0x00))
    }

    private fun paletteColour(index: Int): IntArray {
        // Index = r*42 + g*6 + b with r, b in 0..5 and g in 0..6 fills 0..251; the last four
        // entries are black. Example: 100 gives r=2, g=2, b=4, colour (102, 85, 204).
        if (index >= 252) return intArrayOf(0, 0, 0)
        val r = index / 42
        val g = (index / 6) % 7
        val b = index % 6
        return intArrayOf(r * 255 / 5, g * 255 / 6, b * 255 / 5)
    }

    private fun paletteIndex(argb: Int): Int {
        val r = (argb shr 16) and 0xFF
        val g = (argb shr 8) and 0xFF
        val b = argb and 0xFF
        // Rounds each channel to its nearest cube level: 0xFF0000 gives r=(1275+127)/255=5, g=b=0,
        // index 210, which paletteColour maps back to (255, 0, 0).
        return ((r * 5 + 127) / 255) * 42 + ((g * 6 + 127) / 255) * 6 + (b * 5 + 127) / 255
    }

    private fun writeShort(out: OutputStream, value: Int) {
        out.write(value and 0xFF)
        out.write((value shr 8) and 0xFF)
    }

    /** Writes the LZW-compressed indices as GIF data sub-blocks (minimum code size 8). */
    private fun writeLzw(out: OutputStream, indices: ByteArray) {
        val minCodeSize = 8
        val clear = 1 shl minCodeSize
        val end = clear + 1
        val data = ByteArrayOutputStream()
        // Key is the prefix code shifted left 8 with the next byte; value is the code for that
        // string.
        val table = HashMap<Int, Int>()
        var codeSize = minCodeSize + 1
        var next = end + 1
        var acc = 0L
        var accBits = 0

        // Codes are packed least significant bit first at the current width; whole bytes are
        // flushed and leftover bits wait in acc.
        fun emit(code: Int) {
            acc = acc or (code.toLong() shl accBits)
            accBits += codeSize
            while (accBits >= 8) {
                data.write((acc and 0xFF).toInt())
                acc = acc ushr 8
                accBits -= 8
            }
        }

        emit(clear)
        // -1 only for an empty frame, which then gets just the clear and end codes.
        var prefix = if (indices.isNotEmpty()) indices[0].toInt() and 0xFF else -1
        for (i in 1 until indices.size) {
            val k = indices[i].toInt() and 0xFF
            val key = (prefix shl 8) or k
            val found = table[key]
            if (found != null) {
                prefix = found
                continue
            }
            emit(prefix)
            // Codes are added up to 4095, the width growing by one when next passes 1 shl
            // codeSize, up to 12 bits; a full table sends clear and restarts at 9 bits.
            if (next < 4096) {
                table[key] = next++
                if (next > (1 shl codeSize) && codeSize < 12) codeSize++
            } else {
                emit(clear)
                table.clear()
                codeSize = minCodeSize + 1
                next = end + 1
            }
            prefix = k
        }
        if (prefix >= 0) emit(prefix)
        emit(end)
        if (accBits > 0) data.write((acc and 0xFF).toInt())

        out.write(minCodeSize)
        val bytes = data.toByteArray()
        var offset = 0
        // Sub-blocks of at most 255 bytes, each after its length byte; the zero byte ends them.
        while (offset < bytes.size) {
            val length = minOf(255, bytes.size - offset)
            out.write(length)
            out.write(bytes, offset, length)
            offset += length
        }
        out.write(0)
    }
}
