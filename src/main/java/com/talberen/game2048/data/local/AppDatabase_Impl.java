package com.talberen.game2048.data.local;

import android.content.Context;

import c1.a0_2;
import c1.o_2;
import c1.u_2;

import e1.c_2;
import e1.d_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.store.GameDao;
import app.store.GameDaoImpl;
import app.store.ScoreDao;
import app.store.ScoreDaoImpl;

public final class AppDatabase_Impl extends AppDatabase {
   public volatile GameDao scoreDao;
   public volatile ScoreDao gameDao;

   @Override
   public f1.b_2 d(o_2 configuration) {
      // Schema version 1. The first hash passed below must stay identical to the one inserted into
      // room_master_table; change both with any schema edit.
      a0_2 openHelperCallback = new a0_2(configuration, new a0_2.a_2(1) {
         @Override
         public void b(f1.a_2 db) {
            db.j("DROP TABLE IF EXISTS `score_table`");
            db.j("DROP TABLE IF EXISTS `game_table`");
            if (AppDatabase_Impl.this.g != null) {
               int size = AppDatabase_Impl.this.g.size();

               for(int i = 0; i < size; ++i) {
                  Objects.requireNonNull(AppDatabase_Impl.this.g.get(i));
               }
            }

         }

         @Override
         public void c(f1.a_2 db) {
            if (AppDatabase_Impl.this.g != null) {
               int size = AppDatabase_Impl.this.g.size();

               for(int i = 0; i < size; ++i) {
                  Objects.requireNonNull(AppDatabase_Impl.this.g.get(i));
               }
            }

         }

         @Override
         public void d(f1.a_2 db) {
            // The opened handle is stored before k() and the callbacks run, so they see it as the
            // current database.
            AppDatabase_Impl.this.a = db;
            AppDatabase_Impl.this.k(db);
            if (AppDatabase_Impl.this.g != null) {
               int size = AppDatabase_Impl.this.g.size();

               for(int i = 0; i < size; ++i) {
                  AppDatabase_Impl.this.g.get(i).a(db);
               }
            }

         }

         @Override
         public void a(f1.a_2 db) {
            // Column names, types and NOT NULL flags here must match what g() expects, or
            // validation rejects the database on open.
            db.j("CREATE TABLE IF NOT EXISTS `score_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `score` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL)");
            db.j("CREATE TABLE IF NOT EXISTS `game_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `moves` TEXT NOT NULL, `scores` TEXT NOT NULL, `updated_at` INTEGER NOT NULL)");
            db.j("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            db.j("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd099ddd2d954c031aed077ac3f25f96c')");
         }

         @Override
         public void e(f1.a_2 db) {
         }

         @Override
         public void f(f1.a_2 db) {
            c_2.a(db);
         }

         @Override
         public a0_2.b_2 g(f1.a_2 db) {
            HashMap columns = new HashMap(3);
            columns.put("id", new d_2.a_2("id", "INTEGER", true, 1, null, 1));
            columns.put("score", new d_2.a_2("score", "INTEGER", true, 0, null, 1));
            columns.put("updated_at", new d_2.a_2("updated_at", "INTEGER", true, 0, null, 1));
            d_2 expected = new d_2("score_table", columns, new HashSet(0), new HashSet(0));
            d_2 existing = d_2.a(db, "score_table");
            if (!expected.equals(existing)) {
               return new a0_2.b_2(false, "score_table(com.talberen.game2048.domain.entity.Score).\n Expected:\n" + expected + "\n Found:\n" + existing);
            } else {
               columns = new HashMap(4);
               columns.put("id", new d_2.a_2("id", "INTEGER", true, 1, null, 1));
               columns.put("moves", new d_2.a_2("moves", "TEXT", true, 0, null, 1));
               columns.put("scores", new d_2.a_2("scores", "TEXT", true, 0, null, 1));
               columns.put("updated_at", new d_2.a_2("updated_at", "INTEGER", true, 0, null, 1));
               expected = new d_2("game_table", columns, new HashSet(0), new HashSet(0));
               existing = d_2.a(db, "game_table");
               return !expected.equals(existing) ? new a0_2.b_2(false, "game_table(com.talberen.game2048.domain.entity.Game).\n Expected:\n" + expected + "\n Found:\n" + existing) : new a0_2.b_2(true, null);
            }
         }
      }, "d099ddd2d954c031aed077ac3f25f96c", "5476b382e48d956bedda8a04acb4938b");
      Context context = configuration.b;
      String name = configuration.c;
      if (context == null) {
         throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
      } else {
         f1.b_2.b_3 helperConfiguration = new f1.b_2.b_3(context, name, openHelperCallback, false);
         return configuration.a.a(helperConfiguration);
      }
   }

   @Override
   public Map g() {
      // Neither DAO declares type converters, so each maps to an empty list.
      HashMap typeConverters = new HashMap();
      typeConverters.put(ScoreDao.class, Collections.emptyList());
      typeConverters.put(GameDao.class, Collections.emptyList());
      return typeConverters;
   }

   @Override
   public u_2 c() {
      HashMap shadowTables = new HashMap(0);
      HashMap viewTables = new HashMap(0);
      // Both tables are tracked for invalidation. No shadow or view tables exist.
      return new u_2(this, shadowTables, viewTables, "score_table", "game_table");
   }

   @Override
   public List e(Map autoMigrationSpecs) {
      // No auto-migrations are declared, whatever specs are passed in.
      return Arrays.asList(new d1.b_2[0]);
   }

   @Override
   public Set f() {
      HashSet specs = new HashSet();
      return specs;
   }

   /**
    * Double-checked lazy creation. The volatile field lets the unlocked read see only a fully
    * built instance, and the lock ensures at most one per database.
    */
   @Override
   public GameDao scoreDao() {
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

   /**
    * Same double-checked pattern as scoreDao(), locking on this instance.
    */
   @Override
   public ScoreDao gameDao() {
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
