/*
 * Dialog state holding the country list to show and the current search text.
 */
package app.phonedialog

import com.welteza.app.model.CountryInfo
import kotlinx.collections.immutable.ImmutableList

data class PhoneDialogState(
    val phoneCodes: ImmutableList<CountryInfo>,
    val searchQuery: String,
)
