/*
 * Callbacks for link clicks, link long clicks and copying text.
 */
package app.link

import com.welteza.app.model.LinkModel

interface LinkActionListener {
  fun onLinkClick(link: LinkModel)
  fun onTextCopy(text: String)
  fun onLinkLongClick(link: LinkModel)
}
