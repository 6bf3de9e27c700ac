/*
 * Builds the menu rows for choosing a photo: take one with the camera, pick one from the device
 * and, when a file is given, view it. Each row pairs a command with a localized label. Both pick
 * commands carry the caller's request code so the result can be matched.
 */
package app.photooptions

import android.app.Application
import app.common.util.getStringOrEmpty
import app.match.list.ListSimpleItemDelegate
import app.selectphoto.PickPhotoCommand
import com.welteza.app.kz.R
import java.io.File

class DefaultPhotoOptionsSource(
    private val application: Application
) : PhotoOptionsSource {

    override fun createOptions(file: File?, requestCode: Int): ArrayList<ListSimpleItemDelegate> {
        val list = ArrayList<ListSimpleItemDelegate>()

        list.add(
            ListSimpleItemDelegate(
                PickPhotoCommand.FromCamera(requestCode),
                application.getStringOrEmpty(R.string.take_photo)
            )
        )

        list.add(
            ListSimpleItemDelegate(
                PickPhotoCommand.FromDevice(requestCode),
                application.getStringOrEmpty(R.string.select_from_device)
            )
        )

        // The view row is added only when a file exists, and the file itself serves as that row's
        // command.
        file?.let {
            list.add(
                ListSimpleItemDelegate(
                    it,
                    application.getStringOrEmpty(R.string.view_image)
                )
            )
        }

        return list
    }
}
