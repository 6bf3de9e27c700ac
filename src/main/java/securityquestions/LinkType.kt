package securityquestions

import adapter.ListItem

/**
 * Builds the rows of the security question picker.
 */
interface LinkType {

    /** One row a question, the one equal to selectedQuestion checked. */
    fun map(selectedQuestion: String): List<ListItem>
}
