/*
 * Robolectric checks of the storage layer on the app's own context: SharePref round trips, the
 * Room sound and category DAOs, and ListNameConverter's comma join. Each DAO test empties its
 * table first so rows left earlier do not change the counts.
 */
package com.cyrivia.funnyprank.data

import com.cyrivia.funnyprank.data.database.CategoryDatabase
import com.cyrivia.funnyprank.data.database.SharePref
import com.cyrivia.funnyprank.data.database.SoundDatabase
import com.cyrivia.funnyprank.data.model.Category
import com.cyrivia.funnyprank.data.model.ListNameConverter
import com.cyrivia.funnyprank.data.model.Sound
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun sharePrefKeepsValuesAndIconsWithoutDuplicates() {
        val pref = SharePref(app)
        pref.setValueString("name", "x")
        pref.setValueInt("count", 3)
        pref.putListString("list", arrayListOf("a", "b"))
        // A new SharePref reads what another wrote, so values reach the preferences file, not just
        // the instance.
        assertEquals("x", SharePref(app).getValueString("name"))
        assertEquals(3, SharePref(app).getValueInt("count"))
        assertEquals(listOf("a", "b"), SharePref(app).getListString("list"))

        assertTrue(pref.isNotExistOrNullList("a"))
        pref.setListIcon("a")
        pref.setListIcon("b")
        // Adding "a" again still leaves [a, b]: setListIcon skips duplicates and keeps insertion
        // order.
        pref.setListIcon("a")
        assertEquals(listOf("a", "b"), SharePref(app).getListIcon())
        assertFalse(pref.isNotExistOrNullList("a"))
    }

    @Test
    fun soundDaoStoresFavourites() {
        val dao = SoundDatabase.getInstance(app).soundDao()
        dao.deleteAllTracker()
        dao.insert(Sound(idDetail = 2, idCategory = 5, icon = "i", bg = "b", name = "Horn", audioName = "horn", isFavorite = true))
        // Bell's isFavorite keeps its default, false, so only Horn is a favourite at first.
        dao.insert(Sound(idDetail = 3, idCategory = 5, icon = "i", bg = "b", name = "Bell", audioName = "bell"))
        assertEquals(listOf("Horn"), dao.getAllFavorites().map { it.name })
        val bell = dao.findSoundById(3, 5)!!
        bell.isFavorite = true
        dao.update(bell)
        assertEquals(2, dao.getAllFavorites().size)
        dao.delete(bell)
        assertNull(dao.findSoundById(3, 5))
        // getAll(5) lists category 5; after the delete only Horn, idDetail 2, remains.
        assertEquals(listOf(2), dao.getAll(5).map { it.idDetail })
    }

    @Test
    fun categoryDaoKeepsNameListThroughConverter() {
        val dao = CategoryDatabase.getInstance(app).categoryDao()
        dao.deleteAllTracker()
        dao.insertAll(listOf(Category(id = 4, name = "Animals", audioName = "animal", nameSound = arrayListOf("Dog", "Cat"))))
        assertEquals(listOf("Dog", "Cat"), dao.findCategoryById(4)!!.nameSound)
        // findAudioNameById is expected to return the category's name, Animals, not its audioName.
        assertEquals("Animals", dao.findAudioNameById(4))
        // isExist returns the id of a present row, 4 here.
        assertEquals(4, dao.isExist(4))
        assertNull(dao.findCategoryById(9))

        val converter = ListNameConverter()
        // Entries are joined with a bare comma, no space.
        assertEquals("Dog,Cat", converter.fromListName(arrayListOf("Dog", "Cat")))
        assertEquals(listOf("Dog", "Cat"), converter.toListName("Dog,Cat"))
    }
}
