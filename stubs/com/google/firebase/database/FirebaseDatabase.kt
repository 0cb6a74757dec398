// Replacement for Firebase Realtime Database. The data is a JSON tree read from the local file named
// by the system property "firebase.database.file" (e.g. -Dfirebase.database.file=/path/db.json, or
// System.setProperty in a test); the URL given to getInstance is ignored and no address is contacted.
// A missing file or node gives a snapshot whose exists() is false.
package com.google.firebase.database

class FirebaseDatabase private constructor() {

    fun getReference(path: String): DatabaseReference = DatabaseReference(path)

    companion object {
        private val single = FirebaseDatabase()

        @JvmStatic
        fun getInstance(url: String): FirebaseDatabase = single
    }
}
