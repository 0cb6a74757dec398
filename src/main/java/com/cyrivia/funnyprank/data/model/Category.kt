/*
 * Room entity for a catalog row, stored in the table named by Constants.TABLE_CATALOG.
 */
package com.cyrivia.funnyprank.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.cyrivia.funnyprank.utils.Constants

/**
 * nameSound is saved through ListNameConverter as one comma-joined string, so it comes back as a
 * separate list on each read.
 */
@Entity(tableName = Constants.TABLE_CATALOG)
class Category(
    @PrimaryKey(autoGenerate = true) var id: Int? = 0,
    var banner: String? = "",
    var name: String? = "",
    var numberOfAudio: Int? = 0,
    var audioName: String? = "",
    var backgroundColor: String? = "",
    var tittleColor: String? = "",
    var isAdsOtherApp: Boolean = false,

    @TypeConverters(ListNameConverter::class)
    var nameSound: ArrayList<String>
)
