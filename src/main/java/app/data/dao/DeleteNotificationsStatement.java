package app.data.dao;

/**
 * A parameterless statement that empties the notifications table.
 */
public final class DeleteNotificationsStatement extends e2.t_2 {
    public DeleteNotificationsStatement(final e2.l_2 __db) {
        super(__db);
    }

    @Override
    public String b() {
        final String _query = "DELETE FROM notifications";
        return _query;
    }
}
