package app.link

import android.content.Context
import adapter.ListItem
import app.match.list.ListSimpleItemDelegate
import com.welteza.app.kz.R
import securityquestions.LinkType

/**
 * The security questions from the app's resources; a row's payload is its question text, which
 * the picker hands back when the row is tapped.
 */
class LinkImplType(private val context: Context) : LinkType {

    override fun map(selectedQuestion: String): List<ListItem> =
        context.resources.getStringArray(R.array.user_edit_control_questions).map { question ->
            ListSimpleItemDelegate(
                payload = question,
                label = question,
                isChecked = question == selectedQuestion
            )
        }
}
