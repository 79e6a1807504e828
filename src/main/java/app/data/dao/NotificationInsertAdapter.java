package app.data.dao;

import ec.NotificationEntity;

/**
 * Binds all ten notification columns in the order of the INSERT column list.
 */
public final class NotificationInsertAdapter extends e2.h_2 {
   @Override
   public final void d(i2.f_2 stmt, Object item) {
      NotificationEntity entity = (NotificationEntity) item;
      // Indexes start at 1 and must match the column list returned by b().
      stmt.E(1, entity.internalCode);
      stmt.E(2, entity.notificationGroupId);
      if (entity.date == null) {
         stmt.b0(3);
      } else {
         stmt.q(3, entity.date);
      }

      if (entity.message == null) {
         stmt.b0(4);
      } else {
         stmt.q(4, entity.message);
      }

      if (entity.title == null) {
         stmt.b0(5);
      } else {
         stmt.q(5, entity.title);
      }

      if (entity.url == null) {
         stmt.b0(6);
      } else {
         stmt.q(6, entity.url);
      }

      stmt.E(7, entity.typeId);
      if (entity.typeDescription == null) {
         stmt.b0(8);
      } else {
         stmt.q(8, entity.typeDescription);
      }

      // The read flag is stored as an integer: 1 when read, 0 otherwise.
      stmt.E(9, entity.isRead ? 1 : 0);
      stmt.E(10, entity.timeStamp);
   }

   @Override
   public final String b() {
      // A conflicting key replaces the existing row, so re-sending a notification updates it
      // instead of failing.
      return "INSERT OR REPLACE INTO `notifications` (`internalCode`,`notificationGroupId`,`date`,`message`,`title`,`url`,`typeId`,`typeDescription`,`isRead`,`timeStamp`) VALUES (?,?,?,?,?,?,?,?,?,?)";
   }

   public NotificationInsertAdapter(e2.l_2 database) {
      super(database);
   }
}
