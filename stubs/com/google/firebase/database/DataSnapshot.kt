// Replacement for Firebase Realtime Database's snapshot over a parsed JSON node. Values come back as
// Firebase's do: whole numbers as Long, other numbers as Double, text as String, booleans as Boolean,
// objects as Map and arrays as List; children are ordered by key (integer keys first), array
// children keyed "0", "1", ...
package com.google.firebase.database

import org.json.JSONArray
import org.json.JSONObject

class DataSnapshot internal constructor(val key: String?, private val node: Any?) {

    fun exists(): Boolean = node != null

    fun child(path: String): DataSnapshot {
        val parts = path.split('/').filter { it.isNotEmpty() }
        return DataSnapshot(parts.lastOrNull() ?: key, parts.fold(node) { n, part -> childOf(n, part) })
    }

    val children: Iterable<DataSnapshot>
        get() = keys(node).sortedWith(compareBy<String>({ it.toIntOrNull() == null }, { it.toIntOrNull() }, { it }))
            .map { DataSnapshot(it, childOf(node, it)) }.filter { it.exists() }

    val value: Any?
        get() = convert(node)

    private companion object {
        fun keys(node: Any?): List<String> = when (node) {
            is JSONObject -> node.keys().asSequence().toList()
            is JSONArray -> (0 until node.length()).map { it.toString() }
            else -> emptyList()
        }

        fun childOf(node: Any?, key: String): Any? {
            val child = when (node) {
                is JSONObject -> node.opt(key)
                is JSONArray -> key.toIntOrNull()?.let { node.opt(it) }
                else -> null
            }
            return if (child == JSONObject.NULL) null else child
        }

        fun convert(node: Any?): Any? = when (node) {
            is JSONObject -> keys(node).associateWith { convert(childOf(node, it)) }
            is JSONArray -> keys(node).map { convert(childOf(node, it)) }
            is Double -> if (node % 1.0 == 0.0) node.toLong() else node
            is Number -> node.toLong()
            else -> node
        }
    }
}
