/*
 * Lists sounds with an icon, a background, a favorite mark, a formatted date and a name.
 * onBindViewHolder fills each row from mList and routes two taps by position: a tap on the row
 * goes to onItemClickListener, and a tap on the favorite icon goes to onItemDelete.onUpdate. The
 * caller owns the list and must notify the adapter after changing it.
 */
package com.cyrivia.funnyprank.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.cyrivia.funnyprank.R
import com.cyrivia.funnyprank.callback.OnItemClickListener
import com.cyrivia.funnyprank.data.model.Sound
import com.cyrivia.funnyprank.databinding.LayoutItemCustomSoundBinding

import java.text.SimpleDateFormat

class ItemCustomSoundAdapter(
    private val mList: ArrayList<Sound>,
    private val onItemClickListener: OnItemClickListener,
    private val onItemDelete: OnItemDeleteListener
) :
    RecyclerView.Adapter<ItemCustomSoundAdapter.MyViewHolder>() {
    /**
     * HH is the 24-hour field, so 13:05 and 01:05 print apart.
     */
    val dateformmat = SimpleDateFormat("dd/MM/yyyy HH:mm")

    /**
     * Single callback that receives the adapter position of the row whose favorite icon was
     * tapped.
     */
    interface OnItemDeleteListener {
        fun onUpdate(position: Int)
    }

    inner class MyViewHolder(val binding: LayoutItemCustomSoundBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = LayoutItemCustomSoundBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val binding = holder.binding
        val context = holder.itemView.context
        val sound = mList[position]
        Log.d("11111111111", "" + sound.icon + "    " + sound.bg)
        // centerCrop fills the icon view. ic_loading shows while the image loads and ic_music2
        // shows if the load fails.
        Glide.with(context)
            .load(sound.icon)
            .placeholder(R.drawable.ic_loading)
            .centerCrop()
            .error(R.drawable.ic_music2)
            .into(binding.imgIcon)
        Glide.with(context)
            .load(sound.bg)
            .into(binding.imgBg)
        // Both branches set an image, so a recycled row never keeps the previous row's favorite
        // state.
        if (sound.isFavorite) {
            binding.ivFavorite.setImageResource(R.drawable.ic_like)
        } else {
            binding.ivFavorite.setImageResource(R.drawable.ic_unlike)
        }

        // Uses the device's default locale and time zone, printing day/month/year followed by
        // hours:minutes.
        binding.tvDate.text = dateformmat.format(sound.datetime)
        binding.tvFileName.text = sound.name

        binding.itemSound.setOnClickListener {
            onItemClickListener.onItemClick(position)
        }

        binding.ivFavorite.setOnClickListener {
            onItemDelete.onUpdate(position)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }
}
