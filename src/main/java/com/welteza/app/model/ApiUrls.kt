/*
 * Groups nine endpoint settings into one immutable, serializable value, each starting with a null
 * value so it shows "not set" until one is given. Entries keep fixed ids, labels and order
 * numbers; changing one means copying the whole object, which also rebuilds the list of all
 * entries.
 */
package com.welteza.app.model

import java.io.Serializable

data class ApiUrls(
    val mainApiUrl: ApiUrl = ApiUrl(
        id = "main_api_id",
        label = "Main api url",
        value = null,
        order = 10
    ),
    val adminApiUrl: ApiUrl = ApiUrl(
        id = "admin_api_id",
        label = "Admin api url",
        value = null,
        order = 20
    ),
    val videoApiUrl: ApiUrl = ApiUrl(
        id = "video_api_id",
        label = "Video api url",
        value = null,
        order = 30
    ),
    val ipInfoApiUrl: ApiUrl = ApiUrl(
        id = "ip_info_api_id",
        label = "IP-info api url",
        value = null,
        order = 80
    ),
    val liveChatApiUrl: ApiUrl = ApiUrl(
        id = "live_chat_api_id",
        label = "LiveChat api url",
        value = null,
        order = 60
    ),
    val jsCheckerApiUrl: ApiUrl = ApiUrl(
        id = "js_checker_api_id",
        label = "JS-checker api url",
        value = null,
        order = 100
    ),
    val teamsLogoApiUrl: ApiUrl = ApiUrl(
        id = "teams_logo_api_id",
        label = "Skaut api url",
        value = null,
        order = 31
    ),
    val clickHouseApiUrl: ApiUrl = ApiUrl(
        id = "click_house_api_id",
        label = "ClickHouse api url",
        value = null,
        order = 65
    ),
    val bestExpressApiUrl: ApiUrl = ApiUrl(
        id = "best_express_api_id",
        label = "DalvaZa api url",
        value = null,
        order = 90
    ),
) : Serializable {

    /**
     * Listed in constructor order, not by the order field: teamsLogo (31) comes seventh here, but
     * sorting by order would put it fourth, right after video (30). Rebuilt on every copy because
     * it is initialized from the constructor properties.
     */
    val all = listOf(
        mainApiUrl,
        adminApiUrl,
        videoApiUrl,
        ipInfoApiUrl,
        liveChatApiUrl,
        jsCheckerApiUrl,
        teamsLogoApiUrl,
        clickHouseApiUrl,
        bestExpressApiUrl,
    )
}
