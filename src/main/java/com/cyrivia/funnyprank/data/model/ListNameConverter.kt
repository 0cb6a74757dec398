/*
 * Room converters between a string list and one comma-joined column.
 */
package com.cyrivia.funnyprank.data.model

import androidx.room.TypeConverter

class ListNameConverter {
    @TypeConverter
    fun fromListName(nameSound: ArrayList<String>) : String{
        return nameSound.joinToString(",")
    }

    @TypeConverter
    fun toListName(nameSoundString: String) : ArrayList<String>{
       // A name that holds a comma reads back as two entries.
       return ArrayList(nameSoundString.split(","))
    }
}
