/*
 * Shows a list of games, each with teams, a favorite mark, the odds of its first market and a
 * count of extra markets. Games, favorites and market counts arrive through separate update
 * methods, and each one redraws all rows. updateData compares each odd's price with the last one
 * seen and records any change, and an odd once changed stays marked while the adapter lives, its
 * record replaced by each later change. updateGameMarketsCount reports counts that differ from the
 * previous map to onMarketsCountChanged.
 */
package com.renbevia.sportsbooklightmodule.ui.matches.base.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renbevia.proxy.model.swarm.Event
import com.renbevia.proxy.model.swarm.Game
import com.renbevia.proxy.model.swarm.OddChange
import com.renbevia.proxy.model.swarm.UnfoldMarket
import com.renbevia.sportsbooklightmodule.R

// A tap on an odd whose price moved reports the change; the markets count unfolds the market.
class GamesAdapter(
    private val sportAlias: String?,
    private val onEventClick: (Event) -> Unit,
    private val onGameClick: (Game) -> Unit,
    private val onOddChangeClick: (OddChange, Event) -> Unit,
    private val onMarketsCountChanged: (Long, Int) -> Unit,
    private val onUnfoldMarket: (UnfoldMarket) -> Unit
) : RecyclerView.Adapter<GamesAdapter.ViewHolder>() {

    private var games: List<Game> = emptyList()
    private var favoriteIds: List<Long> = emptyList()
    private var marketsCount: Map<Long, Int?> = emptyMap()
    /**
     * Last price seen per event id across all updates, kept even after the event leaves the list.
     */
    private val prices = mutableMapOf<Long, Double?>()
    /**
     * Latest price change per event id; entries are replaced by later changes and never removed.
     */
    private val oddChanges = mutableMapOf<Long, OddChange>()

    fun updateData(games: List<Game?>?) {
        // Null entries are dropped, so positions follow the non-null games only.
        this.games = games.orEmpty().filterNotNull()
        this.games.forEach { game ->
            game.markets?.firstOrNull()?.events?.forEach { event ->
                if (event.id in prices && prices[event.id] != event.price) {
                    oddChanges[event.id] = OddChange(game.id, event.id, prices[event.id], event.price)
                }
                prices[event.id] = event.price
            }
        }
        notifyDataSetChanged()
    }

    fun updateFavorites(favoriteIds: List<Long>?) {
        this.favoriteIds = favoriteIds.orEmpty()
        notifyDataSetChanged()
    }

    fun updateGameMarketsCount(marketsCount: Map<Long, Int?>?) {
        val previous = this.marketsCount
        this.marketsCount = marketsCount.orEmpty()
        // Only games present before whose count is now a different non-null value are reported;
        // for example, previous {1: 3} and new {1: 5, 2: 4} report (1, 5) only.
        this.marketsCount.forEach { (gameId, count) ->
            if (count != null && gameId in previous && previous[gameId] != count) onMarketsCountChanged(gameId, count)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount() = games.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_game, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val game = games[position]
        val market = game.markets?.firstOrNull()
        holder.teams.text = "${game.team1.orEmpty()} - ${game.team2.orEmpty()}"
        holder.teams.setOnClickListener { onGameClick(game) }
        holder.favorite.isSelected = game.id in favoriteIds
        holder.odds.removeAllViews()
        // selectionsCount caps how many odds show, and a null count shows them all.
        market?.events.orEmpty().take(game.selectionsCount ?: Int.MAX_VALUE).forEach { event ->
            val oddChange = oddChanges[event.id]
            val odd = LayoutInflater.from(holder.odds.context).inflate(R.layout.item_odd, holder.odds, false) as TextView
            // A null price shows as "-".
            odd.text = "${event.name.orEmpty()} ${event.price ?: "-"}"
            odd.isActivated = oddChange != null
            odd.setOnClickListener {
                // A changed odd reports the change instead of the plain event click.
                if (oddChange != null) onOddChangeClick(oddChange, event) else onEventClick(event)
            }
            holder.odds.addView(odd)
        }
        // A missing count leaves no text; 12 shows "+12".
        holder.marketsCount.text = marketsCount[game.id]?.let { "+$it" }
        holder.marketsCount.setOnClickListener {
            // A missing sport id is sent as 0.
            onUnfoldMarket(UnfoldMarket(market?.kind, game.sportId ?: 0L, game.id))
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val teams: TextView = view.findViewById(R.id.gameTeamsTextView)
        val favorite: View = view.findViewById(R.id.gameFavoriteImageView)
        val odds: LinearLayout = view.findViewById(R.id.gameOddsLayout)
        val marketsCount: TextView = view.findViewById(R.id.gameMarketsCountTextView)
    }
}
