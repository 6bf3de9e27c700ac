/*
 * Three options with no attached data: NONE, ONLY_INCREASED and ALL.
 */
package com.work.api_v1.model

enum class SaveAny {
    NONE, ONLY_INCREASED, ALL
}
