package support

import adapter.ListItem

/**
 * A row of the choose-support screen (a title or one contact); each row draws its own layout.
 */
abstract class SupportItem : ListItem()
