/*
 * Renders a list of Sound items as cards with an icon, background colors, a name and an ad badge,
 * and passes taps to the given OnItemClickListener. Each sound's lock state is a boolean stored
 * through Utils under sound.name, and every bind copies it into sound.isUnlock and the badge.
 * Names come from Variable.mCategories at DetailActivity.categoryPosition, and colors come from
 * ItemColor.colorItem, both indexed by row position. A tap reports the position, sets
 * ItemNameSound.nameChoose, stores the sound as unlocked and rebinds the row.
 */
package com.cyrivia.funnyprank.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.cyrivia.funnyprank.R
import com.cyrivia.funnyprank.callback.OnItemClickListener
import com.cyrivia.funnyprank.data.database.ItemColor
import com.cyrivia.funnyprank.data.model.Sound
import com.cyrivia.funnyprank.databinding.LayoutItemSoundNewBinding
import com.cyrivia.funnyprank.screen.detail.DetailActivity
import com.cyrivia.funnyprank.utils.ItemNameSound
import com.cyrivia.funnyprank.utils.Utils
import com.cyrivia.funnyprank.utils.Variable

import java.util.ArrayList

class ItemSoundAdapter(
    private val mList: ArrayList<Sound>,
    private val onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<ItemSoundAdapter.MyViewHolder>() {

    inner class MyViewHolder(val binding: LayoutItemSoundNewBinding) : RecyclerView.ViewHolder(binding.root)

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): MyViewHolder {
        val binding = LayoutItemSoundNewBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val binding = holder.binding
        val context = holder.itemView.context

        val sound = mList[position]

        // The stored flag overrides whatever isUnlock the Sound carried, and the Sound objects in
        // mList are changed in place.
        if (Utils.getValueBoolean(sound.name,context)){
            binding.ivClickToWatchAds.visibility = View.GONE
            sound.isUnlock = true
        } else {
            sound.isUnlock = false
            binding.ivClickToWatchAds.visibility = View.VISIBLE

        }

        // Created sounds are centre-cropped and downscaled to 200×200, while others load at
        // natural size; both paths show ic_loading while loading and ic_music2 on failure.
        if (sound.isCreatedSound) {
            Log.d("111111445555", "onBindViewHolder: sound.icon " + sound + ".icon")
            Glide.with(context).load(sound.icon).placeholder(R.drawable.ic_loading).centerCrop()
                .override(200, 200)
                .error(R.drawable.ic_music2).into(binding.imgIcon)
        } else Glide.with(context).load(sound.icon).placeholder(R.drawable.ic_loading).error(R.drawable.ic_music2)
            .into(binding.imgIcon)

        // Colors follow the row position, not the sound. A missing colorItem entry or an
        // unparsable color string is caught, and the view keeps whatever colors it already had.
        try {
            binding.imgBg.setBackgroundColor(
                Color.parseColor(
                    ItemColor.colorItem[position].backgroundColor
                )
            )
            binding.tvName.setBackgroundColor(
                Color.parseColor(
                    ItemColor.colorItem[position].tittleColor
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // At this point isUnlock equals the value just read, so this writes the same flag back
        // under sound.name.
        if (sound.isUnlock){
            binding.ivClickToWatchAds.visibility = View.GONE
            Utils.setValueBoolean(sound.name,true,context)

        } else {
            binding.ivClickToWatchAds.visibility = View.VISIBLE
            Utils.setValueBoolean(sound.name,false,context)

        }

        try {
            // With categoryPosition 2 and position 4 the name is mCategories[2].nameSound[4]. An
            // out-of-range index throws before the bounds checks run and is caught, so tvName
            // keeps its previous text.
            if (Variable.mCategories[DetailActivity.categoryPosition].nameSound.size > 0 &&
                Variable.mCategories[DetailActivity.categoryPosition].nameSound[position] != null &&
                position >= 0 && position < Variable.mCategories[DetailActivity.categoryPosition].nameSound.size
            ) binding.tvName.text =
                Variable.mCategories[DetailActivity.categoryPosition].nameSound[position]
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // The listener gets the position before nameChoose is updated, so code in onItemClick that
        // reads ItemNameSound.nameChoose still sees the previous choice.
        binding.root.setOnClickListener {
            onItemClickListener.onItemClick(position)
            try {
                if (Variable.mCategories[DetailActivity.categoryPosition].nameSound.size > 0 &&
                    Variable.mCategories[DetailActivity.categoryPosition].nameSound[position] != null &&
                    position >= 0 && position < Variable.mCategories[DetailActivity.categoryPosition].nameSound.size
                ) ItemNameSound.nameChoose =
                    Variable.mCategories[DetailActivity.categoryPosition].nameSound[position]
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // A tap unlocks for good: the rebind that notifyItemChanged triggers reads the stored
            // true and hides the badge.
            sound.isUnlock = true
            Utils.setValueBoolean(sound.name,true,context)
            notifyItemChanged(position)
        }
    }

    override fun getItemCount() = mList.size
}
