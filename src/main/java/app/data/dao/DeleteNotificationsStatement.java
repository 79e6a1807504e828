/*
 * Supplies Room's shared, reusable statement with SQL that removes every row from the
 * notifications table.
 */
package app.data.dao;

public final class DeleteNotificationsStatement extends androidx.room.SharedSQLiteStatement {
    public DeleteNotificationsStatement(final androidx.room.RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        final String _query = "DELETE FROM notifications";
        return _query;
    }
}
