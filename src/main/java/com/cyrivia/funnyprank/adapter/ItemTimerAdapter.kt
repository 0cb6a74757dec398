/*
 * Lists timer label strings, painting the row at mPosSelected red with white text and every other
 * row white with black text. Taps only forward the row position to the listener. The adapter never
 * changes mPosSelected, so the highlight moves only when its owner sets the field and refreshes
 * the rows.
 */
package com.cyrivia.funnyprank.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.cyrivia.funnyprank.R
import com.cyrivia.funnyprank.callback.OnItemClickListener
import com.cyrivia.funnyprank.databinding.LayoutItemTimerBinding

import java.util.ArrayList

class ItemTimerAdapter(
    private val mList: ArrayList<String>,
    private val onItemClickListener: OnItemClickListener
) :
    RecyclerView.Adapter<ItemTimerAdapter.MyViewHolder>() {

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = LayoutItemTimerBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MyViewHolder(binding)
    }

    /**
     * Starts at 0, so the first row is highlighted until the value changes; a value outside the
     * list's range highlights no row.
     */
    var mPosSelected = 0
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val binding = holder.binding
        val context = holder.itemView.context
        val item = mList[position]
        binding.tvTimer.text = item

        // Both branches set the text and background colors because a recycled holder keeps the
        // colors of the row it showed before.
        if (mPosSelected == position) {

            binding.tvTimer.setTextColor(ContextCompat.getColor(context, R.color.white))
            binding.layoutTimer.setBackgroundColor(
                ContextCompat.getColor(context, R.color.red)
            )
        } else {
            binding.tvTimer.setTextColor(ContextCompat.getColor(context, R.color.black))
            binding.layoutTimer.setBackgroundColor(
                ContextCompat.getColor(context, R.color.white)
            )
        }

        binding.root.setOnClickListener {
            onItemClickListener.onItemClick(position)
        }

    }

    override fun getItemCount() = mList.size

    inner class MyViewHolder(val binding: LayoutItemTimerBinding) : RecyclerView.ViewHolder(binding.root)
}
