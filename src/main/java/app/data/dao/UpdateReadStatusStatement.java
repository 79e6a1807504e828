/*
 * Supplies Room's shared, reusable statement with SQL that sets isRead on the notification whose
 * internalCode matches. Placeholder 1 is the flag and placeholder 2 is the code.
 */
package app.data.dao;

public final class UpdateReadStatusStatement extends androidx.room.SharedSQLiteStatement {
    public UpdateReadStatusStatement(final androidx.room.RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        final String _query = "UPDATE notifications SET isRead = ? WHERE internalCode =?";
        return _query;
    }
}
