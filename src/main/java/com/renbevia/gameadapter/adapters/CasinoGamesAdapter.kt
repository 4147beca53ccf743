/*
 * Binds casino games to rows that show the game's name and a favourite star. Both the game list
 * and the favourite ids are replaced wholesale, and each replacement redraws every row. Actions
 * leave through the two listeners: play and info carry the external game id, while favourite
 * changes carry the game or its id.
 */
package com.renbevia.gameadapter.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renbevia.gameadapter.listeners.OnCasinoFavoriteActionListener
import com.renbevia.gameadapter.listeners.OnCasinoGameClickActionListener
import com.renbevia.gameadapter.model.CasinoGameClickActionEnum
import com.renbevia.gameadapter.model.GameItem
import com.renbevia.sportsbooklightmodule.R

// A tap plays, a long press asks for the game's info; the star adds or removes a favourite.
class CasinoGamesAdapter(
    private val viewType: GameItemViewType,
    private val clickListener: OnCasinoGameClickActionListener,
    private val favoriteListener: OnCasinoFavoriteActionListener
) : RecyclerView.Adapter<CasinoGamesAdapter.ViewHolder>() {

    /**
     * Only one row kind exists. Its ordinal serves as the view type, and onCreateViewHolder
     * ignores it because a single layout serves all rows.
     */
    enum class GameItemViewType {
        STABLE
    }

    private var games: List<GameItem> = emptyList()
    private var favorites: List<String> = emptyList()

    /**
     * A null list is treated as an empty one.
     */
    fun updateData(games: List<GameItem>?) {
        this.games = games.orEmpty()
        notifyDataSetChanged()
    }

    /**
     * Holds game ids; a row is marked as favourite when its id is among them.
     */
    fun updateFavorites(favorites: List<String>) {
        this.favorites = favorites
        notifyDataSetChanged()
    }

    override fun getItemCount() = games.size

    override fun getItemViewType(position: Int) = viewType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_casino_game, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val game = games[position]
        // The value is captured at bind time. The star's click decides between insert and delete
        // from this value, and the row only changes once updateFavorites rebinds it.
        val isFavorite = game.id in favorites
        holder.name.text = game.name
        holder.itemView.setOnClickListener {
            clickListener.onGameActionClicked(CasinoGameClickActionEnum.PLAY, game.externalGameId)
        }
        holder.itemView.setOnLongClickListener {
            clickListener.onGameActionClicked(CasinoGameClickActionEnum.INFO, game.externalGameId)
            // Returning true consumes the long press, so no tap fires after it.
            true
        }
        // The selected state marks the star as a favourite.
        holder.favorite.isSelected = isFavorite
        holder.favorite.setOnClickListener {
            if (isFavorite) favoriteListener.deleteGame(game.id) else favoriteListener.insertGame(game)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.casinoGameNameTextView)
        val favorite: View = view.findViewById(R.id.casinoGameFavoriteImageView)
    }
}
