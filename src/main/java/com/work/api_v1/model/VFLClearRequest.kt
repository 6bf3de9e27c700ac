/*
 * Declares no fields of its own; its body consists of what OlimpRequestWithLangId defines.
 */
package com.work.api_v1.model

class VFLClearRequest : OlimpRequestWithLangId()
