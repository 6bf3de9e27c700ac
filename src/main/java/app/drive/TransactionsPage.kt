/*
 * One page of transactions, with the page number and a flag for the last page.
 */
package app.drive

import java.io.Serializable

data class TransactionsPage(
	val page: Page,
	val transactions: List<Transaction>
) : Serializable {

	data class Page(
		val number: Int,
		val isLast: Boolean
	) : Serializable
}
