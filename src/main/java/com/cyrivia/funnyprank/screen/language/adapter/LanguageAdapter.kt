/*
 * Binds a list of Country entries to radio-button rows in a RecyclerView and tracks a single
 * checked position. Tapping a row forwards its position to the listener. Tapping the radio button
 * also moves the check, and the mPosCheck setter redraws both the old and new rows.
 */
package com.cyrivia.funnyprank.screen.language.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyrivia.funnyprank.databinding.LayoutItemLanguageBinding
import com.cyrivia.funnyprank.screen.language.model.Country

class LanguageAdapter(
    private val countries: ArrayList<Country>,
    private val onItemLanguageListener: OnItemLanguageListener
) : RecyclerView.Adapter<LanguageAdapter.MyViewHolder>() {
    /**
     * Index of the checked row, -1 for none. Setting it rebinds only the previous and new rows,
     * e.g. going from 2 to 5 refreshes rows 2 and 5.
     */
    var mPosCheck = -1
        set(posCheck) {
            val posOld = field
            field = posCheck
            notifyItemChanged(posOld)
            notifyItemChanged(posCheck)
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding: LayoutItemLanguageBinding =
            LayoutItemLanguageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.binding.apply {
            val country: Country = countries[position]
            imgIconFlag.setImageResource(country.icon)
            txtNameCountry.text = country.name
            // Each bind sets the radio state from mPosCheck, so a recycled holder never keeps a
            // stale check.
            rbCheck.isChecked = mPosCheck == position
            // A row tap only notifies the listener and leaves mPosCheck unchanged.
            root.setOnClickListener {
                // The listener receives the position captured when this holder was bound.
                onItemLanguageListener.onItemLanguageClick(position = position)
            }
            rbCheck.setOnClickListener {
                mPosCheck = position
                onItemLanguageListener.onItemLanguageClick(position = position)
            }
        }
    }

    override fun getItemCount(): Int = countries.size
    inner class MyViewHolder(val binding: LayoutItemLanguageBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Callback receiving the adapter position of a tapped row or radio button.
     */
    interface OnItemLanguageListener {
        fun onItemLanguageClick(position: Int)
    }
}
