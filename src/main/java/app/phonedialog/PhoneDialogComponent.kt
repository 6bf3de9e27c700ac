/*
 * Contract for the phone-code dialog logic: it holds PhoneDialogState and takes query changes,
 * country picks and dismissal.
 */
package app.phonedialog

import app.ui.base2.StateHolder
import com.welteza.app.model.CountryInfo

interface PhoneDialogComponent : StateHolder<PhoneDialogState> {

    fun onSearchQueryChange(query: String)

    fun onCountrySelect(info: CountryInfo)

    fun onDismiss()

}
