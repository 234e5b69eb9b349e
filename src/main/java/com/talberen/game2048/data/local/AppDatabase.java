/*
 * Room database that declares two DAO getters, which the generated subclass implements with lazily
 * built instances.
 */
package com.talberen.game2048.data.local;

import androidx.room.RoomDatabase;

import app.store.GameDao;
import app.store.ScoreDao;

public abstract class AppDatabase extends RoomDatabase {
   public abstract GameDao scoreDao();

   public abstract ScoreDao gameDao();
}
