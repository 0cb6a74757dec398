/*
 * Plain holder pairing a background color string with a title color string.
 */
package com.cyrivia.funnyprank.data.model

data class ColorItem(
    var backgroundColor: String,
    var tittleColor: String
)
