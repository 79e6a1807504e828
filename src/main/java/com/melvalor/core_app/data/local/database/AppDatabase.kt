/*
 * Room database over the establishment, notification, notification group and status tables, with
 * one abstract getter per DAO type. Room generates the getters' bodies.
 */
package com.melvalor.core_app.data.local.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.dao.EstablishmentDao
import app.data.dao.EstablishmentQueryDao
import app.data.dao.NotificationDao
import app.data.dao.QualificationDao
import ec.EstablishmentEntity
import ec.NotificationEntity
import ec.NotificationGroupEntity
import ec.StatusEntity

/**
 * Schema version 1 with no exported schema. Changing the entities needs a higher version and a
 * migration, or Room fails when it opens an existing database.
 */
@Database(
    entities = [EstablishmentEntity::class, NotificationEntity::class, NotificationGroupEntity::class, StatusEntity::class],
    version = 1,
    exportSchema = false,
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun getUserDao(): NotificationDao
    abstract fun getReportDao(): QualificationDao
    abstract fun getAppDao(): EstablishmentDao
    abstract fun getPaymentDao(): EstablishmentQueryDao

    companion object {
        private const val DATABASE_NAME = "comercios_database"

        /**
         * Room finds the implementation, [AppDatabase_Impl], by its name.
         */
        fun newInstance(context: Context): AppDatabase =
            Room.databaseBuilder(context, AppDatabase::class.java, DATABASE_NAME).build()
    }
}
