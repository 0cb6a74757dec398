/*
 * Plain holder wrapping a list of strings in nameAndSound; not a Room entity.
 */
package com.cyrivia.funnyprank.data.model

data class SoundName(
    var nameAndSound: List<String>
)
