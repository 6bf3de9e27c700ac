/*
 * Lists the three states an email's approval can be in.
 */
package com.welteza.app.model

enum class EmailStatus {
	APPROVED,
	NOT_APPROVED,
	NOT_SPECIFIED
}
