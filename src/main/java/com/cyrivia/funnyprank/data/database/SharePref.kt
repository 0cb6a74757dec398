/*
 * Wrapper around the private SharedPreferences file named "Prank". It offers typed getters and
 * setters, two boolean flags that default to true, and two list encodings. The icon list is stored
 * as Gson JSON under a fixed key and never holds the same entry twice. The other list format joins
 * the strings with a separator. All writes go through one shared editor and are committed
 * asynchronously with apply.
 */
package com.cyrivia.funnyprank.data.database

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The editor is created once and committed in each setter with apply, so the lint warning about an
 * uncommitted edit does not apply.
 */
@SuppressLint("CommitPrefEdits")
class SharePref(var context: Context) {

    private var mSharedPreferences: SharedPreferences = context.getSharedPreferences(
        "Prank",
        Context.MODE_PRIVATE
    )
    /**
     * One editor is shared by every setter. Each put is followed by apply, so no pending change
     * carries over to the next call.
     */
    private val mEditor: SharedPreferences.Editor = mSharedPreferences.edit()

    fun setValueInt(key: String, value: Int) {
        mEditor.putInt(key, value)
        mEditor.apply()
    }

    fun setValueString(key: String, value: String) {
        mEditor.putString(key, value)
        mEditor.apply()
    }

    fun getValueString(key: String): String {
        // A missing key returns the empty-string default, so callers never receive null.
        return mSharedPreferences.getString(key, "").toString()
    }

    fun setUpdateHome(check: Boolean) {
        mEditor.putBoolean("IS_UPDATE_HOME", check)
        mEditor.apply()
    }

    /**
     * Defaults to true, so the first read on a fresh install reports that an update is needed.
     */
    fun isUpdateHome(): Boolean = mSharedPreferences.getBoolean("IS_UPDATE_HOME", true)

    fun setUpdateDetail(check: Boolean) {
        mEditor.putBoolean("IS_UPDATE_DETAIL", check)
        mEditor.apply()
    }

    fun isUpdateDetail(): Boolean = mSharedPreferences.getBoolean("IS_UPDATE_DETAIL", true)

    /**
     * A missing key returns 0. Use the overload below when 0 is a valid stored value.
     */
    fun getValueInt(key: String): Int = mSharedPreferences.getInt(key, 0)

    fun getValueInt(key: String, defValue: Int): Int = mSharedPreferences.getInt(key, defValue)

    /**
     * Returns true when the list is absent, empty, or lacks the icon. For stored ["a"], "b" gives
     * true and "a" gives false.
     */
    fun isNotExistOrNullList(icon: String): Boolean {
        val oldList = getListIcon()
        if (oldList != null) {
            if (oldList.size > 0) {
                return !oldList.contains(icon)
            }
        }
        return true
    }

    /**
     * Appends the icon only if it is not already stored. For stored ["a"], adding "b" saves
     * ["a","b"], while adding "a" saves ["a"] again unchanged.
     */
    fun setListIcon(icon: String) {
        val arrayList: ArrayList<String?> = ArrayList()
        val oldList = getListIcon()
        if (oldList != null) {
            if (oldList.size > 0) {
                arrayList.addAll(oldList)
                if (!oldList.contains(icon)) {
                    arrayList.add(icon)
                }
            } else {
                arrayList.add(icon)
            }
        } else {
            arrayList.add(icon)
        }
        val listString = Gson().toJson(arrayList)
        mEditor.putString("LIST_ICON", listString)
        mEditor.apply()
    }

    fun getListIcon(): ArrayList<String>? {
        val gson = Gson()
        // Returns null when nothing has been saved yet, and callers treat that like an empty list.
        val jsonString = mSharedPreferences.getString("LIST_ICON", null) ?: return null
        val type = object : TypeToken<ArrayList<String>>() {

        }.type
        // The TypeToken keeps the generic element type, so Gson builds an ArrayList<String>
        // instead of a raw list.
        return gson.fromJson(jsonString, type)

    }

    fun setValueBoolean(key: String, value: Boolean) {
        mEditor.putBoolean(key, value)
        mEditor.apply()
    }

    fun getValueBoolean(key: String): Boolean {
        return mSharedPreferences.getBoolean(key, false)
    }

    fun setValueLong(key: String, value: Long) {
        mEditor.putLong(key, value)
        mEditor.apply()
    }

    fun getValueLong(key: String): Long {
        return mSharedPreferences.getLong(key, 0)
    }

    fun putListString(key: String?, stringList: ArrayList<String>) {
        val myStringList = stringList.toTypedArray()
        // The elements are joined into one string, so an element that itself contains the
        // separator would come back as several elements.
        mEditor.putString(key, TextUtils.join("‚‗‚", myStringList)).apply()
    }

    fun getListString(key: String?): ArrayList<String> {
        // A missing key reads as an empty string, and TextUtils.split returns an empty array for
        // it, so the result is an empty list.
        return ArrayList(listOf(*TextUtils.split(mSharedPreferences.getString(key, ""), "‚‗‚")))
    }
}
