package app.data.dao;

/**
 * A parameterless statement that clears the notification group table.
 */
public final class DeleteGroupsStatement extends e2.t_2 {
    public DeleteGroupsStatement(final e2.l_2 __db) {
        super(__db);
    }

    @Override
    public String b() {
        final String _query = "DELETE FROM notificationsGroupEntity";
        return _query;
    }
}
