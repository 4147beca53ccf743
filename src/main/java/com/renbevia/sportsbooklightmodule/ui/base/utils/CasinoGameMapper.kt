/*
 * Converts CMS game records to list items, turning a null id into an empty string, and converts
 * list items to stored favourites.
 */
package com.renbevia.sportsbooklightmodule.ui.base.utils

import com.renbevia.gameadapter.model.GameItem
import com.renbevia.proxy.model.cms.GameItemDto
import com.renbevia.sportsbooklightmodule.data.FavoriteCasinoGameEntity

object CasinoGameMapper {
    fun gameItemDtoToGameItemMapper(dto: GameItemDto): GameItem =
        GameItem(dto.id.orEmpty(), dto.name, dto.externalGameId)

    /**
     * game.id must be a decimal number: "42" gives 42, and anything else makes toLong throw.
     */
    fun gameItemDtoToGameEntityMapper(game: GameItem): FavoriteCasinoGameEntity =
        FavoriteCasinoGameEntity(game.id.toLong(), game.name, game.externalGameId)
}
