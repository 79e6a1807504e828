/*
 * Supplies Room's shared, reusable statement with SQL that removes every row from
 * notificationsGroupEntity.
 */
package app.data.dao;

public final class DeleteGroupsStatement extends androidx.room.SharedSQLiteStatement {
    public DeleteGroupsStatement(final androidx.room.RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        final String _query = "DELETE FROM notificationsGroupEntity";
        return _query;
    }
}
