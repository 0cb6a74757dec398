/*
 * Mutable data holder that pairs a content string with an integer link value.
 */
package com.elbelix.themepack.screen.intro.model

data class Intro(
    var content: String,
    var link: Int
)
