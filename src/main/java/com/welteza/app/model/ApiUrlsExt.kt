/*
 * Returns a new ApiUrls with one entry's value replaced, keeping that entry's id, label and order
 * and every other entry.
 */
package com.welteza.app.model

/**
 * Null clears the value, so uiValue reads "not set" again; the copy's all list holds the new
 * entry.
 */
fun ApiUrls.changeMainApiUrl(url: String?): ApiUrls = copy(mainApiUrl = mainApiUrl.copy(value = url))

fun ApiUrls.changeAdminApiUrl(url: String?): ApiUrls = copy(adminApiUrl = adminApiUrl.copy(value = url))

fun ApiUrls.changeVideoApiUrl(url: String?): ApiUrls = copy(videoApiUrl = videoApiUrl.copy(value = url))

fun ApiUrls.changeIpInfoApiUrl(url: String?): ApiUrls = copy(ipInfoApiUrl = ipInfoApiUrl.copy(value = url))

fun ApiUrls.changeLiveChatApiUrl(url: String?): ApiUrls = copy(liveChatApiUrl = liveChatApiUrl.copy(value = url))

fun ApiUrls.changeJsCheckerApiUrl(url: String?): ApiUrls = copy(jsCheckerApiUrl = jsCheckerApiUrl.copy(value = url))

fun ApiUrls.changeTeamsLogoApiUrl(url: String?): ApiUrls = copy(teamsLogoApiUrl = teamsLogoApiUrl.copy(value = url))

/**
 * The receiver stays unchanged, so callers must keep the returned object.
 */
fun ApiUrls.changeClickHouseApiUrl(url: String?): ApiUrls = copy(clickHouseApiUrl = clickHouseApiUrl.copy(value = url))
