package com.welteza.app.model

import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.TextWrapper
import java.io.Serializable

/**
 * [WebViewBundle] - бандл связанный с экраном [Screen.WEB_VIEW]. Позволяет явно
 * указывать [title] заголовка, открыть экран по заданному [screen]
 * и указать [webContent] для загрузки.
 */
data class WebViewBundle(
    val title: TextWrapper = EmptyTextWrapper,
    val screen: Screen = Screen.WEB_VIEW,
    val webContent: WebContent?
) : Serializable
