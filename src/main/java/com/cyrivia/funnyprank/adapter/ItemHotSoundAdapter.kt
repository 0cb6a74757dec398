/*
 * Shows ranked category cards, each with a 1-based number, a banner image, a tinted card and a
 * name. Taps are reported to onItemClickListener by position.
 */
package com.cyrivia.funnyprank.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.cyrivia.funnyprank.callback.OnItemClickListener
import com.cyrivia.funnyprank.data.model.Category
import com.cyrivia.funnyprank.databinding.LayoutItemHotSoundBinding

class ItemHotSoundAdapter(
    private val mList: ArrayList<Category>,
    private val onItemClickListener: OnItemClickListener
) :
    RecyclerView.Adapter<ItemHotSoundAdapter.MyViewHolder>() {
    /**
     * Card tints, picked by position in onBindViewHolder.
     */
    private var mColors =
        arrayOf<String>("#FFEDC5", "#E0F3FF", "#FFE3EC", "#FAE9FF", "#98FFE6", "#FFF2D6")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = LayoutItemHotSoundBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val binding = holder.binding
        val context = holder.itemView.context
        val category = mList[position]
        // The rank is 1-based: position 0 shows "1".
        binding.tvNumber.setText((position + 1).toString())

        Glide.with(context).load(category.banner)
            .into(binding.imgBg)

        // The index is position % 5, so the tints repeat every five rows. For example, position 7
        // gives index 2, which is #FFE3EC.
        binding.cvItemSound.setCardBackgroundColor(Color.parseColor(mColors[position % 5]))
        binding.tvFileName.setText(category.name)
        binding.root.setOnClickListener {
            onItemClickListener.onItemClick(position)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    inner class MyViewHolder(val binding: LayoutItemHotSoundBinding) :
        RecyclerView.ViewHolder(binding.root)
}
