/*
 * Single shared throwable, raised whenever a match has no usable video data.
 */
package com.work.api_videos.exception

object NoVideoDataException : Throwable("Video for this match doesn't exist")
