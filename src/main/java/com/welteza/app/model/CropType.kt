/*
 * Lists the three crop modes a caller can choose between.
 */
package com.welteza.app.model

enum class CropType {
    CENTER, CIRCLE, NON
}
