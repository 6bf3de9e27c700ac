/*
 * Maps the selected question to list rows once, at creation, and posts them so observers that
 * attach later still receive them.
 */
package app.security.dialog

import androidx.lifecycle.MutableLiveData
import app.ui.base3.BaseViewModel
import adapter.ListItem
import securityquestions.LinkType

internal class SecurityQuestionViewModel(
    mapper: LinkType,
    selectedQuestion: String
) : BaseViewModel() {

    val questionLiveData: MutableLiveData<List<ListItem>> = MutableLiveData()

    init {
        questionLiveData.postValue(
            mapper.map(selectedQuestion)
        )
    }
}
