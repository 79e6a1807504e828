package app.data.dao;

/**
 * Takes two arguments: the isRead value first, then the internalCode to match.
 */
public final class UpdateReadStatusStatement extends e2.t_2 {
    public UpdateReadStatusStatement(final e2.l_2 __db) {
        super(__db);
    }

    @Override
    public String b() {
        final String _query = "UPDATE notifications SET isRead = ? WHERE internalCode =?";
        return _query;
    }
}
