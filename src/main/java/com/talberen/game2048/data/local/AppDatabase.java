package com.talberen.game2048.data.local;

import c1.z_2;

import app.store.GameDao;
import app.store.ScoreDao;

/**
 * Abstract. The generated subclass supplies both DAO accessors and opens the database.
 */
public abstract class AppDatabase extends z_2 {
   public abstract GameDao scoreDao();

   public abstract ScoreDao gameDao();
}
