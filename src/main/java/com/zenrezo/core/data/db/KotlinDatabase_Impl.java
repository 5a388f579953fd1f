/*
 * Defines a Room database of seven tables and everything Room needs to open, check and empty it.
 * createOpenHelper wraps an anonymous delegate in RoomOpenHelper and passes it to the configured
 * SQLite open-helper factory. When the file opens, the delegate creates the tables on a fresh file
 * and checks each table in turn against an expected layout. In onOpen it stores the open database
 * in mDatabase and starts the invalidation tracker before running the registered callbacks.
 * clearAllTables empties the same tables in one transaction and then compacts the file. The DAO
 * getters each build one implementation bound to this instance on first use and cache it in a
 * volatile field.
 */
package com.zenrezo.core.data.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zenrezo.core.data.db.dao.CatalogDao;
import com.zenrezo.core.data.db.dao.CatalogDaoImpl;
import com.zenrezo.core.data.db.dao.CategoryDao;
import com.zenrezo.core.data.db.dao.CategoryDaoImpl;
import com.zenrezo.core.data.db.dao.CommerceDao;
import com.zenrezo.core.data.db.dao.CommerceDaoImpl;
import com.zenrezo.core.data.db.dao.FeedbackDao;
import com.zenrezo.core.data.db.dao.FeedbackDaoImpl;
import com.zenrezo.core.data.db.dao.ProposalDao;
import com.zenrezo.core.data.db.dao.ProposalDaoImpl;
import com.zenrezo.core.data.db.dao.UserTypeDao;
import com.zenrezo.core.data.db.dao.UserTypeDaoImpl;
import com.zenrezo.core.data.db.dao.VisitPointDao;
import com.zenrezo.core.data.db.dao.VisitPointDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database over seven tables: feedback, usertype, visitPoint, commerce, proposal, category
 * and extra_attribute. The same list appears in clearAllTables, createInvalidationTracker, and the
 * delegate's create, drop and validate steps. Adding or renaming a table means changing all five,
 * or validation fails at open.
 * extra_attribute has no DAO getter in this class.
 */
public final class KotlinDatabase_Impl extends KotlinDatabase {
   /**
    * Each DAO field stays null until its getter first runs, and is never reset after that. The
    * fields are volatile so that the unlocked null check in the getters sees a fully built
    * instance published by another thread. Without volatile, a reader could see a non-null
    * reference before the constructor's writes are visible.
    */
   public volatile VisitPointDaoImpl _visitPointDao;
   public volatile CommerceDaoImpl _commerceDao;
   public volatile FeedbackDaoImpl _feedbackDao;
   public volatile CatalogDaoImpl _catalogDao;
   public volatile ProposalDaoImpl _proposalDao;
   public volatile CategoryDaoImpl _categoryDao;
   public volatile UserTypeDaoImpl _userTypeDao;

   /**
    * Deletes every row but keeps the tables, their indexes and room_master_table, so the schema
    * and its stored identity stay valid for later opens.
    */
   @Override
   public final void clearAllTables() {
      // Room rejects this call on the main thread unless main-thread queries were allowed when the
      // database was built. The deletes, checkpoint and VACUUM below can take long on a large
      // file.
      assertNotMainThread();
      // Getting the writable database may open the file for the first time, which runs the create
      // or validate steps in createOpenHelper before any DELETE runs.
      SupportSQLiteDatabase database = getOpenHelper().getWritableDatabase();
      try {
         // The transaction is opened through RoomDatabase rather than on the raw handle, so the
         // seven deletes commit together or not at all. If any DELETE throws,
         // setTransactionSuccessful is skipped and endTransaction rolls every table back.
         beginTransaction();
         // No table declares a foreign key, either in the create statements or in validation, so
         // the order of these deletes does not matter for constraints.
         database.execSQL("DELETE FROM `feedback`");
         database.execSQL("DELETE FROM `usertype`");
         database.execSQL("DELETE FROM `visitPoint`");
         database.execSQL("DELETE FROM `commerce`");
         database.execSQL("DELETE FROM `proposal`");
         database.execSQL("DELETE FROM `category`");
         database.execSQL("DELETE FROM `extra_attribute`");
         setTransactionSuccessful();
      } finally {
         // Ends the transaction, committing it only if setTransactionSuccessful was reached;
         // otherwise every delete is undone. Either way, the cleanup below still runs.
         endTransaction();
         // A FULL checkpoint copies write-ahead-log pages back into the main database file. The
         // returned cursor is closed at once because only the side effect is wanted, and leaving
         // it open would hold a read on the database.
         database.query("PRAGMA wal_checkpoint(FULL)").close();
         // Keep VACUUM here, outside the try body, because SQLite refuses VACUUM inside an open
         // transaction. It runs only when no transaction is open.
         if (!database.inTransaction()) {
            // VACUUM rebuilds the file and gives back the space freed by the deletes. If
            // endTransaction threw, this block is skipped and the exception propagates from the
            // finally block.
            database.execSQL("VACUUM");
         }
      }
   }

