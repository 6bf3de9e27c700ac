/*
 * Immutable holder pairing a loading flag with the content's ViewItems.
 */
package app.teltetix

import com.welteza.app.model.ViewItems

class LineContentState(val isLoading: Boolean, val contentViewItems: ViewItems)
