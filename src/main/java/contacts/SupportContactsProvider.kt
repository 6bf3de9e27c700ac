/*
 * Supplies the support items to display as a mutable ArrayList.
 */
package contacts

import support.SupportItem

interface SupportContactsProvider {
    fun getContacts(): ArrayList<SupportItem>
}
