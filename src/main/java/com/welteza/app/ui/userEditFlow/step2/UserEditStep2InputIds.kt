/*
 * Holds the numeric id shared by the code input's model and view state.
 */
package com.welteza.app.ui.userEditFlow.step2

object UserEditStep2InputIds {

    const val CODE_INPUT_ID = 8
}
