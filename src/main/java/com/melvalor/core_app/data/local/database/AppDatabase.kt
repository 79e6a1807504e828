package com.melvalor.core_app.data.local.database

import app.data.dao.EstablishmentDao
import app.data.dao.QualificationDao
import app.data.dao.StringListDao
import app.data.dao.SyncDao
import e2.l_2

/**
 * Each getter returns the DAO for one table group; the names do not match the returned DAO types.
 */
abstract class AppDatabase : l_2() {

    abstract fun getUserDao(): SyncDao
    abstract fun getReportDao(): QualificationDao
    abstract fun getAppDao(): EstablishmentDao
    abstract fun getPaymentDao(): StringListDao

    companion object
}
