package com.welteza.app.model.forScreens

/**
 * Маркерный интерфейс для NavCmd, который не требуют отображаться НИ В КАКОМ случае.
 * */
interface SilenceNavCmd
