/*
 * Language list request that declares no fields and extends OlimpRequest directly, not the variant
 * with a language id.
 */
package com.work.api_v1.model

class LanguageRequest : OlimpRequest()
