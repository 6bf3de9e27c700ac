/*
 * Keeps state for one view model: a date format reused for every render, and the last download
 * status seen, seeded from the controller's current value.
 */
package updateFlow

import app.common.util.createDateOnlyFormat
import com.welteza.app.model.ApkDownloadStatus
import com.welteza.app.other.ApkDownloadController
import java.text.SimpleDateFormat

class UpdateStateHolder(
    apkDownloadController: ApkDownloadController
) {
    val dateFormat: SimpleDateFormat = createDateOnlyFormat()

    var status: ApkDownloadStatus = apkDownloadController.status.value
}
