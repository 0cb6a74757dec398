/*
 * Top-level string constants for a package name and a notification channel's name and id.
 */
package com.cyrivia.funnyprank.service

const val pkg = "com.cyrivia.bloodpressure"
const val channelName = "com.cyrivia.bloodpressure"
const val channelId = "notification_channel"
