/*
 * Tells Room how to write one NotificationEntity with INSERT OR REPLACE, binding its ten fields to
 * the ten placeholders in column order.
 */
package app.data.dao;

import ec.NotificationEntity;

public final class NotificationInsertAdapter extends androidx.room.EntityInsertionAdapter {
   @Override
   public final void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Object item) {
      NotificationEntity entity = (NotificationEntity) item;
      // Indexes start at 1 and must match the column list returned by createQuery().
      stmt.bindLong(1, entity.internalCode);
      stmt.bindLong(2, entity.notificationGroupId);
      // Each nullable text field is bound as SQL NULL when it is null, because bindString does not
      // accept null. The numeric fields are bound directly.
      if (entity.date == null) {
         stmt.bindNull(3);
      } else {
         stmt.bindString(3, entity.date);
      }

      if (entity.message == null) {
         stmt.bindNull(4);
      } else {
         stmt.bindString(4, entity.message);
      }

      if (entity.title == null) {
         stmt.bindNull(5);
      } else {
         stmt.bindString(5, entity.title);
      }

      if (entity.url == null) {
         stmt.bindNull(6);
      } else {
         stmt.bindString(6, entity.url);
      }

      stmt.bindLong(7, entity.typeId);
      if (entity.typeDescription == null) {
         stmt.bindNull(8);
      } else {
         stmt.bindString(8, entity.typeDescription);
      }

      // isRead is stored as 1 for true and 0 for false, the same encoding
      // UpdateReadStatusStatement writes.
      stmt.bindLong(9, entity.isRead ? 1 : 0);
      stmt.bindLong(10, entity.timeStamp);
   }

   @Override
   public final String createQuery() {
      // OR REPLACE means a row that conflicts on a key is replaced, so inserting an existing
      // notification again overwrites it instead of failing.
      return "INSERT OR REPLACE INTO `notifications` (`internalCode`,`notificationGroupId`,`date`,`message`,`title`,`url`,`typeId`,`typeDescription`,`isRead`,`timeStamp`) VALUES (?,?,?,?,?,?,?,?,?,?)";
   }

   public NotificationInsertAdapter(androidx.room.RoomDatabase database) {
      super(database);
   }
}
