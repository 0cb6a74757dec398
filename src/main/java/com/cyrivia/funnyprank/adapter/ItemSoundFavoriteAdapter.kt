/*
 * Renders Sound cards but looks up each item's name and icon by its own idCategory and idDetail,
 * so items from different categories can share one list. Lock state is a boolean stored through
 * Utils under sound.name: each bind copies it into isUnlock and the badge, and a tap stores true
 * and rebinds the row. Background colors still come from ItemColor.colorItem by row position. A
 * tap also reports the position to the listener and, when a non-empty name is found, sets
 * ItemNameSound.nameChoose.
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
import com.cyrivia.funnyprank.utils.Constants
import com.cyrivia.funnyprank.utils.ItemNameSound
import com.cyrivia.funnyprank.utils.Utils
import com.cyrivia.funnyprank.utils.Variable

import java.util.ArrayList

class ItemSoundFavoriteAdapter(
    private val mList: ArrayList<Sound>,
    private val onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<ItemSoundFavoriteAdapter.MyViewHolder>() {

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
        // The stored flag overrides any isUnlock already on the Sound, changing the objects in
        // mList in place.
        if (Utils.getValueBoolean(sound.name,context)){
            binding.ivClickToWatchAds.visibility = View.GONE
            sound.isUnlock = true
        } else {
            sound.isUnlock = false
            binding.ivClickToWatchAds.visibility = View.VISIBLE

        }

        // Category ids are 1-based
        val nameIcon = Variable.mIconNames.getOrNull(sound.idCategory - 1)


        // With idCategory 3, the icon name is mIconNames[2]. A created sound (idCategory 100) has
        // no category icon: it shows its own.
        var linkImage = "${Constants.linkDomain}/app/funnyprank/Icon/${nameIcon}.png"

        // Created sounds load their own icon, centre-cropped and downscaled to 200×200, while others
        // load the category icon at its natural size. Both fall back to ic_music2 on failure.
        if (sound.isCreatedSound) {
            Glide.with(context).load(sound.icon).placeholder(R.drawable.ic_loading)
                .centerCrop().override(200, 200)
                .error(R.drawable.ic_music2).into(binding.imgIcon)
        } else Glide.with(context).load(linkImage).placeholder(R.drawable.ic_loading)
            .error(R.drawable.ic_music2).into(binding.imgIcon)

        Log.d("ItemSoundFavorite", "onBindViewHolder: nameIcon:$nameIcon     idCategory" + sound.idCategory + "  idDetail: " + sound.idDetail)
        // Colors follow the slot, not the sound, so a sound takes the color of whatever position
        // it lands in. Index or parse errors are caught, and the view keeps its existing colors.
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

        // Writes back, under the same name, the value read at the top of the bind.
        if (sound.isUnlock){
            binding.ivClickToWatchAds.visibility = View.GONE
            Utils.setValueBoolean(sound.name,true,context)

        } else {
            binding.ivClickToWatchAds.visibility = View.VISIBLE
            Utils.setValueBoolean(sound.name,false,context)
        }



        // With idCategory 2 and idDetail 5 the name is mCategories[1].nameSound[4]. Ids below 1 or
        // past the list sizes throw and are caught, leaving tvName unchanged, and the size check
        // runs only after the indexing.
        try {
            if (Variable.mCategories[sound.idCategory - 1].nameSound[sound.idDetail - 1] != null &&
                Variable.mCategories.size > 0
            ) binding.tvName.text =
                Variable.mCategories[sound.idCategory - 1].nameSound[sound.idDetail - 1]
        } catch (e: Exception) {
            e.printStackTrace()
        }


        binding.root.setOnClickListener {
            // Runs before nameChoose is updated, so onItemClick sees the previous choice.
            onItemClickListener.onItemClick(position)

            try {
                if (Variable.mCategories[sound.idCategory - 1].nameSound[sound.idDetail - 1] != null) {
                    // Unlike the null-only test used for display, this test leaves nameChoose as
                    // it was when the name is empty.
                    if (Variable.mCategories[sound.idCategory - 1].nameSound[sound.idDetail - 1].isNotEmpty()) {
                        ItemNameSound.nameChoose = Variable.mCategories[sound.idCategory - 1].nameSound[sound.idDetail - 1]
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The rebind from notifyItemChanged reads this stored true, so the badge stays hidden
            // afterwards.
            sound.isUnlock = true
            Utils.setValueBoolean(sound.name,true,context)
            notifyItemChanged(position)
        }

    }

    override fun getItemCount() = mList.size

    inner class MyViewHolder(val binding: LayoutItemSoundNewBinding) : RecyclerView.ViewHolder(binding.root)
}
