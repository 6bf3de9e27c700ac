/*
 * Lobby request with no fields of its own beyond those of OlimpRequestWithLangId.
 */
package com.work.api_v1.model

class LobbyRequest : OlimpRequestWithLangId()
