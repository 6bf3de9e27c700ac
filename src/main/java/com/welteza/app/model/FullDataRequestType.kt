/*
 * Tells an initial load apart from a refresh when requesting full data.
 */
package com.welteza.app.model

enum class FullDataRequestType{
    LOADING, REFRESHING
}
