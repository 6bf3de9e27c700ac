/*
 * Authorization request carrying only the fields inherited from OlimpRequestWithLangId.
 */
package com.work.api_v1.model

class AuthRequest : OlimpRequestWithLangId()
