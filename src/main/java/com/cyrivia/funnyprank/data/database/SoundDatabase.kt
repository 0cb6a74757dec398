/*
 * Room database that holds only the Sound entity, at schema version 1. A companion singleton
 * creates one instance per process and hands it to every caller.
 */
package com.cyrivia.funnyprank.data.database

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.cyrivia.funnyprank.data.dao.SoundDao
import com.cyrivia.funnyprank.data.model.Sound

@Database(
    entities = [Sound::class],
    version = 1, exportSchema = false
)
abstract class SoundDatabase : RoomDatabase() {

    abstract fun soundDao(): SoundDao

    companion object {
        @Volatile
        private var INSTANCE: SoundDatabase? = null
        /**
         * Double-checked locking on the volatile field ensures only one database is built.
         * Main-thread queries are allowed, and a version change without a migration drops and
         * rebuilds the table.
         */
        fun getInstance(context: Context): SoundDatabase =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(context, SoundDatabase::class.java, "SOUND_DATABASE")
                    .allowMainThreadQueries().fallbackToDestructiveMigration()
                    .build().also { INSTANCE = it }
            }
    }
}
