/*
 * Packages the DAO and a list of entities as a one-argument function that forwards its
 * continuation to the interface's default insertAllLoop body.
 */
package app.data.dao;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class InsertListLambda implements Function1 {
   public final EstablishmentDaoImpl dao;
   public final List entities;

   @Override
   public final Object invoke(Object continuation) {
      // Delegates to the DAO interface's default transactional implementation
      return EstablishmentDao.DefaultImpls.insertAllLoop(this.dao, this.entities, (Continuation) continuation);
   }

   public InsertListLambda(EstablishmentDaoImpl dao, List entities) {
      this.dao = dao;
      // The list is stored by reference, so changes made to it before invoke runs are seen by the
      // insert.
      this.entities = entities;
   }
}
