/*
 * Tells Room how to write one NotificationGroupEntity: the insert SQL and how its two fields fill
 * the placeholders.
 */
package app.data.dao;

import ec.NotificationGroupEntity;

public final class NotificationGroupInsertAdapter extends androidx.room.EntityInsertionAdapter {
   @Override
   public final void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Object item) {
      NotificationGroupEntity entity = (NotificationGroupEntity) item;
      stmt.bindLong(1, entity.notificationGroupId);
      // A null title is bound as SQL NULL, because bindString does not accept null. The id is
      // bound as a long.
      if (entity.title == null) {
         stmt.bindNull(2);
      } else {
         stmt.bindString(2, entity.title);
      }

   }

   @Override
   public final String createQuery() {
      return "INSERT OR REPLACE INTO `notificationsGroupEntity` (`notificationGroupId`,`title`) VALUES (?,?)";
   }

   public NotificationGroupInsertAdapter(androidx.room.RoomDatabase database) {
      super(database);
   }
}
