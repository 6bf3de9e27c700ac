/*
 * Integer ids for the step 1 input fields; 8 is unassigned, so the values are not a contiguous
 * range.
 */
package com.welteza.app.ui.userEditFlow.step1

object UserEditStep1InputIds {
    const val FIRST_NAME_INPUT_ID = 1
    const val PATRONYMIC_INPUT_ID = 2
    const val LAST_NAME_INPUT_ID = 3
    const val PASSPORT_SERIES_AND_NUMBER_INPUT_ID = 4
    const val EMAIL_INPUT_ID = 5
    const val CONTROL_QUESTION_INPUT_ID = 6
    const val ANSWER_INPUT_ID = 7
    const val PHONE_INPUT_ID = 9
}
