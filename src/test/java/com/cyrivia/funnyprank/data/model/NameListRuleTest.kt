/*
 * Checks that ListNameConverter's comma join round-trips every category's names in the shipped
 * JSON and keeps spaces and empty entries. A name containing a comma does not round-trip, and
 * neither does an empty list.
 */
package com.cyrivia.funnyprank.data.model

import com.cyrivia.funnyprank.R
import com.cyrivia.funnyprank.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A category's sound names are stored as one comma-joined text (ListNameConverter). */
@RunWith(RobolectricTestRunner::class)
class NameListRuleTest {
    private val converter = ListNameConverter()

    private fun roundTrip(names: List<String>) = converter.toListName(converter.fromListName(ArrayList(names)))

    @Test
    fun shippedNamesSurviveTheCommaJoinAndOnlyCommasOrAnEmptyListDoNot() {
        val categories = Utils.loadThemesFromJson(RuntimeEnvironment.getApplication(), R.raw.category_funny_prank)
        // The category name is the assertion message, so a failure names the category.
        categories.forEach { assertEquals(it.name, it.nameSound, roundTrip(it.nameSound)) }
        // Spaces and empty entries are kept as they are.
        assertEquals(listOf(" Boat Horn", "", "Bike Horn "), roundTrip(listOf(" Boat Horn", "", "Bike Horn ")))
        // The comma inside the name splits it into "Tom" and " the cat".
        assertEquals(listOf("Tom", " the cat"), roundTrip(listOf("Tom, the cat")))
        // An empty list joins to "" and splitting "" gives one empty entry.
        assertEquals(listOf(""), roundTrip(emptyList()))
    }
}
