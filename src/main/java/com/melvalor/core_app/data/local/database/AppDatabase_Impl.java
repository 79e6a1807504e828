/*
 * Room database implementation for four tables. It creates, drops and validates their schema, sets
 * up change tracking for them, and hands out one lazily built DAO of each kind. createOpenDelegate
 * supplies the callbacks Room runs on the file: createAllTables builds the tables,
 * onValidateSchema compares each table with the expected columns, and onOpen starts the
 * invalidation tracker. The same four table names appear in the SQL, the validation, the tracker
 * and clearAllTables, and they must agree in every place. The DAO getters pass this database
 * instance to each DAO and cache the result in volatile fields.
 */
package com.melvalor.core_app.data.local.database;

import androidx.annotation.NonNull;
import app.data.dao.EstablishmentDao;
import app.data.dao.EstablishmentDaoImpl;
import app.data.dao.EstablishmentQueryDao;
import app.data.dao.EstablishmentQueryDaoImpl;
import app.data.dao.NotificationDao;
import app.data.dao.NotificationDaoImpl;
import app.data.dao.QualificationDao;
import app.data.dao.QualificationDaoImpl;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * What Room 2.8.4's processor generates for {@link AppDatabase} (its output for this schema, identity hash included), written
 * out because the processor only reads Java sources: the DAO getters build the generated DAO implementations of
 * app.data.dao.
 */
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field stays null until its getter first runs. volatile makes a DAO built under the
  // lock visible to threads that read the field without locking.
  private volatile NotificationDao _notificationDao;

  private volatile QualificationDao _qualificationDao;

  private volatile EstablishmentDao _establishmentDao;

  private volatile EstablishmentQueryDao _establishmentQueryDao;

  // Builds the delegate Room uses to create, drop, open, migrate and check this schema.
  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // The first argument is the schema version, 1. The second string is the identity hash that
    // createAllTables writes into room_master_table, and the two must stay equal.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "2d2d56db4832207ab5cccce3ea9c7805", "741f84fd74bf63a950063b5be6a69432") {
      // Every statement uses IF NOT EXISTS, so running it on a file that already has a table
      // leaves that table and its rows untouched.
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `establishments` (`idEstablishment` TEXT NOT NULL, `fantasyName` TEXT NOT NULL, `brand` TEXT NOT NULL, `cuit` TEXT NOT NULL, `bank` TEXT NOT NULL, `businessArea` TEXT NOT NULL, `saleMethod` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`idEstablishment`))");
        // Only date, message, title, url and typeDescription are declared without NOT NULL.
        // onValidateSchema marks exactly these five as nullable.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `notifications` (`internalCode` INTEGER NOT NULL, `notificationGroupId` INTEGER NOT NULL, `date` TEXT, `message` TEXT, `title` TEXT, `url` TEXT, `typeId` INTEGER NOT NULL, `typeDescription` TEXT, `isRead` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL, PRIMARY KEY(`internalCode`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `notificationsGroupEntity` (`notificationGroupId` INTEGER NOT NULL, `title` TEXT, PRIMARY KEY(`notificationGroupId`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `qualifications` (`idKey` TEXT NOT NULL, `state` TEXT NOT NULL, `isEnable` INTEGER NOT NULL, `lastUpdate` INTEGER NOT NULL, PRIMARY KEY(`idKey`))");
        // Holds the schema's identity hash so that a later open can compare it with the delegate's
        // hash.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single row, overwriting any older hash
        // instead of adding a second row.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2d2d56db4832207ab5cccce3ea9c7805')");
      }

      // Drops the four entity tables but leaves room_master_table. IF EXISTS lets this run on a
      // file where only some of the tables were created.
      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `establishments`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `notifications`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `notificationsGroupEntity`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `qualifications`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      // Starts change tracking on the opened connection for the tables listed in
      // createInvalidationTracker.
      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
      }

      // Removes full-text-search sync triggers before a migration runs; none of the four tables
      // here is created as a full-text table.
      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      // Checks the tables in the order establishments, notifications, notificationsGroupEntity,
      // qualifications and returns at the first mismatch. A file with two wrong tables therefore
      // reports only the earlier one.
      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // The capacity 8 equals the column count. The map is keyed by column name, so the order of
        // the columns in the file does not affect the comparison.
        final Map<String, TableInfo.Column> _columnsEstablishments = new HashMap<String, TableInfo.Column>(8);
        // The Column arguments are the name, the declared type, the not-null flag, the position in
        // the primary key (1 for the sole key column, 0 elsewhere), the default value and the
        // origin.
        _columnsEstablishments.put("idEstablishment", new TableInfo.Column("idEstablishment", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEstablishments.put("fantasyName", new TableInfo.Column("fantasyName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEstablishments.put("brand", new TableInfo.Column("brand", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEstablishments.put("cuit", new TableInfo.Column("cuit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEstablishments.put("bank", new TableInfo.Column("bank", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEstablishments.put("businessArea", new TableInfo.Column("businessArea", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEstablishments.put("saleMethod", new TableInfo.Column("saleMethod", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEstablishments.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysEstablishments = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesEstablishments = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEstablishments = new TableInfo("establishments", _columnsEstablishments, _foreignKeysEstablishments, _indicesEstablishments);
        // Reads the table as it exists in the file. A table absent from the file yields info
        // without columns, which fails the comparison.
        final TableInfo _existingEstablishments = TableInfo.read(connection, "establishments");
        if (!_infoEstablishments.equals(_existingEstablishments)) {
          // The message names the table and its entity class and prints both the expected and the
          // found info. For example, it would show isSelected as INTEGER under Expected and as
          // TEXT under Found if the file held it as TEXT.
          return new RoomOpenDelegate.ValidationResult(false, "establishments(ec.EstablishmentEntity).\n"
                  + " Expected:\n" + _infoEstablishments + "\n"
                  + " Found:\n" + _existingEstablishments);
        }
        // Ten columns, with internalCode alone as the primary key at position 1.
        final Map<String, TableInfo.Column> _columnsNotifications = new HashMap<String, TableInfo.Column>(10);
        _columnsNotifications.put("internalCode", new TableInfo.Column("internalCode", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("notificationGroupId", new TableInfo.Column("notificationGroupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // false here matches date having no NOT NULL in createAllTables. If the two ever disagree,
        // a freshly created file would fail this check.
        _columnsNotifications.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("typeId", new TableInfo.Column("typeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("typeDescription", new TableInfo.Column("typeDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysNotifications = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesNotifications = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotifications = new TableInfo("notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
        final TableInfo _existingNotifications = TableInfo.read(connection, "notifications");
        if (!_infoNotifications.equals(_existingNotifications)) {
          return new RoomOpenDelegate.ValidationResult(false, "notifications(ec.NotificationEntity).\n"
                  + " Expected:\n" + _infoNotifications + "\n"
                  + " Found:\n" + _existingNotifications);
        }
        // Two columns: the key notificationGroupId and a nullable title.
        final Map<String, TableInfo.Column> _columnsNotificationsGroupEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsNotificationsGroupEntity.put("notificationGroupId", new TableInfo.Column("notificationGroupId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationsGroupEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysNotificationsGroupEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesNotificationsGroupEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationsGroupEntity = new TableInfo("notificationsGroupEntity", _columnsNotificationsGroupEntity, _foreignKeysNotificationsGroupEntity, _indicesNotificationsGroupEntity);
        final TableInfo _existingNotificationsGroupEntity = TableInfo.read(connection, "notificationsGroupEntity");
        if (!_infoNotificationsGroupEntity.equals(_existingNotificationsGroupEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "notificationsGroupEntity(ec.NotificationGroupEntity).\n"
                  + " Expected:\n" + _infoNotificationsGroupEntity + "\n"
                  + " Found:\n" + _existingNotificationsGroupEntity);
        }
        // Four columns, all NOT NULL, keyed by idKey.
        final Map<String, TableInfo.Column> _columnsQualifications = new HashMap<String, TableInfo.Column>(4);
        _columnsQualifications.put("idKey", new TableInfo.Column("idKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQualifications.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQualifications.put("isEnable", new TableInfo.Column("isEnable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQualifications.put("lastUpdate", new TableInfo.Column("lastUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysQualifications = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesQualifications = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQualifications = new TableInfo("qualifications", _columnsQualifications, _foreignKeysQualifications, _indicesQualifications);
        final TableInfo _existingQualifications = TableInfo.read(connection, "qualifications");
        if (!_infoQualifications.equals(_existingQualifications)) {
          return new RoomOpenDelegate.ValidationResult(false, "qualifications(ec.StatusEntity).\n"
                  + " Expected:\n" + _infoQualifications + "\n"
                  + " Found:\n" + _existingQualifications);
        }
        // Reached only when all four tables match.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  // No shadow tables or views exist, so the tracker watches the four named tables directly. A
  // table left out of this list would not be watched.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "establishments", "notifications", "notificationsGroupEntity", "qualifications");
  }

  // Deletes the rows of all four tables but keeps the tables themselves. The false flag says no
  // table has foreign keys, matching the empty foreign-key sets checked in onValidateSchema.
  @Override
  public void clearAllTables() {
    super.performClear(false, "establishments", "notifications", "notificationsGroupEntity", "qualifications");
  }

  // Returns the NotificationDao, built once per database instance with double-checked locking. The
  // first test skips the lock once the field is set. The second test, made under the lock, stops
  // two threads that both saw null from building two DAOs.
  @Override
  public NotificationDao getUserDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDaoImpl(this);
        }
        return _notificationDao;
      }
    }
  }

  // Same lazy pattern, returning the QualificationDao.
  @Override
  public QualificationDao getReportDao() {
    if (_qualificationDao != null) {
      return _qualificationDao;
    } else {
      synchronized(this) {
        if(_qualificationDao == null) {
          _qualificationDao = new QualificationDaoImpl(this);
        }
        return _qualificationDao;
      }
    }
  }

  // Same lazy pattern, returning the EstablishmentDao.
  @Override
  public EstablishmentDao getAppDao() {
    if (_establishmentDao != null) {
      return _establishmentDao;
    } else {
      synchronized(this) {
        if(_establishmentDao == null) {
          _establishmentDao = new EstablishmentDaoImpl(this);
        }
        return _establishmentDao;
      }
    }
  }

  // Same lazy pattern, returning the EstablishmentQueryDao.
  @Override
  public EstablishmentQueryDao getPaymentDao() {
    if (_establishmentQueryDao != null) {
      return _establishmentQueryDao;
    } else {
      synchronized(this) {
        if(_establishmentQueryDao == null) {
          _establishmentQueryDao = new EstablishmentQueryDaoImpl(this);
        }
        return _establishmentQueryDao;
      }
    }
  }
}
