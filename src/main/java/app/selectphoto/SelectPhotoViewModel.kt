/*
 * Builds the photo option list once, at creation, from PhotoOptionsSource.
 */
package app.selectphoto

import adapter.ListItem
import androidx.lifecycle.MutableLiveData
import app.photooptions.PhotoOptionsSource
import app.ui.base3.BaseViewModel
import java.io.File

class SelectPhotoViewModel(
    imageFile: File?,
    requestCode: Int,
    selectPhotoContentMapper: PhotoOptionsSource
) : BaseViewModel() {

    val photos = MutableLiveData<List<ListItem>?>()

    init {
        // postValue also works when the constructor runs off the main thread.
        photos.postValue(selectPhotoContentMapper.createOptions(imageFile, requestCode))
    }
}
