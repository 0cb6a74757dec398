/*
 * Room entity for ad rows keyed by position, so each position holds at most one row, pairing
 * linkAnh with a package name.
 */
package com.cyrivia.funnyprank.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cyrivia.funnyprank.utils.Constants

@Entity(tableName = Constants.TABLE_ADS_OTHER_APP)
data class OtherAppAds(
    @PrimaryKey var position: Int,
    @ColumnInfo(defaultValue = "") var linkAnh: String,
    @ColumnInfo(defaultValue = "") var packageName: String,
)
