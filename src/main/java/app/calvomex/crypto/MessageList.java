/*
 * List of messages that also supports sorted insertion and snapshots.
 */
package app.calvomex.crypto;

import java.util.List;

public interface MessageList extends List {
    void insertSorted(ByteRun message);
    MessageList snapshot();
    List<?> getItems();
    Object getItemAt(int index);
}
