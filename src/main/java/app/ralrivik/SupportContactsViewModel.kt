package app.ralrivik

import androidx.lifecycle.MutableLiveData
import contacts.SupportContactsProvider
import app.ui.base3.BaseViewModel

internal class SupportContactsViewModel(
    supportContactsContentMapper: SupportContactsProvider,
) : BaseViewModel() {

    /**
     * Contacts are read once, when the view model is constructed.
     */
    val content = MutableLiveData(supportContactsContentMapper.getContacts())
}
