/*
 * Defines the Room database as seven DAO accessors, plus the steps that bring an older database
 * file up to the current schema. The companion object holds the full schema as SQL text, a CREATE
 * statement per table and three index statements. Each migration step uses that text the same way:
 * it drops every listed table and then creates them all again. No step reads or copies old rows,
 * so a migrated database has the same tables as a fresh install and none of the old data.
 */
package com.zenrezo.core.data.db

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.zenrezo.core.data.db.dao.CatalogDao
import com.zenrezo.core.data.db.dao.CategoryDao
import com.zenrezo.core.data.db.dao.CommerceDao
import com.zenrezo.core.data.db.dao.FeedbackDao
import com.zenrezo.core.data.db.dao.ProposalDao
import com.zenrezo.core.data.db.dao.UserTypeDao
import com.zenrezo.core.data.db.dao.VisitPointDao

/**
 * The app's database (version 10); KotlinDatabase_Impl is its Room implementation.
 */
abstract class KotlinDatabase : RoomDatabase() {
    /**
     * Room generates the body of each accessor; callers reach every table only through these DAOs.
     */
    abstract fun catalogDao(): CatalogDao
    abstract fun categoryDao(): CategoryDao
    abstract fun commerceDao(): CommerceDao
    abstract fun feedbackDao(): FeedbackDao
    abstract fun proposalDao(): ProposalDao
    abstract fun userTypeDao(): UserTypeDao
    abstract fun visitPointDao(): VisitPointDao

    /**
     * The schemas before version 10 are not kept, so each step rebuilds the tables of version 10:
     * the catalog comes again from the server and the feedback queue and visit list start empty.
     */
    private class Rebuild(from: Int) : Migration(from, from + 1) {
        /**
         * Room hands this step the open database. Rebuild does not look at the schema it receives,
         * so the same step works whatever the starting version is.
         */
        override fun migrate(db: SupportSQLiteDatabase) {
            // Every drop runs before any create, so no old table survives. IF EXISTS keeps the
            // step from failing when an older file never had one of these tables.
            for (table in TABLES.keys) db.execSQL("DROP TABLE IF EXISTS `$table`")
            // Tables are created before indices because each index names the commerce, proposal or
            // category table, and those must already exist.
            for (create in TABLES.values + INDICES) db.execSQL(create)
        }
    }

    companion object {
        /**
         * A linkedMapOf keeps insertion order, so keys and values are read in step. Each key must
         * equal the table name inside its own statement, or the drop would miss that table.
         */
        private val TABLES = linkedMapOf(
            "feedback" to "CREATE TABLE IF NOT EXISTS `feedback` (`datetime` TEXT NOT NULL, `feedback_type` TEXT NOT NULL, `object_id` TEXT NOT NULL, `feedback_id` TEXT NOT NULL, PRIMARY KEY(`feedback_id`))",
            "usertype" to "CREATE TABLE IF NOT EXISTS `usertype` (`id` INTEGER NOT NULL, `lang` TEXT NOT NULL, `code` TEXT NOT NULL, `visibility` INTEGER NOT NULL, `image_url` TEXT, PRIMARY KEY(`id`))",
            "visitPoint" to "CREATE TABLE IF NOT EXISTS `visitPoint` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `visitPointDate` TEXT, `commerce` INTEGER, `proposal` INTEGER)",
            "commerce" to "CREATE TABLE IF NOT EXISTS `commerce` (`id` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `phone` TEXT NOT NULL, `address` TEXT, `web_url` TEXT, `latitude` TEXT, `longitude` TEXT, `email` TEXT NOT NULL, `image_url` TEXT NOT NULL, `zone_code` TEXT, `zone_description` TEXT, `extras` TEXT, `whatsapp_phone` TEXT, `whatsapp_message` TEXT, `twitter` TEXT, `instagram` TEXT, `youtube` TEXT, `facebook` TEXT, `linkedin` TEXT, `tiktok` TEXT, `book_table_url` TEXT, `start_date` TEXT, `end_date` TEXT, PRIMARY KEY(`id`))",
            "proposal" to "CREATE TABLE IF NOT EXISTS `proposal` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `start_date` TEXT NOT NULL, `end_date` TEXT NOT NULL, `event_start_date` TEXT, `event_end_date` TEXT, `description` TEXT NOT NULL, `image_url` TEXT, `coupon_usage_limit` INTEGER, `coupon_usages` INTEGER, `coupon_text` TEXT, `commerce_id` INTEGER, `commerce` TEXT, `category_id` INTEGER, `category` TEXT, `campaign_id` INTEGER, `zone_code` TEXT, `featured` INTEGER NOT NULL, `event` INTEGER NOT NULL, `priority` INTEGER, `hide_home` INTEGER NOT NULL, `likestatus` TEXT NOT NULL, `last_update_time` TEXT NOT NULL, `coupon_used` TEXT, `usertypes` TEXT, `extras` TEXT, `coupon_buildings` TEXT, `position` INTEGER NOT NULL, `show_in_inbox` INTEGER NOT NULL, `read` INTEGER NOT NULL, `multi_exchange` INTEGER, `exchange_limit_by_user` INTEGER, `exchanges_by_user_dates` TEXT, `show_poll` INTEGER NOT NULL, `voted` INTEGER NOT NULL, `votes` INTEGER, `visit_list` INTEGER NOT NULL, `coupon_commerce_id` TEXT, `coupon_exchanges_reminder` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "category" to "CREATE TABLE IF NOT EXISTS `category` (`id` INTEGER NOT NULL, `root_id` INTEGER NOT NULL, `parent_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `imageUrl` TEXT, `commerces` TEXT, `background_color` TEXT, `font_color` TEXT, PRIMARY KEY(`id`))",
            "extra_attribute" to "CREATE TABLE IF NOT EXISTS `extra_attribute` (`code` TEXT NOT NULL, `label` TEXT NOT NULL, `value` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`code`))"
        )

        /**
         * Each index covers an id column that is already the primary key of its table.
         */
        private val INDICES = listOf(
            "CREATE INDEX IF NOT EXISTS `index_commerce_id` ON `commerce` (`id`)",
            "CREATE INDEX IF NOT EXISTS `index_proposal_id` ON `proposal` (`id`)",
            "CREATE INDEX IF NOT EXISTS `index_category_id` ON `category` (`id`)"
        )

        /**
         * Each Rebuild(n) moves from n to n+1, so these nine cover every step from 1 to 10. A file
         * at version 4 goes through Rebuild(4) to Rebuild(9), six full rebuilds, and each one
         * starts again from empty tables.
         */
        @JvmField val migration1: Migration = Rebuild(1)
        @JvmField val migration2: Migration = Rebuild(2)
        @JvmField val migration3: Migration = Rebuild(3)
        @JvmField val migration4: Migration = Rebuild(4)
        @JvmField val migration5: Migration = Rebuild(5)
        @JvmField val migration6: Migration = Rebuild(6)
        @JvmField val migration7: Migration = Rebuild(7)
        @JvmField val migration8: Migration = Rebuild(8)
        @JvmField val migration9: Migration = Rebuild(9)
    }
}
