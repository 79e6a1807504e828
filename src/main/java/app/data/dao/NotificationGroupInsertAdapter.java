package app.data.dao;

import ec.NotificationGroupEntity;

/**
 * Binds a NotificationGroupEntity to an insert that replaces any existing row with the same key.
 */
public final class NotificationGroupInsertAdapter extends e2.h_2 {
   @Override
   public final void d(i2.f_2 stmt, Object item) {
      NotificationGroupEntity entity = (NotificationGroupEntity) item;
      // The group id is always bound as an integer; only the title may be NULL.
      stmt.E(1, entity.notificationGroupId);
      if (entity.title == null) {
         stmt.b0(2);
      } else {
         stmt.q(2, entity.title);
      }

   }

   @Override
   public final String b() {
      // INSERT OR REPLACE makes a repeated id overwrite the old row instead of failing.
      return "INSERT OR REPLACE INTO `notificationsGroupEntity` (`notificationGroupId`,`title`) VALUES (?,?)";
   }

   public NotificationGroupInsertAdapter(e2.l_2 database) {
      super(database);
   }
}
