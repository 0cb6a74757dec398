/*
 * Room data-access interface for the sound_table. Sounds are grouped by idCategory and identified
 * within a category by idDetail. The queries read sounds by category or by that pair, or filter on
 * the favourite and isMyVoice flags. The remaining methods clear the table or insert, delete and
 * update rows, with key clashes replacing the stored row.
 */
package com.cyrivia.funnyprank.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.cyrivia.funnyprank.data.model.Sound

@Dao
interface SoundDao {
    /**
     * Sorts by id first, with idDetail only breaking ties between equal ids.
     */
    @Query("SELECT * FROM sound_table WHERE idCategory = :idCategory order by id,idDetail asc")
    fun getAll(idCategory: Int): List<Sound>

    /**
     * Matches on both idDetail and idCategory, and returns null when no row matches.
     */
    @Query("SELECT * FROM sound_table WHERE idDetail = :idDetail AND idCategory = :idCategory order by id asc")
    fun findSoundById(idDetail: Int, idCategory: Int): Sound?

    @Query("select id from sound_table WHERE idDetail = :idDetail AND idCategory = :idCategory limit 1")
    fun isExistSound(idDetail: Int, idCategory: Int): Int

    /**
     * Room stores Booleans as integers, so 1 here matches a stored true.
     */
    @Query("SELECT * FROM sound_table WHERE isFavorite = 1")
    fun getAllFavorites(): List<Sound>

    /**
     * Uses the same integer encoding as the favourites query, here applied to isMyVoice.
     */
    @Query("SELECT * FROM sound_table WHERE isMyVoice = 1")
    fun getAllCreatedSound(): List<Sound>

    /**
     * Removes every sound in all categories.
     */
    @Query("DELETE FROM sound_table")
    fun deleteAllTracker()

    /**
     * Rows whose primary key already exists replace the stored rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(favourites: List<Sound>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(sound: Sound)

    /**
     * Room matches the row to delete by the entity's primary key.
     */
    @Delete
    fun delete(sound: Sound)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(sound: Sound)
}
