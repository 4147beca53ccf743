/*
 * Lists gamble actions as text rows and passes the tapped action to the callback given at
 * construction; updateData replaces the whole list and redraws every row.
 */
package com.renbevia.sportsbooklightmodule.ui.home.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renbevia.sportsbooklightmodule.R
import com.renbevia.sportsbooklightmodule.proxy.models.GambleActionsEnum
import com.renbevia.ui.base.utils.extensions.getStringByKey

class GambleActionsAdapter(private val onActionClick: (GambleActionsEnum) -> Unit) :
    RecyclerView.Adapter<GambleActionsAdapter.ViewHolder>() {

    private var actions: List<GambleActionsEnum> = emptyList()

    fun updateData(actions: List<GambleActionsEnum>) {
        this.actions = actions
        notifyDataSetChanged()
    }

    override fun getItemCount() = actions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_gamble_action, parent, false) as TextView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val action = actions[position]
        // Each bind sets a new listener, so a recycled row reports the action it shows now, not
        // the one it showed before.
        holder.title.text = holder.title.context.getStringByKey(action.titleRes)
        holder.title.setOnClickListener { onActionClick(action) }
    }

    class ViewHolder(val title: TextView) : RecyclerView.ViewHolder(title)
}
