package com.cyrivia.funnyprank.utils

import com.cyrivia.funnyprank.data.model.Category
import com.cyrivia.funnyprank.data.model.OtherAppAds

/**
 * Holds process-wide mutable lists of ad entries, categories with and without ads, and icon names,
 * which any code can read or replace.
 */
object Variable {
    var listOtherAppAds: ArrayList<OtherAppAds> = ArrayList()
    var mCategoriesHasAds: ArrayList<Category> = ArrayList()
    var mCategories: ArrayList<Category> = ArrayList()
    var mIconNames: ArrayList<String> = ArrayList()
}
