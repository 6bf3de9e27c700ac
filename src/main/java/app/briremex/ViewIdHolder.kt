/*
 * ItemAdapter carrying a mutable name-to-Int map that starts empty.
 */
package app.briremex

import app.listdiff.ItemAdapter

class ViewIdHolder(data: Any?) : ItemAdapter(data) {

    val idsByName = hashMapOf<String, Int>()
}
