package com.welteza.app.ui.fenriNorFlow

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class ShareBetSaver(private val context: Context) {

    companion object {
        /**
         * Names are fixed and files open without append, so each save replaces the previous file.
         */
        private const val BET_IMAGE_FILE_NAME = "olimpkz_share_bet_img.png"
        private const val BET_GIF_FILE_NAME = "olimpkz_share_bet_gif.gif"
    }

    @Throws(IOException::class)
    fun saveImage(image: Bitmap): File? {
        val file = getFile(BET_IMAGE_FILE_NAME) ?: return null
        val os = FileOutputStream(file, false)
        try {
            val bos = ByteArrayOutputStream()
            // PNG is lossless, so the quality value of 100 has no effect.
            image.compress(Bitmap.CompressFormat.PNG, 100, bos)
            val bitmapData = bos.toByteArray()
            // Recycles the caller's bitmap; it must not be used after this call.
            image.recycle()
            os.write(bitmapData)
            os.flush()
        } finally {
            os.close()
        }
        return file
    }

    @Throws(IOException::class)
    fun saveGif(bytes: ByteArray): File? {
        val file = getFile(BET_GIF_FILE_NAME) ?: return null
        val os = FileOutputStream(file, false)
        try {
            os.write(bytes)
            os.flush()
        } finally {
            os.close()
        }
        return file
    }

    private fun getFile(name: String): File? {
        // Tries app-specific external directories in order, skipping those the OS version lacks.
        // getExternalFilesDir returns null when storage is unavailable.
        val getDir: File? =
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?:
            context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?:
            context.getExternalFilesDir(Environment.DIRECTORY_DCIM) ?:
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
            } else {
                null
            }) ?:
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                context.getExternalFilesDir(Environment.DIRECTORY_SCREENSHOTS)
            } else {
                null
            })
        // When no directory is found, the save methods return null without writing.
        if (getDir == null) return null
        return File(getDir, name)
    }
}
