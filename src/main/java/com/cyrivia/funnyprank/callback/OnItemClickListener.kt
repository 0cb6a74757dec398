/*
 * Click callback with empty default bodies, so implementers override only the overload they need.
 */
package com.cyrivia.funnyprank.callback

import com.cyrivia.funnyprank.data.model.Category

interface OnItemClickListener {
    fun onItemClick(position: Int){

    }

    fun onItemClick(item: Category){

    }
}
