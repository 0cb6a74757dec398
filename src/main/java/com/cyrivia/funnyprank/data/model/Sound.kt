/*
 * Room entity for one sound row, tied to a category by idCategory and flagged for favorite,
 * user-created and unlocked state; datetime is a Long that defaults to 0.
 */
package com.cyrivia.funnyprank.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cyrivia.funnyprank.utils.Constants

@Entity(tableName = Constants.TABLE_SOUND)
class Sound(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    @ColumnInfo(defaultValue = "") var idDetail: Int,
    @ColumnInfo(defaultValue = "100") var idCategory: Int = Constants.ID_CATEGORY_CUSTOM,
    @ColumnInfo(defaultValue = "") var icon: String,
    @ColumnInfo(defaultValue = "") var bg: String,
    @ColumnInfo(defaultValue = "") var name: String,
    @ColumnInfo(defaultValue = "") var audioName: String,
    @ColumnInfo(defaultValue = "false") var isFavorite: Boolean = false,
    @ColumnInfo(defaultValue = "false") var isCreatedSound: Boolean = false,
    @ColumnInfo(defaultValue = "0") var datetime: Long = 0,
    @ColumnInfo(defaultValue = "false") var isUnlock: Boolean = false
)
