/*
 * Room data-access interface for the category_table. It offers queries that read all categories or
 * one by id, a bulk delete, and insert, delete and update operations that resolve key clashes by
 * replacing the existing row.
 */
package com.cyrivia.funnyprank.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.cyrivia.funnyprank.data.model.Category

@Dao
interface CategoryDao {

    /**
     * Ordering by ascending id keeps the list order stable between calls.
     */
    @Query("SELECT * FROM category_table order by id asc")
    fun getAll(): List<Category>

    @Query("select name from category_table WHERE id = :id")
    fun findAudioNameById(id: Int): String

    /**
     * Returns null when no row has this id.
     */
    @Query("select * from category_table WHERE id = :id")
    fun findCategoryById(id: Int): Category?

    @Query("select id from category_table WHERE id = :id LIMIT 1")
    fun isExist(id: Int): Int

    /**
     * Removes every row in the table.
     */
    @Query("DELETE FROM category_table")
    fun deleteAllTracker()

    /**
     * A row whose primary key already exists replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(favourites: List<Category>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(tracker: Category)

    /**
     * Room matches the row to delete by the entity's primary key.
     */
    @Delete
    fun delete(tracker: Category)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(tracker: Category)
}
