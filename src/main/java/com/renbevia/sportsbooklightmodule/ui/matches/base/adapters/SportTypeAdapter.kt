/*
 * Shows sport types as a selectable row of names and reports each newly chosen sport. The
 * selection is kept in selectedSportItem and compared by id at bind time; callers may set it
 * directly, but then they must redraw the adapter for the rows to follow.
 */
package com.renbevia.sportsbooklightmodule.ui.matches.base.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renbevia.proxy.model.swarm.SportType
import com.renbevia.sportsbooklightmodule.R

class SportTypeAdapter(private val onSportSelected: (SportType) -> Unit) :
    RecyclerView.Adapter<SportTypeAdapter.ViewHolder>() {

    var selectedSportItem: SportType? = null
    private var sportTypes: List<SportType> = emptyList()

    fun updateData(sportTypes: Map<Long, SportType>?) {
        // Rows follow the map's iteration order.
        this.sportTypes = sportTypes?.values?.toList().orEmpty()
        notifyDataSetChanged()
    }

    override fun getItemCount() = sportTypes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_sport_type, parent, false) as TextView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val sport = sportTypes[position]
        holder.name.text = sport.name
        holder.name.isSelected = sport.id == selectedSportItem?.id
        holder.name.setOnClickListener {
            // Tapping the sport already selected does nothing; otherwise the selection is saved
            // and the rows redrawn before the callback runs.
            if (sport.id != selectedSportItem?.id) {
                selectedSportItem = sport
                notifyDataSetChanged()
                onSportSelected(sport)
            }
        }
    }

    class ViewHolder(val name: TextView) : RecyclerView.ViewHolder(name)
}
