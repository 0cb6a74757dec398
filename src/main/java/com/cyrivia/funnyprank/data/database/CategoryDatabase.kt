/*
 * Room database that holds only the Category entity, at schema version 1. A companion singleton
 * creates one instance per process and hands it to every caller.
 */
package com.cyrivia.funnyprank.data.database

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.cyrivia.funnyprank.data.dao.CategoryDao
import com.cyrivia.funnyprank.data.model.Category

@Database(
    entities = [Category::class],
    version = 1, exportSchema = false
)
abstract class CategoryDatabase : RoomDatabase() {

    abstract fun categoryDao(): CategoryDao

    companion object {
        @Volatile
        private var INSTANCE: CategoryDatabase? = null
        /**
         * Double-checked locking: the volatile field is read without a lock, and the second check
         * inside synchronized stops two threads from each building a database.
         */
        fun getInstance(context: Context): CategoryDatabase =
            INSTANCE ?: synchronized(this) {
                // allowMainThreadQueries lets DAO calls run on the UI thread.
                // fallbackToDestructiveMigration drops and rebuilds the tables when the version
                // changes and no migration is given.
                INSTANCE ?: Room.databaseBuilder(context, CategoryDatabase::class.java, "CATEGORY_DATABASE")
                    .allowMainThreadQueries().fallbackToDestructiveMigration()
                    .build().also { INSTANCE = it }
            }
    }
}
