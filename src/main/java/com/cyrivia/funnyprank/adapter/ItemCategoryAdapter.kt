/*
 * Shows a list of categories in which any position listed in Variable.listOtherAppAds renders as a
 * promo tile for another app instead of a category tile. getItemViewType decides the tile type,
 * and onCreateViewHolder inflates the matching layout. onBindViewHolder then fills the tile: promo
 * tiles load the ad image and open a store listing on tap, while category tiles load an icon built
 * from Constants.linkDomain, apply colors and hand the Category to onItemClickListener. mList is
 * indexed by adapter position for both kinds, so it must hold an entry at every position, ad
 * positions included.
 */
package com.cyrivia.funnyprank.adapter

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.cyrivia.funnyprank.R
import com.cyrivia.funnyprank.callback.OnItemClickListener
import com.cyrivia.funnyprank.data.database.CategoryDatabase
import com.cyrivia.funnyprank.data.model.Category
import com.cyrivia.funnyprank.databinding.LayoutItemAdsOtherAppBinding
import com.cyrivia.funnyprank.databinding.LayoutItemCategoryBinding
import com.cyrivia.funnyprank.utils.Constants
import com.cyrivia.funnyprank.utils.Variable

class ItemCategoryAdapter(
    private val mList: ArrayList<Category>,
    private val onItemClickListener: OnItemClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val mRemoteLink = "https://cdn.example//app/funnyprank"
    private var viewTypeNormal = 0
    private val viewTypeAds = 1

    inner class MyViewHolder(val binding: LayoutItemCategoryBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Scans every ad entry, so a position gets the ad type if any entry carries it, and duplicate
     * positions still give one ad tile. Example: with ads at 3 and 8, position 3 returns 1 and
     * position 4 returns 0.
     */
    override fun getItemViewType(position: Int): Int {
        for (item in Variable.listOtherAppAds) {
            if (position == item.position) {
                return viewTypeAds
            }
        }
        return viewTypeNormal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == viewTypeAds) {
            val binding = LayoutItemAdsOtherAppBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            return AdViewHolder(binding)
        } else {
            val binding = LayoutItemCategoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            return MyViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context
        // Read before the holder type is checked, so an ad position still needs a Category in
        // mList or this indexing throws.
        val category = mList[position]

        val categoryDatabase = CategoryDatabase.getInstance(context).categoryDao()
        // The !! throws when id is null, before either holder is filled; the lookup result only
        // feeds the log below.
        val exist = categoryDatabase.isExist(category.id!!)

        // The first call below finds a match because getItemViewType chose the ad type from the
        // same list; if that list changes between create and bind, first throws.
        if (holder is AdViewHolder) {
            val binding = holder.binding
            // The image is the one of the ad placed at this position.
            Glide.with(context)
                .load(Variable.listOtherAppAds.first { it.position == position }.linkAnh)
                .placeholder(R.drawable.ads_other_app)
                .error(R.drawable.ads_other_app)
                .into(binding.ivAdsOtherApp)
            // Ad tiles ignore the Category and open the store listing instead of calling
            // onItemClickListener.
            binding.root.setOnClickListener {
                goToApp(context)
            }
        }

        if (holder is MyViewHolder) {
            val binding = holder.binding
            Log.d("77777", "" + category.banner + "      " + exist)
            Log.d("anhne", "onBindViewHolder: " + Constants.linkDomain)
            Log.d(
                "anhne",
                " : " + Constants.linkDomain + "/app/funnyprank" + "/Icon/" + category.audioName + ".png"
            )

            // The icon path is built from audioName: for example, "cat" loads
            // <linkDomain>/app/funnyprank/Icon/cat.png. ic_loading shows while the image loads and
            // ic_music2 shows on failure.
            Glide.with(context)
                .load("${Constants.linkDomain}/app/funnyprank/Icon/${category.audioName}.png")
                .placeholder(R.drawable.ic_loading)
                .error(R.drawable.ic_music2)
                .into(binding.imgIcon)

            try {
                // An unparsable background color throws and also skips the title color, since
                // both share one try. Null and empty strings are skipped without parsing.
                if ((category.backgroundColor?.length ?: 0) >= 1) {
                    binding.imgBg.setBackgroundColor(Color.parseColor(category.backgroundColor))
                }
                if ((category.tittleColor?.length ?: 0) >= 1) {
                    binding.tvName.setBackgroundColor(Color.parseColor(category.tittleColor))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Set outside the try, so the name still shows when a color fails to parse.
            binding.tvName.text = category.name

            binding.root.setOnClickListener {
                // Passes the Category object itself, while the other adapters pass the position.
                onItemClickListener.onItemClick(category)
            }
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Tries the store app's market URI first. If no activity handles it, startActivity throws
     * ActivityNotFoundException and the same listing opens as a web URL instead. An exception from
     * that second call reaches the click handler.
     */
    private fun goToApp(context: Context) {
        val uri: Uri = Uri.parse("market://details?id=com.example.gunsimulator")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // NO_HISTORY keeps the store screen off the back stack once the user leaves it.
        // NEW_DOCUMENT together with MULTIPLE_TASK opens it in a task of its own rather than in
        // this app's task.
        goToMarket.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        )
        try {
            context.startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=com.example.gunsimulator")
                )
            )
        }
    }

    /**
     * Declares bind for a Category, but onBindViewHolder fills holders directly and does not call
     * it.
     */
    abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(data: Category)
    }

    class CategoryViewHolder(itemView: View) : BaseViewHolder(itemView) {
        override fun bind(data: Category) {
        }
    }

    /**
     * Holder for ad tiles; onBindViewHolder recognises it by type and uses its binding directly.
     */
    class AdViewHolder(val binding: LayoutItemAdsOtherAppBinding) :
        BaseViewHolder(binding.root) {
        override fun bind(data: Category) {
        }
    }
}