   /**
    * The tracker watches these seven table names, so observers of queries on any of them are told
    * when that table changes, including after clearAllTables.
    */
   @Override
   public final InvalidationTracker createInvalidationTracker() {
      // The first empty map means no table has shadow tables. The second means no views depend on
      // these tables, so only direct table names are tracked.
      return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "feedback", "usertype", "visitPoint", "commerce", "proposal", "category", "extra_attribute");
   }

   /**
    * Builds the helper but does not open the file. The create, validate, migrate and open hooks in
    * the delegate run later, when something first asks the returned helper for a database.
    */
   @Override
   public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
      // Schema version 10. The first hash string passed after the delegate must equal the
      // identity_hash written in createAllTables. Change both whenever a column, index or table
      // changes.
      RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(10) {
         // Runs only on a file that has no schema yet. The room_master_table row written at the
         // end is what later opens read to decide whether the file matches this schema.
         @Override
         public final void createAllTables(SupportSQLiteDatabase database) {
            // Every table and index created here must be described identically in
            // onValidateSchema; otherwise a fresh install fails its own validation. IF NOT EXISTS
            // lets the statements run against a file that already has some of the tables.
            database.execSQL("CREATE TABLE IF NOT EXISTS `feedback` (`datetime` TEXT NOT NULL, `feedback_type` TEXT NOT NULL, `object_id` TEXT NOT NULL, `feedback_id` TEXT NOT NULL, PRIMARY KEY(`feedback_id`))");
            // id is the primary key but has no AUTOINCREMENT, so the caller must supply it.
            // Inserting an id that already exists conflicts with the existing row.
            database.execSQL("CREATE TABLE IF NOT EXISTS `usertype` (`id` INTEGER NOT NULL, `lang` TEXT NOT NULL, `code` TEXT NOT NULL, `visibility` INTEGER NOT NULL, `image_url` TEXT, PRIMARY KEY(`id`))");
            // SQLite assigns id here, and AUTOINCREMENT keeps ids rising even after rows are
            // deleted. Because clearAllTables runs DELETE rather than dropping the table, ids
            // continue from the old maximum: after rows 1 to 5 are cleared, the next insert gets
            // 6. commerce and proposal are plain nullable integers with no foreign key, so SQLite
            // does not check that they point at existing rows.
            database.execSQL("CREATE TABLE IF NOT EXISTS `visitPoint` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `visitPointDate` TEXT, `commerce` INTEGER, `proposal` INTEGER)");
            // Only id, phone, email and image_url are NOT NULL. Inserting a row with a null email,
            // for example, fails the constraint, while every other column may be null.
            database.execSQL("CREATE TABLE IF NOT EXISTS `commerce` (`id` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `phone` TEXT NOT NULL, `address` TEXT, `web_url` TEXT, `latitude` TEXT, `longitude` TEXT, `email` TEXT NOT NULL, `image_url` TEXT NOT NULL, `zone_code` TEXT, `zone_description` TEXT, `extras` TEXT, `whatsapp_phone` TEXT, `whatsapp_message` TEXT, `twitter` TEXT, `instagram` TEXT, `youtube` TEXT, `facebook` TEXT, `linkedin` TEXT, `tiktok` TEXT, `book_table_url` TEXT, `start_date` TEXT, `end_date` TEXT, PRIMARY KEY(`id`))");
            // onValidateSchema expects this index as non-unique on id ascending. Removing the
            // statement without removing the matching TableInfo.Index makes validation fail.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_commerce_id` ON `commerce` (`id`)");
            // The flag-like columns (featured, event, hide_home, read, show_poll, voted and
            // similar) are INTEGER NOT NULL and so need a value on every insert. Counts such as
            // votes and coupon_usages may be null.
            database.execSQL("CREATE TABLE IF NOT EXISTS `proposal` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `start_date` TEXT NOT NULL, `end_date` TEXT NOT NULL, `event_start_date` TEXT, `event_end_date` TEXT, `description` TEXT NOT NULL, `image_url` TEXT, `coupon_usage_limit` INTEGER, `coupon_usages` INTEGER, `coupon_text` TEXT, `commerce_id` INTEGER, `commerce` TEXT, `category_id` INTEGER, `category` TEXT, `campaign_id` INTEGER, `zone_code` TEXT, `featured` INTEGER NOT NULL, `event` INTEGER NOT NULL, `priority` INTEGER, `hide_home` INTEGER NOT NULL, `likestatus` TEXT NOT NULL, `last_update_time` TEXT NOT NULL, `coupon_used` TEXT, `usertypes` TEXT, `extras` TEXT, `coupon_buildings` TEXT, `position` INTEGER NOT NULL, `show_in_inbox` INTEGER NOT NULL, `read` INTEGER NOT NULL, `multi_exchange` INTEGER, `exchange_limit_by_user` INTEGER, `exchanges_by_user_dates` TEXT, `show_poll` INTEGER NOT NULL, `voted` INTEGER NOT NULL, `votes` INTEGER, `visit_list` INTEGER NOT NULL, `coupon_commerce_id` TEXT, `coupon_exchanges_reminder` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            // This index, like index_category_id below, is on the primary key column, which SQLite
            // already indexes. Validation still expects it, so it must stay while the matching
            // TableInfo.Index stays.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_proposal_id` ON `proposal` (`id`)");
            database.execSQL("CREATE TABLE IF NOT EXISTS `category` (`id` INTEGER NOT NULL, `root_id` INTEGER NOT NULL, `parent_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `imageUrl` TEXT, `commerces` TEXT, `background_color` TEXT, `font_color` TEXT, PRIMARY KEY(`id`))");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_category_id` ON `category` (`id`)");
            // Rows are keyed by the text code, so a second row with the same code conflicts with
            // the first instead of adding a new row.
            database.execSQL("CREATE TABLE IF NOT EXISTS `extra_attribute` (`code` TEXT NOT NULL, `label` TEXT NOT NULL, `value` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`code`))");
            // room_master_table is created after the data tables, so a file that fails partway
            // through has no stored identity.
            database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // The row id is fixed, so INSERT OR REPLACE overwrites the one identity row instead of
            // adding more. The quoted value must stay in step with the first hash passed to
            // RoomOpenHelper.
            database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b323d0cc79d192a432d7bdedea6a5038')");
         }

         // Room calls this when it rebuilds the schema destructively instead of migrating. Every
         // row in the seven tables is lost, and createAllTables then recreates them empty.
         @Override
         public final void dropAllTables(SupportSQLiteDatabase database) {
            // Drops only the seven tables created in createAllTables; room_master_table is left in
            // place.
            database.execSQL("DROP TABLE IF EXISTS `feedback`");
            database.execSQL("DROP TABLE IF EXISTS `usertype`");
            database.execSQL("DROP TABLE IF EXISTS `visitPoint`");
            database.execSQL("DROP TABLE IF EXISTS `commerce`");
            database.execSQL("DROP TABLE IF EXISTS `proposal`");
            database.execSQL("DROP TABLE IF EXISTS `category`");
            database.execSQL("DROP TABLE IF EXISTS `extra_attribute`");
            // A null entry in mCallbacks throws NullPointerException here, after all the tables are
            // already gone.
            if (KotlinDatabase_Impl.this.mCallbacks != null) {
               int index = 0;

               for(int size = KotlinDatabase_Impl.this.mCallbacks.size(); index < size; ++index) {
                  RoomDatabase.Callback callback = KotlinDatabase_Impl.this.mCallbacks.get(index);
                  // only checks each registered callback for null
                  callback.getClass();
               }
            }

         }

         // Called only when the file is first created, after createAllTables. Opening an existing
         // file does not call it.
         @Override
         public final void onCreate(SupportSQLiteDatabase database) {
            // No table work happens here. The loop only makes a null entry in mCallbacks throw
            // before opening continues.
            if (KotlinDatabase_Impl.this.mCallbacks != null) {
               int index = 0;

               for(int size = KotlinDatabase_Impl.this.mCallbacks.size(); index < size; ++index) {
                  RoomDatabase.Callback callback = KotlinDatabase_Impl.this.mCallbacks.get(index);
                  // only checks each registered callback for null
                  callback.getClass();
               }
            }

         }

         // Runs on every open, after creation or validation has passed. It is the point where this
         // instance starts using the database.
         @Override
         public final void onOpen(SupportSQLiteDatabase database) {
            // mDatabase and internalInitInvalidationTracker(database) are set before any callback
            // runs, so callbacks see this instance already holding the open database.
            KotlinDatabase_Impl.this.mDatabase = database;
            KotlinDatabase_Impl.this.internalInitInvalidationTracker(database);
            if (KotlinDatabase_Impl.this.mCallbacks != null) {
               int index = 0;

               for(int size = KotlinDatabase_Impl.this.mCallbacks.size(); index < size; ++index) {
                  RoomDatabase.Callback callback = KotlinDatabase_Impl.this.mCallbacks.get(index);
                  // Callbacks run in registration order. An exception from one stops the rest and
                  // propagates out of the open.
                  callback.onOpen(database);
               }
            }

         }

         // Runs before any migration step and removes the FTS sync triggers that DBUtil looks for,
         // so that migrations altering tables do not trip over them.
         @Override
         public final void onPreMigrate(SupportSQLiteDatabase database) {
            DBUtil.dropFtsSyncTriggers(database);
         }

         // Checks the tables in a fixed order and returns at the first mismatch, so a failure
         // message names only one table. The result is valid only if all seven match.
         @Override
         public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
            // Each Column takes the name, the declared type, whether it is NOT NULL, and its
            // position in the primary key, with 0 meaning not part of the key. For example,
            // feedback_id is (TEXT, true, 1): NOT NULL and the first and only key column, while
            // datetime is (TEXT, true, 0): NOT NULL and not a key column.
            HashMap feedbackColumns = new HashMap(4);
            feedbackColumns.put("datetime", new TableInfo.Column("datetime", "TEXT", true, 0, null, 1));
            feedbackColumns.put("feedback_type", new TableInfo.Column("feedback_type", "TEXT", true, 0, null, 1));
            feedbackColumns.put("object_id", new TableInfo.Column("object_id", "TEXT", true, 0, null, 1));
            feedbackColumns.put("feedback_id", new TableInfo.Column("feedback_id", "TEXT", true, 1, null, 1));
            HashSet feedbackForeignKeys = new HashSet(0);
            HashSet feedbackIndices = new HashSet(0);
            TableInfo feedbackExpected = new TableInfo("feedback", feedbackColumns, feedbackForeignKeys, feedbackIndices);
            // TableInfo.read inspects the table as it actually exists in the file. A missing table
            // reads back with no columns, which can never equal the expected layout and so fails
            // here.
            TableInfo feedbackExisting = TableInfo.read(database, "feedback");
            if (!feedbackExpected.equals(feedbackExisting)) {
               // The message gives the table name, the entity class the table maps to, and both
               // layouts printed in full, so a mismatch can be diffed by eye.
               return new RoomOpenHelper.ValidationResult(false, "feedback(com.zenrezo.core.data.db.entities.FeedbackLocal).\n Expected:\n" + feedbackExpected + "\n Found:\n" + feedbackExisting);
            } else {
               HashMap userTypeColumns = new HashMap(5);
               userTypeColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
               userTypeColumns.put("lang", new TableInfo.Column("lang", "TEXT", true, 0, null, 1));
               userTypeColumns.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, 1));
               userTypeColumns.put("visibility", new TableInfo.Column("visibility", "INTEGER", true, 0, null, 1));
               // image_url is the only nullable column here (false), matching the missing NOT NULL
               // in the create statement.
               userTypeColumns.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, 1));
               HashSet userTypeForeignKeys = new HashSet(0);
               HashSet userTypeIndices = new HashSet(0);
               TableInfo userTypeExpected = new TableInfo("usertype", userTypeColumns, userTypeForeignKeys, userTypeIndices);
               TableInfo userTypeExisting = TableInfo.read(database, "usertype");
               if (!userTypeExpected.equals(userTypeExisting)) {
                  return new RoomOpenHelper.ValidationResult(false, "usertype(com.zenrezo.core.data.db.entities.UserTypeLocal).\n Expected:\n" + userTypeExpected + "\n Found:\n" + userTypeExisting);
               } else {
                  HashMap visitPointColumns = new HashMap(4);
                  // The expected layout has no way to say AUTOINCREMENT, so this check covers the
                  // column's type, nullability and key position only.
                  visitPointColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                  visitPointColumns.put("visitPointDate", new TableInfo.Column("visitPointDate", "TEXT", false, 0, null, 1));
                  visitPointColumns.put("commerce", new TableInfo.Column("commerce", "INTEGER", false, 0, null, 1));
                  visitPointColumns.put("proposal", new TableInfo.Column("proposal", "INTEGER", false, 0, null, 1));
                  HashSet visitPointForeignKeys = new HashSet(0);
                  HashSet visitPointIndices = new HashSet(0);
                  TableInfo visitPointExpected = new TableInfo("visitPoint", visitPointColumns, visitPointForeignKeys, visitPointIndices);
                  TableInfo visitPointExisting = TableInfo.read(database, "visitPoint");
                  if (!visitPointExpected.equals(visitPointExisting)) {
                     return new RoomOpenHelper.ValidationResult(false, "visitPoint(com.zenrezo.core.data.db.entities.VisitPointLocal).\n Expected:\n" + visitPointExpected + "\n Found:\n" + visitPointExisting);
                  } else {
                     // 24 is the number of columns added below. It only sizes the map; a wrong
                     // number would not change the result.
                     HashMap commerceColumns = new HashMap(24);
                     commerceColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                     commerceColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                     commerceColumns.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                     // phone, email and image_url are the only true entries besides id, matching
                     // the three NOT NULL columns in the create statement.
                     commerceColumns.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, 1));
                     commerceColumns.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
                     commerceColumns.put("web_url", new TableInfo.Column("web_url", "TEXT", false, 0, null, 1));
                     commerceColumns.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, 1));
                     commerceColumns.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, 1));
                     commerceColumns.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, 1));
                     commerceColumns.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, 1));
                     commerceColumns.put("zone_code", new TableInfo.Column("zone_code", "TEXT", false, 0, null, 1));
                     commerceColumns.put("zone_description", new TableInfo.Column("zone_description", "TEXT", false, 0, null, 1));
                     commerceColumns.put("extras", new TableInfo.Column("extras", "TEXT", false, 0, null, 1));
                     commerceColumns.put("whatsapp_phone", new TableInfo.Column("whatsapp_phone", "TEXT", false, 0, null, 1));
                     commerceColumns.put("whatsapp_message", new TableInfo.Column("whatsapp_message", "TEXT", false, 0, null, 1));
                     commerceColumns.put("twitter", new TableInfo.Column("twitter", "TEXT", false, 0, null, 1));
                     commerceColumns.put("instagram", new TableInfo.Column("instagram", "TEXT", false, 0, null, 1));
                     commerceColumns.put("youtube", new TableInfo.Column("youtube", "TEXT", false, 0, null, 1));
                     commerceColumns.put("facebook", new TableInfo.Column("facebook", "TEXT", false, 0, null, 1));
                     commerceColumns.put("linkedin", new TableInfo.Column("linkedin", "TEXT", false, 0, null, 1));
                     commerceColumns.put("tiktok", new TableInfo.Column("tiktok", "TEXT", false, 0, null, 1));
                     commerceColumns.put("book_table_url", new TableInfo.Column("book_table_url", "TEXT", false, 0, null, 1));
                     commerceColumns.put("start_date", new TableInfo.Column("start_date", "TEXT", false, 0, null, 1));
                     commerceColumns.put("end_date", new TableInfo.Column("end_date", "TEXT", false, 0, null, 1));
                     HashSet commerceForeignKeys = new HashSet(0);
                     // A table with no indexes expects an empty set. An extra index found in the
                     // file would also make the comparison fail.
                     HashSet commerceIndices = new HashSet(1);
                     // The second argument false means non-unique. Both the column list and the
                     // ASC order must match what createAllTables creates.
                     commerceIndices.add(new TableInfo.Index("index_commerce_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
                     TableInfo commerceExpected = new TableInfo("commerce", commerceColumns, commerceForeignKeys, commerceIndices);
                     TableInfo commerceExisting = TableInfo.read(database, "commerce");
                     if (!commerceExpected.equals(commerceExisting)) {
                        return new RoomOpenHelper.ValidationResult(false, "commerce(com.zenrezo.core.data.db.entities.catalog.CommerceLocal).\n Expected:\n" + commerceExpected + "\n Found:\n" + commerceExisting);
                     } else {
                        // 40 matches the column count of the proposal create statement. Adding a
                        // column there without adding it here, or the other way round, fails
                        // validation on the next open.
                        HashMap proposalColumns = new HashMap(40);
                        proposalColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                        proposalColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                        proposalColumns.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                        proposalColumns.put("start_date", new TableInfo.Column("start_date", "TEXT", true, 0, null, 1));
                        proposalColumns.put("end_date", new TableInfo.Column("end_date", "TEXT", true, 0, null, 1));
                        proposalColumns.put("event_start_date", new TableInfo.Column("event_start_date", "TEXT", false, 0, null, 1));
                        proposalColumns.put("event_end_date", new TableInfo.Column("event_end_date", "TEXT", false, 0, null, 1));
                        proposalColumns.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                        proposalColumns.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, 1));
                        proposalColumns.put("coupon_usage_limit", new TableInfo.Column("coupon_usage_limit", "INTEGER", false, 0, null, 1));
                        proposalColumns.put("coupon_usages", new TableInfo.Column("coupon_usages", "INTEGER", false, 0, null, 1));
                        proposalColumns.put("coupon_text", new TableInfo.Column("coupon_text", "TEXT", false, 0, null, 1));
                        proposalColumns.put("commerce_id", new TableInfo.Column("commerce_id", "INTEGER", false, 0, null, 1));
                        proposalColumns.put("commerce", new TableInfo.Column("commerce", "TEXT", false, 0, null, 1));
                        proposalColumns.put("category_id", new TableInfo.Column("category_id", "INTEGER", false, 0, null, 1));
                        proposalColumns.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
                        proposalColumns.put("campaign_id", new TableInfo.Column("campaign_id", "INTEGER", false, 0, null, 1));
                        proposalColumns.put("zone_code", new TableInfo.Column("zone_code", "TEXT", false, 0, null, 1));
                        // featured, event and the other INTEGER flags marked true here must keep
                        // the NOT NULL they have in createAllTables.
                        proposalColumns.put("featured", new TableInfo.Column("featured", "INTEGER", true, 0, null, 1));
                        proposalColumns.put("event", new TableInfo.Column("event", "INTEGER", true, 0, null, 1));
                        proposalColumns.put("priority", new TableInfo.Column("priority", "INTEGER", false, 0, null, 1));
                        proposalColumns.put("hide_home", new TableInfo.Column("hide_home", "INTEGER", true, 0, null, 1));
                        proposalColumns.put("likestatus", new TableInfo.Column("likestatus", "TEXT", true, 0, null, 1));
                        proposalColumns.put("last_update_time", new TableInfo.Column("last_update_time", "TEXT", true, 0, null, 1));
                        proposalColumns.put("coupon_used", new TableInfo.Column("coupon_used", "TEXT", false, 0, null, 1));
                        proposalColumns.put("usertypes", new TableInfo.Column("usertypes", "TEXT", false, 0, null, 1));
                        proposalColumns.put("extras", new TableInfo.Column("extras", "TEXT", false, 0, null, 1));
                        proposalColumns.put("coupon_buildings", new TableInfo.Column("coupon_buildings", "TEXT", false, 0, null, 1));
                        proposalColumns.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
                        proposalColumns.put("show_in_inbox", new TableInfo.Column("show_in_inbox", "INTEGER", true, 0, null, 1));
                        proposalColumns.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, 1));
                        proposalColumns.put("multi_exchange", new TableInfo.Column("multi_exchange", "INTEGER", false, 0, null, 1));
                        proposalColumns.put("exchange_limit_by_user", new TableInfo.Column("exchange_limit_by_user", "INTEGER", false, 0, null, 1));
                        proposalColumns.put("exchanges_by_user_dates", new TableInfo.Column("exchanges_by_user_dates", "TEXT", false, 0, null, 1));
                        proposalColumns.put("show_poll", new TableInfo.Column("show_poll", "INTEGER", true, 0, null, 1));
                        proposalColumns.put("voted", new TableInfo.Column("voted", "INTEGER", true, 0, null, 1));
                        proposalColumns.put("votes", new TableInfo.Column("votes", "INTEGER", false, 0, null, 1));
                        proposalColumns.put("visit_list", new TableInfo.Column("visit_list", "INTEGER", true, 0, null, 1));
                        proposalColumns.put("coupon_commerce_id", new TableInfo.Column("coupon_commerce_id", "TEXT", false, 0, null, 1));
                        proposalColumns.put("coupon_exchanges_reminder", new TableInfo.Column("coupon_exchanges_reminder", "INTEGER", true, 0, null, 1));
                        HashSet proposalForeignKeys = new HashSet(0);
                        HashSet proposalIndices = new HashSet(1);
                        // Expected as non-unique on id ascending, the same shape as the commerce
                        // index.
                        proposalIndices.add(new TableInfo.Index("index_proposal_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
                        TableInfo proposalExpected = new TableInfo("proposal", proposalColumns, proposalForeignKeys, proposalIndices);
                        TableInfo proposalExisting = TableInfo.read(database, "proposal");
                        if (!proposalExpected.equals(proposalExisting)) {
                           return new RoomOpenHelper.ValidationResult(false, "proposal(com.zenrezo.core.data.db.entities.catalog.ProposalLocal).\n Expected:\n" + proposalExpected + "\n Found:\n" + proposalExisting);
                        } else {
                           // Eight columns, with id as the key and root_id, parent_id and name the
                           // other NOT NULL columns.
                           HashMap categoryColumns = new HashMap(8);
                           categoryColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                           categoryColumns.put("root_id", new TableInfo.Column("root_id", "INTEGER", true, 0, null, 1));
                           categoryColumns.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", true, 0, null, 1));
                           categoryColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                           categoryColumns.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
                           categoryColumns.put("commerces", new TableInfo.Column("commerces", "TEXT", false, 0, null, 1));
                           categoryColumns.put("background_color", new TableInfo.Column("background_color", "TEXT", false, 0, null, 1));
                           categoryColumns.put("font_color", new TableInfo.Column("font_color", "TEXT", false, 0, null, 1));
                           HashSet categoryForeignKeys = new HashSet(0);
                           HashSet categoryIndices = new HashSet(1);
                           // Must match index_category_id as created in createAllTables, including
                           // its name.
                           categoryIndices.add(new TableInfo.Index("index_category_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
                           TableInfo categoryExpected = new TableInfo("category", categoryColumns, categoryForeignKeys, categoryIndices);
                           TableInfo categoryExisting = TableInfo.read(database, "category");
                           if (!categoryExpected.equals(categoryExisting)) {
                              return new RoomOpenHelper.ValidationResult(false, "category(com.zenrezo.core.data.db.entities.catalog.CategoryLocal).\n Expected:\n" + categoryExpected + "\n Found:\n" + categoryExisting);
                           } else {
                              // extra_attribute is the last table checked. Reaching it means the
                              // six tables before it all matched.
                              HashMap extraAttributeColumns = new HashMap(4);
                              extraAttributeColumns.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, 1));
                              extraAttributeColumns.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, 1));
                              extraAttributeColumns.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
                              extraAttributeColumns.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                              HashSet extraAttributeForeignKeys = new HashSet(0);
                              HashSet extraAttributeIndices = new HashSet(0);
                              TableInfo extraAttributeExpected = new TableInfo("extra_attribute", extraAttributeColumns, extraAttributeForeignKeys, extraAttributeIndices);
                              TableInfo extraAttributeExisting = TableInfo.read(database, "extra_attribute");
                              // A valid result carries no message; only a mismatch explains
                              // itself.
                              return !extraAttributeExpected.equals(extraAttributeExisting) ? new RoomOpenHelper.ValidationResult(false, "extra_attribute(com.zenrezo.core.data.db.entities.catalog.ExtraAttributeLocal).\n Expected:\n" + extraAttributeExpected + "\n Found:\n" + extraAttributeExisting) : new RoomOpenHelper.ValidationResult(true, null);
                           }
                        }
                     }
                  }
               }
            }
         }
      }, "b323d0cc79d192a432d7bdedea6a5038", "f0be1435de5f8d8db57564a436ef8789");
      // The file name comes from the builder's configuration. With no name, the open-helper
      // library keeps the database in memory.
      Context context = config.context;
      // The two false flags keep the file in the normal database directory and stop the open
      // helper from deleting data to recover from a corrupt file.
      SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(context, config.name, openHelper, false, false);
      // Whichever factory the builder configured does the actual SQLite work. This class only
      // supplies the Room callback that drives it.
      return config.sqliteOpenHelperFactory.create(configuration);
   }

   /**
    * Declares no automatic migrations, so upgrading a file from an older schema version gets no
    * steps from here.
    */
   @Override
   public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
      return Arrays.asList(new Migration[0]);
   }

   @Override
   public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
      // Empty because no automatic migration needs a spec, so the builder is not required to
      // supply any.
      return new HashSet<>();
   }

   @Override
   public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
      // Maps each of the seven DAO interfaces with a getter below to an empty list, telling Room
      // that none of them needs a type converter class.
      HashMap typeConverters = new HashMap();
      typeConverters.put(FeedbackDao.class, Collections.emptyList());
      typeConverters.put(CatalogDao.class, Collections.emptyList());
      typeConverters.put(ProposalDao.class, Collections.emptyList());
      typeConverters.put(CategoryDao.class, Collections.emptyList());
      typeConverters.put(UserTypeDao.class, Collections.emptyList());
      typeConverters.put(VisitPointDao.class, Collections.emptyList());
      typeConverters.put(CommerceDao.class, Collections.emptyList());
      return typeConverters;
   }

   /**
    * All seven getters use the same double-checked pattern: an unlocked read returns the cached
    * DAO once it exists, and the locked block re-checks so that two threads racing on first use
    * build only one instance.
    */
   @Override
   public final CatalogDao catalogDao() {
      if (this._catalogDao != null) {
         return this._catalogDao;
      }
      CatalogDaoImpl dao;
      // Locks on the database object itself, which all seven getters share. First use of one DAO
      // therefore briefly blocks first use of another on a different thread.
      synchronized (this) {
         // Without this second check, a thread that waited for the lock would build a second
         // CategoryDao-style instance and overwrite the first, and callers could end up holding
         // different objects.
         if (this._catalogDao == null) {
            this._catalogDao = new CatalogDaoImpl(this);
         }
         // Read into a local under the lock so the value returned is the one this block saw, not a
         // fresh read of the field.
         dao = this._catalogDao;
      }
      return dao;
   }

   /**
    * Same lazy single instance as catalogDao, bound to this database for its whole life.
    */
   @Override
   public final CategoryDao categoryDao() {
      if (this._categoryDao != null) {
         return this._categoryDao;
      }
      CategoryDaoImpl dao;
      synchronized (this) {
         if (this._categoryDao == null) {
            this._categoryDao = new CategoryDaoImpl(this);
         }
         dao = this._categoryDao;
      }
      return dao;
   }

   /**
    * Returns one CommerceDaoImpl per database instance. Callers may keep the reference, since the
    * field is never cleared.
    */
   @Override
   public final CommerceDao commerceDao() {
      if (this._commerceDao != null) {
         return this._commerceDao;
      }
      CommerceDaoImpl dao;
      synchronized (this) {
         if (this._commerceDao == null) {
            this._commerceDao = new CommerceDaoImpl(this);
         }
         dao = this._commerceDao;
      }
      return dao;
   }

   /**
    * Same pattern as the other getters. The unlocked path costs one volatile read once the DAO
    * exists.
    */
   @Override
   public final FeedbackDao feedbackDao() {
      if (this._feedbackDao != null) {
         return this._feedbackDao;
      }
      FeedbackDaoImpl dao;
      synchronized (this) {
         if (this._feedbackDao == null) {
            this._feedbackDao = new FeedbackDaoImpl(this);
         }
         dao = this._feedbackDao;
      }
      return dao;
   }

   /**
    * Builds ProposalDaoImpl at most once, passing this database so the DAO runs its queries
    * through it.
    */
   @Override
   public final ProposalDao proposalDao() {
      if (this._proposalDao != null) {
         return this._proposalDao;
      }
      ProposalDaoImpl dao;
      synchronized (this) {
         if (this._proposalDao == null) {
            this._proposalDao = new ProposalDaoImpl(this);
         }
         dao = this._proposalDao;
      }
      return dao;
   }

   /**
    * Same lazy single instance. The first call on any thread pays the construction cost under the
    * shared lock.
    */
   @Override
   public final UserTypeDao userTypeDao() {
      if (this._userTypeDao != null) {
         return this._userTypeDao;
      }
      UserTypeDaoImpl dao;
      synchronized (this) {
         if (this._userTypeDao == null) {
            this._userTypeDao = new UserTypeDaoImpl(this);
         }
         dao = this._userTypeDao;
      }
      return dao;
   }

   /**
    * Last of the seven getters, with the same double-checked creation. extra_attribute has no
    * matching getter.
    */
   @Override
   public final VisitPointDao visitPointDao() {
      // A non-null field means another call already finished construction, so no lock is needed.
      if (this._visitPointDao != null) {
         return this._visitPointDao;
      }
      VisitPointDaoImpl dao;
      synchronized (this) {
         // Re-checked under the lock because another thread may have built the DAO between the
         // first check and acquiring the lock.
         if (this._visitPointDao == null) {
            this._visitPointDao = new VisitPointDaoImpl(this);
         }
         dao = this._visitPointDao;
      }
      return dao;
   }
}
