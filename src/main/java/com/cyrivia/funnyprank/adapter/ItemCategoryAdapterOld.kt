/*
 * Shows a single-type list of categories, each row with an icon fetched under mRemoteLink and the
 * category name. onBindViewHolder builds the icon path from audioName and reports taps to
 * onItemClickListener by adapter position rather than by Category.
 */
package com.cyrivia.funnyprank.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.cyrivia.funnyprank.R
import com.cyrivia.funnyprank.callback.OnItemClickListener
import com.cyrivia.funnyprank.data.database.CategoryDatabase
import com.cyrivia.funnyprank.data.model.Category
import com.cyrivia.funnyprank.databinding.LayoutItemCategory2Binding

class ItemCategoryAdapterOld(
    private val mList: ArrayList<Category>,
    private val onItemClickListener: OnItemClickListener
) :
    RecyclerView.Adapter<ItemCategoryAdapterOld.MyViewHolder>() {

    val mRemoteLink = "https://cdn.example//app/funnyprank"

    inner class MyViewHolder(val binding: LayoutItemCategory2Binding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = LayoutItemCategory2Binding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val binding = holder.binding
        val context = holder.itemView.context
        val category = mList[position]

        val categoryDatabase = CategoryDatabase.getInstance(context).categoryDao()
        // The !! throws for a null id, and the lookup result only feeds the logs below.
        val exist = categoryDatabase.isExist(category.id!!)

        Log.d("777776666", "" + exist + "    " + category.id)

        Log.d("77777", "" + category.banner + "      " + exist)
        Log.d("zzzzzzzzzz", "" + category.name + "      " + category.audioName)
        Log.d("anhne", " : " + mRemoteLink + "/Icon/ic_category_" + (position + 1) + ".png")
        // Example: audioName "cat" loads mRemoteLink + /Icon/cat.png. ic_loading shows meanwhile
        // and ic_music2 shows if the load fails.
        Glide.with(context)
            .load("${mRemoteLink}/Icon/${category.audioName}.png")
            .placeholder(R.drawable.ic_loading)
            .error(R.drawable.ic_music2)
            .into(binding.imgIcon)
        binding.tvName.text = category.name

        binding.root.setOnClickListener {
            // position is captured when the row is bound, so the callback gets the index the row
            // had at its last bind.
            onItemClickListener.onItemClick(position)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }
}
