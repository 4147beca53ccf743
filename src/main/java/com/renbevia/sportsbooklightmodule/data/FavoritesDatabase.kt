/*
 * An SQLite store of favourite casino games and matches, read and written through one open helper.
 * The schema is created on first open at version 1, and rows map to the two entity classes by
 * column position.
 */
package com.renbevia.sportsbooklightmodule.data

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

data class FavoriteCasinoGameEntity(val id: Long, val name: String?, val externalGameId: String?)

data class FavoriteMatchEntity(val id: Long)

class FavoritesDatabase(context: Context) : SQLiteOpenHelper(context, "favorites.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE casino_game (id INTEGER PRIMARY KEY, name TEXT, external_game_id TEXT)")
        db.execSQL("CREATE TABLE favorite_match (id INTEGER PRIMARY KEY)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    /**
     * SELECT * relies on the column order of the CREATE statement: id, name, then
     * external_game_id. The sequence stops at the first null, which marks the cursor's end, and
     * use closes the cursor.
     */
    fun casinoGames(): List<FavoriteCasinoGameEntity> =
        readableDatabase.rawQuery("SELECT * FROM casino_game", null).use { c ->
            generateSequence { if (c.moveToNext()) FavoriteCasinoGameEntity(c.getLong(0), c.getString(1), c.getString(2)) else null }.toList()
        }

    fun insertGame(game: FavoriteCasinoGameEntity) {
        val values = ContentValues().apply { put("id", game.id); put("name", game.name); put("external_game_id", game.externalGameId) }
        // CONFLICT_REPLACE overwrites a row with the same id instead of failing, so inserting the
        // same favourite twice leaves a single row.
        writableDatabase.insertWithOnConflict("casino_game", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun deleteGame(id: Long) {
        // An id that is not present deletes nothing.
        writableDatabase.delete("casino_game", "id = ?", arrayOf(id.toString()))
    }

    fun matches(): List<FavoriteMatchEntity> =
        readableDatabase.rawQuery("SELECT * FROM favorite_match", null).use { c ->
            generateSequence { if (c.moveToNext()) FavoriteMatchEntity(c.getLong(0)) else null }.toList()
        }
}
