/*
 * Fallback UI settings: modern type set, light theme, bottom menu.
 */
package com.welteza.app.model.forUISettings

val defaultUITypeSet: UITypeSet = UITypeSet.MODERN
val defaultUITheme: UITheme = UITheme.LIGHT
val defaultUINavigationStyle: UINavigationStyle = UINavigationStyle.BOTTOM_MENU
