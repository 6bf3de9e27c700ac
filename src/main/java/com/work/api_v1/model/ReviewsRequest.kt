/*
 * Reviews request with no fields beyond the inherited language id.
 */
package com.work.api_v1.model

class ReviewsRequest : OlimpRequestWithLangId()
