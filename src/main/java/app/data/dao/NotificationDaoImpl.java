package app.data.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ec.NotificationGroupEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Owns one database handle and one adapter or statement per write, created once and shared by
 * every call.
 */
public final class NotificationDaoImpl implements NotificationDao {
   public final e2.l_2 __db;
   public final NotificationGroupInsertAdapter __insertAdapterOfNotificationGroupEntity;
   public final NotificationInsertAdapter __insertAdapterOfNotificationEntity;
   public final DeleteNotificationsStatement __deletePreparedStmtOfDeleteAllNotifications;
   public final DeleteGroupsStatement __deletePreparedStmtOfDeleteAllGroups;
   public final UpdateReadStatusStatement __updatePreparedStmtOfSetReadByCode;

   /**
    * Every helper is built against the same database so they all share its transactions.
    */
   public NotificationDaoImpl(e2.l_2 db) {
      this.__db = db;
      this.__insertAdapterOfNotificationGroupEntity = new NotificationGroupInsertAdapter(db);
      this.__insertAdapterOfNotificationEntity = new NotificationInsertAdapter(db);
      this.__deletePreparedStmtOfDeleteAllNotifications = new DeleteNotificationsStatement(db);
      this.__deletePreparedStmtOfDeleteAllGroups = new DeleteGroupsStatement(db);
      this.__updatePreparedStmtOfSetReadByCode = new UpdateReadStatusStatement(db);
   }

   public Object insertGroup(NotificationGroupEntity entity, SyncContinuation continuation) {
      // Runs the group insert through the suspending helper, which executes the callable away from
      // the caller.
      return e2.e.b(this.__db, new InsertGroupCallable(this, entity), continuation);
   }

   @Override
   public Object upsertBatch(NotificationGroupEntity entity, ArrayList entities, NotificationListContinuation continuation) {
      // Uses the transaction runner instead of a plain callable so the group and its notifications
      // are written in one transaction.
      return e2.o_2.b(this.__db, new InsertGroupWithNotificationsLambda(this, entity, entities), continuation);
   }

   @Override
   public Object setFlag(final int internalCode, final boolean isRead, Continuation<? super Unit> continuation) {
      return e2.e.b(this.__db, new Callable<Unit>() {
         @Override
         public Unit call() {
            final i2.f_2 _stmt = __updatePreparedStmtOfSetReadByCode.a();
            // Parameter 1 is isRead as 0 or 1, and parameter 2 is the internalCode matched by the
            // WHERE clause.
            _stmt.E(1, isRead ? 1 : 0);
            _stmt.E(2, internalCode);
            __db.c();
            try {
               _stmt.t();
               __db.n();
               return Unit.INSTANCE;
            } finally {
               __db.j();
               // The statement returns to its holder after the transaction ends, even on failure.
               __updatePreparedStmtOfSetReadByCode.c(_stmt);
            }
         }
      }, continuation);
   }

   @Override
   public Object updateList(List entities, SyncContinuation continuation) {
      return e2.e.b(this.__db, new InsertNotificationsCallable(this, entities), continuation);
   }

   @Override
   public Object loadAll(NotificationContinuation continuation) {
      // Despite the name, this deletes every notification row.
      return e2.e.b(this.__db, new DeleteAllNotificationsCallable(this), continuation);
   }

   @Override
   public Object clearAll(NotificationContinuation continuation) {
      // Despite the name, this deletes only the group rows; notifications are cleared by loadAll.
      return e2.e.b(this.__db, new DeleteAllGroupsCallable(this), continuation);
   }
}
