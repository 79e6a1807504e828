/*
 * Packages the DAO, a group and a list of notifications as a one-argument function that forwards
 * its continuation to the interface's default syncList body. NotificationDaoImpl.upsertBatch
 * passes this function to Room's withTransaction, so that body runs inside one transaction.
 */
package app.data.dao;

import java.util.ArrayList;
import java.util.List;

import ec.NotificationGroupEntity;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class InsertGroupWithNotificationsLambda implements Function1 {
   public final NotificationDaoImpl dao;
   public final NotificationGroupEntity entity;
   public final List entities;

   @Override
   public final Object invoke(Object continuation) {
      // Delegates to the DAO interface's default transactional implementation
      return NotificationDao.DefaultImpls.syncList(this.dao, this.entity, this.entities, (Continuation) continuation);
   }

   public InsertGroupWithNotificationsLambda(NotificationDaoImpl dao, NotificationGroupEntity entity, ArrayList entities) {
      this.dao = dao;
      this.entity = entity;
      // The list reference is stored as given and read only when invoke runs.
      this.entities = entities;
   }
}
