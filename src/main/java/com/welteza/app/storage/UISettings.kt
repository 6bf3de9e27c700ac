/*
 * Contract for getting and setting the UI type set, theme and navigation style, plus an observable
 * event for type-set changes.
 */
package com.welteza.app.storage

import androidx.lifecycle.LiveData
import com.welteza.app.model.Event
import com.welteza.app.model.forUISettings.UINavigationStyle
import com.welteza.app.model.forUISettings.UITheme
import com.welteza.app.model.forUISettings.UITypeSet

interface UISettings {

    /**
     * LiveData of Event, which callers observe with a lifecycle owner.
     */
    val uiTypeSetChangedEvent: LiveData<Event>

    fun getUITypeSet(): UITypeSet
    fun setUITypeSet(set: UITypeSet)

    fun getUITheme(): UITheme
    fun setUITheme(theme: UITheme)

    fun getUINavigationStyle(): UINavigationStyle
    fun setUINavigationStyle(style: UINavigationStyle)

}
