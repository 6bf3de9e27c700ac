/*
 * Pay list request carrying only the inherited language id.
 */
package com.work.api_v1.model

class PayListRequest : OlimpRequestWithLangId()
