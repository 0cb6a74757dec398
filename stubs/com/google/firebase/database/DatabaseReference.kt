// Replacement for Firebase Realtime Database's reference: reads the node at its path from the JSON file
// (see FirebaseDatabase.kt) on each call and gives it to the listener, posted on the main looper.
// An unreadable or malformed file is reported through onCancelled.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import org.json.JSONTokener
import java.io.File

class DatabaseReference internal constructor(private val path: String) {

    fun addListenerForSingleValueEvent(listener: ValueEventListener) {
        val main = Handler(Looper.getMainLooper())
        try {
            val file = System.getProperty("firebase.database.file")?.let { File(it) }?.takeIf { it.isFile }
            val root = file?.let { JSONTokener(it.readText()).nextValue() }
            val snapshot = DataSnapshot(null, root).child(path)
            main.post { listener.onDataChange(snapshot) }
        } catch (e: Exception) {
            main.post { listener.onCancelled(DatabaseError(e.toString())) }
        }
    }
}
