/*
 * Room's concrete database for two tables, score_table and game_table. createOpenHelper wires a
 * schema-version-1 delegate into the configured SQLite helper factory. That delegate creates,
 * drops and validates the tables; on open it stores the database and starts the invalidation
 * tracker, which watches both tables. clearAllTables empties both tables in one transaction. The
 * two DAO getters build their implementations lazily, once per database, using this object as the
 * lock.
 */
package com.talberen.game2048.data.local;

import android.content.Context;

import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.store.GameDao;
import app.store.GameDaoImpl;
import app.store.ScoreDao;
import app.store.ScoreDaoImpl;

public final class AppDatabase_Impl extends AppDatabase {
   /**
    * volatile lets the getters read a non-null DAO without locking and still see it fully built;
    * the fields are written only inside synchronized(this).
    */
   public volatile GameDao scoreDao;
   public volatile ScoreDao gameDao;

   @Override
   public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
      // 1 is the schema version. The first hash passed after the delegate equals the value
      // createAllTables stores in room_master_table, and Room compares the two on open to detect a
      // changed schema.
      RoomOpenHelper openHelperCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
         @Override
         public void dropAllTables(SupportSQLiteDatabase db) {
            // Both tables are dropped so that a destructive migration can rebuild them with
            // createAllTables.
            db.execSQL("DROP TABLE IF EXISTS `score_table`");
            db.execSQL("DROP TABLE IF EXISTS `game_table`");
            if (AppDatabase_Impl.this.mCallbacks != null) {
               int size = AppDatabase_Impl.this.mCallbacks.size();

               for(int i = 0; i < size; ++i) {
                  Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(i));
               }
            }

         }

         @Override
         public void onCreate(SupportSQLiteDatabase db) {
            if (AppDatabase_Impl.this.mCallbacks != null) {
               int size = AppDatabase_Impl.this.mCallbacks.size();

               for(int i = 0; i < size; ++i) {
                  Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(i));
               }
            }

         }

         @Override
         public void onOpen(SupportSQLiteDatabase db) {
            // db is stored and the invalidation tracker initialised before any callback's onOpen
            // runs, so those callbacks already have a working database and tracker.
            AppDatabase_Impl.this.mDatabase = db;
            AppDatabase_Impl.this.internalInitInvalidationTracker(db);
            if (AppDatabase_Impl.this.mCallbacks != null) {
               int size = AppDatabase_Impl.this.mCallbacks.size();

               for(int i = 0; i < size; ++i) {
                  AppDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
               }
            }

         }

         @Override
         public void createAllTables(SupportSQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `score_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `score` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL)");
            db.execSQL("CREATE TABLE IF NOT EXISTS `game_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `moves` TEXT NOT NULL, `scores` TEXT NOT NULL, `updated_at` INTEGER NOT NULL)");
            // room_master_table holds one row, id 42, carrying the schema identity hash that is
            // checked on later opens.
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd099ddd2d954c031aed077ac3f25f96c')");
         }

         @Override
         public void onPreMigrate(SupportSQLiteDatabase db) {
         }

         @Override
         public void onPostMigrate(SupportSQLiteDatabase db) {
            DBUtil.dropFtsSyncTriggers(db);
         }

         @Override
         public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            HashMap columns = new HashMap(3);
            // The Column arguments are name, type, not-null, primary-key position, default value
            // and created-from. id has primary-key position 1, and every other column has 0.
            columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            columns.put("score", new TableInfo.Column("score", "INTEGER", true, 0, null, 1));
            columns.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
            // Neither table has foreign keys or indices, hence the empty sets. Any column
            // difference, such as score stored as TEXT, makes equals fail.
            TableInfo expected = new TableInfo("score_table", columns, new HashSet(0), new HashSet(0));
            TableInfo existing = TableInfo.read(db, "score_table");
            // score_table is checked first. On a mismatch the result is false with the expected
            // and found descriptions, and game_table is never read.
            if (!expected.equals(existing)) {
               return new RoomOpenHelper.ValidationResult(false, "score_table(com.talberen.game2048.domain.entity.Score).\n Expected:\n" + expected + "\n Found:\n" + existing);
            } else {
               columns = new HashMap(4);
               columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
               columns.put("moves", new TableInfo.Column("moves", "TEXT", true, 0, null, 1));
               columns.put("scores", new TableInfo.Column("scores", "TEXT", true, 0, null, 1));
               columns.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
               expected = new TableInfo("game_table", columns, new HashSet(0), new HashSet(0));
               existing = TableInfo.read(db, "game_table");
               // The result is valid only when both tables match.
               return !expected.equals(existing) ? new RoomOpenHelper.ValidationResult(false, "game_table(com.talberen.game2048.domain.entity.Game).\n Expected:\n" + expected + "\n Found:\n" + existing) : new RoomOpenHelper.ValidationResult(true, null);
            }
         }
      }, "d099ddd2d954c031aed077ac3f25f96c", "5476b382e48d956bedda8a04acb4938b");
      Context context = configuration.context;
      String name = configuration.name;
      // A null context is rejected; a null name is passed through and gives an in-memory database.
      if (context == null) {
         throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
      } else {
         SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelperCallback).build();
         return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
      }
   }

   @Override
   public Map getRequiredTypeConverters() {
      // Neither DAO needs type converters, so both map to empty lists.
      HashMap typeConverters = new HashMap();
      typeConverters.put(ScoreDao.class, Collections.emptyList());
      typeConverters.put(GameDao.class, Collections.emptyList());
      return typeConverters;
   }

   @Override
   public InvalidationTracker createInvalidationTracker() {
      HashMap shadowTables = new HashMap(0);
      HashMap viewTables = new HashMap(0);
      // There are no shadow or view tables, so the tracker watches only the two table names given.
      return new InvalidationTracker(this, shadowTables, viewTables, "score_table", "game_table");
   }

   /**
    * Empties both tables in one transaction, then checkpoints the log and, outside a transaction,
    * compacts the file.
    */
   @Override
   public void clearAllTables() {
      // Throws when called on the main thread, because the deletes and VACUUM block on disk work.
      super.assertNotMainThread();
      SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
      try {
         super.beginTransaction();
         db.execSQL("DELETE FROM `score_table`");
         db.execSQL("DELETE FROM `game_table`");
         super.setTransactionSuccessful();
      } finally {
         // endTransaction runs even if a DELETE throws. Without setTransactionSuccessful the
         // transaction rolls back, so either both tables are cleared or neither is.
         super.endTransaction();
         // The FULL checkpoint copies the write-ahead log into the main file. VACUUM is refused by
         // SQLite inside a transaction, hence the inTransaction check.
         db.query("PRAGMA wal_checkpoint(FULL)").close();
         if (!db.inTransaction()) {
            db.execSQL("VACUUM");
         }
      }
   }

   @Override
   public List getAutoMigrations(Map autoMigrationSpecs) {
      // No auto-migrations are declared, so this and the specs set below are both empty.
      return Arrays.asList(new Migration[0]);
   }

   @Override
   public Set getRequiredAutoMigrationSpecs() {
      HashSet specs = new HashSet();
      return specs;
   }

   @Override
   public GameDao scoreDao() {
      // Double-checked locking: the fast path returns the DAO once it is built, and the second
      // null check inside the lock stops two threads from each building a GameDaoImpl.
      if (this.scoreDao != null) {
         return this.scoreDao;
      } else {
         synchronized(this) {
            if (this.scoreDao == null) {
               this.scoreDao = new GameDaoImpl(this);
            }

            return this.scoreDao;
         }
      }
   }

   @Override
   public ScoreDao gameDao() {
      // Same double-checked pattern, here building a ScoreDaoImpl on first call.
      if (this.gameDao != null) {
         return this.gameDao;
      } else {
         synchronized(this) {
            if (this.gameDao == null) {
               this.gameDao = new ScoreDaoImpl(this);
            }

            return this.gameDao;
         }
      }
   }
}
