/*
 * Implements the notification DAO over Room. The constructor builds one insertion adapter per
 * table plus shared statements for the two deletes and the read-flag update, all on the same
 * database. Most suspend methods hand a callable to CoroutinesRoom.execute with the transaction
 * flag set to true; upsertBatch instead runs a lambda through Room's withTransaction. The helper
 * callables reach the adapters and statements through their public fields.
 */
package app.data.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ec.NotificationGroupEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NotificationDaoImpl implements NotificationDao {
   /**
    * Shared with the helper callables, which call beginTransaction and endTransaction on it
    * directly.
    */
   public final androidx.room.RoomDatabase __db;
   public final NotificationGroupInsertAdapter __insertAdapterOfNotificationGroupEntity;
   public final NotificationInsertAdapter __insertAdapterOfNotificationEntity;
   public final DeleteNotificationsStatement __deletePreparedStmtOfDeleteAllNotifications;
   public final DeleteGroupsStatement __deletePreparedStmtOfDeleteAllGroups;
   public final UpdateReadStatusStatement __updatePreparedStmtOfSetReadByCode;

   public NotificationDaoImpl(androidx.room.RoomDatabase db) {
      this.__db = db;
      this.__insertAdapterOfNotificationGroupEntity = new NotificationGroupInsertAdapter(db);
      this.__insertAdapterOfNotificationEntity = new NotificationInsertAdapter(db);
      this.__deletePreparedStmtOfDeleteAllNotifications = new DeleteNotificationsStatement(db);
      this.__deletePreparedStmtOfDeleteAllGroups = new DeleteGroupsStatement(db);
      this.__updatePreparedStmtOfSetReadByCode = new UpdateReadStatusStatement(db);
   }

   public Object insertGroup(NotificationGroupEntity entity, Continuation<? super Unit> continuation) {
      // Writes the group through InsertGroupCallable, and Room resumes the continuation with Unit
      // once the insert commits.
      return androidx.room.CoroutinesRoom.execute(this.__db, true, new InsertGroupCallable(this, entity), continuation);
   }

   @Override
   public Object upsertBatch(NotificationGroupEntity entity, ArrayList entities, Continuation continuation) {
      // withTransaction keeps the group and its notifications in one transaction, so a failure
      // partway through rolls back all of them.
      return androidx.room.RoomDatabaseKt.withTransaction(this.__db, new InsertGroupWithNotificationsLambda(this, entity, entities), continuation);
   }

   @Override
   public Object setFlag(final int internalCode, final boolean isRead, Continuation<? super Unit> continuation) {
      return androidx.room.CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            final androidx.sqlite.db.SupportSQLiteStatement _stmt = __updatePreparedStmtOfSetReadByCode.acquire();
            // Parameter 1 is isRead as 1 or 0 and parameter 2 is internalCode, matching the two
            // placeholders in UpdateReadStatusStatement. For example, setFlag(42, true) sets
            // isRead to 1 on the row whose internalCode is 42.
            _stmt.bindLong(1, isRead ? 1 : 0);
            _stmt.bindLong(2, internalCode);
            __db.beginTransaction();
            try {
               _stmt.executeUpdateDelete();
               __db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               __db.endTransaction();
               __updatePreparedStmtOfSetReadByCode.release(_stmt);
            }
         }
      }, continuation);
   }

   @Override
   public Object updateList(List entities, Continuation continuation) {
      // Inserts the whole list in one transaction through InsertNotificationsCallable.
      return androidx.room.CoroutinesRoom.execute(this.__db, true, new InsertNotificationsCallable(this, entities), continuation);
   }

   @Override
   public Object loadAll(Continuation<? super Unit> continuation) {
      // Runs DeleteAllNotificationsCallable, so every row of the notifications table is deleted
      // and the result is Unit.
      return androidx.room.CoroutinesRoom.execute(this.__db, true, new DeleteAllNotificationsCallable(this), continuation);
   }

   @Override
   public Object clearAll(Continuation<? super Unit> continuation) {
      // Deletes every row of notificationsGroupEntity through DeleteAllGroupsCallable.
      return androidx.room.CoroutinesRoom.execute(this.__db, true, new DeleteAllGroupsCallable(this), continuation);
   }
}
