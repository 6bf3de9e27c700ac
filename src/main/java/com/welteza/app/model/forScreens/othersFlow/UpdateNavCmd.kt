package com.welteza.app.model.forScreens.othersFlow

import com.welteza.app.model.navCmd.NavCmd

/**
 * A command that leads the user to a newer version of the app: the in-app update screen or the
 * page of a store.
 */
interface UpdateNavCmd : NavCmd
