/*
 * Dumps a traffic listing to a plain-text file in the app cache and returns it as a text/plain
 * bundle, or null for an empty list. Each entry is rendered to a string by its kind and written
 * through a single stream that is opened before the loop and closed after it. Renderings that come
 * out empty are not written.
 */
package com.welteza.app.model

import android.app.Application
import app.common.util.createLocalDateFormat
import java.io.File
import java.io.FileOutputStream
import java.util.Date

fun List<NetworkTrafficEntry>.writeToTempFile(application: Application): FileBundle? {
    if (isEmpty()) return null

    val date = Date()
    val cacheDir = application.cacheDir
    // createTempFile adds a unique suffix and .txt after the local-time prefix, so two dumps made
    // in the same second still get distinct files.
    val file = File.createTempFile("${createLocalDateFormat("dd MMM HH-mm-ss ").format(date)}", ".txt", cacheDir)

    val fos = FileOutputStream(file, true)
    forEach { entry ->
        val bytes = when (entry) {
            is NetworkTrafficEntry.Header -> {
                // Missing parts are skipped: method GET, code 200, message OK, url /api and time
                // 35 give "GET: 200 OK /api (35 ms)".
                var line = "${entry.method}: "
                if (entry.code != null) {
                    line += "${entry.code} "
                }
                if (entry.message != null) {
                    line += "${entry.message} "
                }
                line += "${entry.url} "
                if (entry.time != null) {
                    line += "(${entry.time} ms)"
                }
                line += "\n"
                line
            }

            is NetworkTrafficEntry.OneLine -> {
                // Blank parts are dropped, so a blank value leaves just the label and two blank
                // parts give an empty string.
                when {
                    entry.label.isNotBlank() && entry.value.isNotBlank() -> {
                        "${entry.label}: ${entry.value}\n"
                    }

                    entry.label.isNotBlank() -> {
                        "${entry.label}\n"
                    }

                    entry.value.isNotBlank() -> {
                        "${entry.value}\n"
                    }

                    else -> {
                        ""
                    }
                }
            }

            is NetworkTrafficEntry.TwoLines -> {
                // Each non-blank line keeps its own newline, so two blank lines give an empty
                // string.
                var line = ""
                if (entry.line1.isNotBlank()) {
                    line += "${entry.line1}\n"
                }
                if (entry.line2.isNotBlank()) {
                    line += "${entry.line2}\n"
                }
                line
            }

            is NetworkTrafficEntry.Separator -> entry.value
        }
        // Skips empty renderings; Separator values are written verbatim with no newline added.
        if (bytes.isNotEmpty()) {
            fos.write(bytes.toByteArray())
        }
    }

    fos.flush()
    fos.close()

    val fileName = file.name
    return FileBundle(
        file = file,
        name = fileName,
        contentType = "text/plain",
    )
}
