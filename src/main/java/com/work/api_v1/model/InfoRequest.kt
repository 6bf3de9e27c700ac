/*
 * Account info request that declares no fields of its own; its JSON holds only what
 * OlimpRequestWithLangId declares.
 */
package com.work.api_v1.model

class InfoRequest : OlimpRequestWithLangId()
