package com.cyrivia.funnyprank.extension

import android.widget.TextView
import kotlin.text.Regex

private val escapedRegex = Regex("\\\\([\\\\;,\":])")

/**
 * Returns [TextView.getText] as a trim String.
 */
fun TextView.textString(): String = text.toString().trim()
