/*
 * Holds a cash-out id and its amount as text; Java-serializable.
 */
package app.drive

import java.io.Serializable

data class CashOutIntent(val id: Long, val amount: String) : Serializable
