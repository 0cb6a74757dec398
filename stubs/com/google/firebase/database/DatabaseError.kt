// Replacement for Firebase Realtime Database's error: reports why the local JSON file could not be read.
package com.google.firebase.database

class DatabaseError(val message: String)
