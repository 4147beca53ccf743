/*
 * Shows game cards with teams, start time, a favorite mark and a notification bell, built from a
 * game list and a favorite id list that are set separately, each update redrawing every card. The
 * bell state comes from HomeViewModel's shared set at bind time, so the adapter must be redrawn
 * after that set changes for the bells to follow. A bell tap only reports the request through the
 * callback and changes nothing here.
 */
package com.renbevia.sportsbooklightmodule.ui.home.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renbevia.proxy.model.swarm.Game
import com.renbevia.sportsbooklightmodule.R
import com.renbevia.sportsbooklightmodule.ui.base.viewmodels.HomeViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// The bell shows whether the game's notifications are on; a tap asks for the opposite.
class GameCardAdapter(
    private val viewType: GameItemViewType,
    private val onNotificationClick: (Long?, Long?, Boolean) -> Unit
) : RecyclerView.Adapter<GameCardAdapter.ViewHolder>() {

    enum class GameItemViewType {
        STABLE
    }

    private var games: List<Game> = emptyList()
    private var favoriteIds: List<Long> = emptyList()

    fun update(games: List<Game>?) {
        this.games = games.orEmpty()
        notifyDataSetChanged()
    }

    fun updateFavorites(favoriteIds: List<Long>?) {
        this.favoriteIds = favoriteIds.orEmpty()
        notifyDataSetChanged()
    }

    override fun getItemCount() = games.size

    /**
     * Every row shares the one type given at construction.
     */
    override fun getItemViewType(position: Int) = viewType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_game_card, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val game = games[position]
        val isSubscribed = game.id in HomeViewModel.notificationGameIds
        holder.teams.text = "${game.team1.orEmpty()} - ${game.team2.orEmpty()}"
        // startTs is in seconds and is multiplied by 1000 for Date; it is formatted in the
        // device's default time zone with ROOT locale digits, and a null start leaves no text.
        holder.start.text = game.startTs?.let { SimpleDateFormat("dd.MM HH:mm", Locale.ROOT).format(Date(it * 1000)) }
        holder.favorite.isSelected = game.id in favoriteIds
        holder.bell.isSelected = isSubscribed
        // isSubscribed is captured at bind, so a second tap before a rebind asks for the same
        // change again.
        holder.bell.setOnClickListener { onNotificationClick(game.id, game.startTs, !isSubscribed) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val teams: TextView = view.findViewById(R.id.gameCardTeamsTextView)
        val start: TextView = view.findViewById(R.id.gameCardStartTextView)
        val favorite: View = view.findViewById(R.id.gameCardFavoriteImageView)
        val bell: View = view.findViewById(R.id.gameCardBellImageView)
    }
}
