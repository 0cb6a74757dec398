/*
 * Holds one selectable language entry: flag drawable resource, display name and locale string.
 */
package com.cyrivia.funnyprank.screen.language.model

data class Country (
    var icon: Int,
    var name: String,
    var locale: String
)
