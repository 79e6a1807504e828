/*
 * Bundles several helpers in one class. The type field picks the role, and first and second hold
 * that role's state, cast back to the expected types on each use. The crypto role keeps one cached
 * instance per name, whose keyset store lives in preferences under a keystore master key, for
 * decrypting payloads and exporting the public key. The messaging roles chain so that concurrent
 * requests for one subtype share a pending task, which removes itself from the cache when done.
 * Other roles release a cross-process file lock, cancel a session timeout, split strings and
 * finish a measurement upload.
 */
package app.calvomex.crypto;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Base64;
import android.util.Log;

import assetpacks.PackSession;
import assetpacks.SessionCall;
import assetpacks.SessionRegistry;
import assetpacks.ViewBindings;
import callbacks.Continuations;
import checks.Checks;
import components.Component;
import fcm.BroadcastProcessor;
import fcm.RequestCache;
import fcm.RpcClient;
import fcm.SenderIds;
import functions.MultiFunction;
import keys.KeyFormat;
import measurement.Flags;
import measurement.MeasurementService;
import measurement.MeasurementStore;
import measurement.NetworkMonitor;
import measurement.ServiceWorker;
import measurement.SessionController;
import measurement.SessionTimeout;
import measurement.UploadCallback;
import tasks.PendingTask;
import tasks.TaskContinuation;
import writers.StreamWriter;

import com.google.firebase.messaging.FirebaseMessaging;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.lang.ref.ReferenceQueue;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

/**
 * Multi-purpose helper whose {@code type} selects its role: 0 splitter, 2 session timeout
 * canceller, 5 weak reference set, 6 crypto helper, 7 cross-process file lock,
 * 8 to 10 messaging task continuations.
 */
public final class CalvomexCrypto implements Component, UploadCallback, SessionCall, TaskContinuation {

    /**
     * Undoes acquireLock for a type 7 helper. An IOException is only logged, so callers get no
     * signal, and if release throws the channel is not closed.
     */
    public final void closeLock() {
        FileLock lock = (FileLock) second;
        FileChannel channel = (FileChannel) first;

        try {
            lock.release();
            channel.close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }

    }

    /**
     * Runs the SplitStrategy held in second over the sequence and collects each piece in order
     * into a list callers cannot modify; a null sequence throws NullPointerException.
     */
    public final List splitToList(CharSequence sequence) {
        Objects.requireNonNull(sequence);
        Iterator<String> splitIterator = ((SplitStrategy) second).iterator(this, sequence);
        ArrayList mutableList = new ArrayList<>();
        while (splitIterator.hasNext()) {
            mutableList.add((String) splitIterator.next());
        }
        return Collections.unmodifiableList(mutableList);
    }

    public CalvomexCrypto(ServiceWorker worker, String value, int type) {
        this.type = type;
        this.second = worker;
        this.first = value;
    }

    /**
     * Type 0 splitter: second holds the strategy and first the NoneMatcher singleton.
     */
    public CalvomexCrypto(SplitStrategy splitter) {
        this.type = 0;
        NoneMatcher matcher = NoneMatcher.INSTANCE;
        this.second = splitter;
        this.first = matcher;
    }

    /**
     * The one cached crypto helper; getInstance replaces it whenever a different name is asked
     * for.
     */
    public static CalvomexCrypto cryptoHelper;

    /**
     * Fixed at construction. In then, 8 and 9 have their own branches and every other value takes
     * the cache-removal branch.
     */
    public final int type;

    /**
     * First piece of role state, for example the key name for type 6, the FileChannel for type 7,
     * or the timeout for type 2, which stays null until set.
     */
    public Object first;

    /**
     * Second piece of role state, for example the KeysetStore for type 6 (null when setup failed),
     * the FileLock for type 7 or the SessionController for type 2.
     */
    public final Object second;

    /**
     * Type 5: a concurrent map with initial capacity 16, load factor 0.75 and concurrency level
     * 10, paired with a reference queue.
     */
    public CalvomexCrypto() {
        type = 5;
        first = new ConcurrentHashMap<>(16, 0.75F, 10);
        second = new ReferenceQueue<>();
    }

    @Override
    public final Object then(PendingTask task) {
        switch (type) {
            case 8: {
                Context context = (Context) this.first;
                Intent intent = (Intent) second;
                Object lock = BroadcastProcessor.lock;
                // A first-attempt result of 402 triggers a second delivery through bindAndSend,
                // mapped by Continuations.MAP_RESULT; any other code passes the original task
                // through.
                return ((Integer) task.getResult()).intValue() == 402
                        ? BroadcastProcessor.bindAndSend(context, intent).continueWith(Runnable::run, Continuations.MAP_RESULT)
                        : task;
            }
            case 9: {
                FirebaseMessaging messaging = (FirebaseMessaging) this.first;
                String subtype = (String) second;
                RequestCache cache = messaging.f;
                PendingTask request;
                // Lookup and insert happen under the cache lock, so two callers asking for the
                // same subtype cannot both start a request; the later one joins the pending task.
                synchronized (cache) {
                    request = (PendingTask) cache.pending.getOrDefault(subtype, null);
                    if (request != null) {
                        if (Log.isLoggable("FirebaseMessaging", 3)) {
                            Log.d("FirebaseMessaging", "Joining ongoing request for: " + subtype);
                        }
                    } else {
                        if (Log.isLoggable("FirebaseMessaging", 3)) {
                            Log.d("FirebaseMessaging", "Making new request for: " + subtype);
                        }
                        RpcClient rpc = messaging.e;
                        // Sends the previous task's result with the default sender id and scope
                        // "*", maps the reply through MultiFunction 6, then chains a type 10
                        // helper on the cache executor that clears this subtype once the request
                        // finishes.
                        request = rpc.request((String) task.getResult(), SenderIds.defaultSenderId(rpc.app), "*", new Bundle())
                                .continueWith(Runnable::run, new MultiFunction(rpc, 6))
                                .continueWithTask(cache.executor, new CalvomexCrypto(10, cache, subtype));
                        cache.pending.put(subtype, request);
                    }
                }
                return request;
            }
            // Type 10 branch: drops the finished request so the next call for this subtype starts
            // a new one, and passes the task through unchanged.
            default: {
                RequestCache cache = (RequestCache) this.first;
                String subtype = (String) second;
                synchronized (cache) {
                    cache.pending.remove(subtype);
                }
                return task;
            }
        }
    }

    /**
     * Type 2: must run on the controller's worker thread. It removes the posted timeout if one is
     * stored, and clears the pending-session preference when the CLEAR_ON_CANCEL flag is enabled.
     */
    public final void closeBatch() {

        ((SessionController) this.second).checkOnWorkerThread();

        SessionTimeout timeout = (SessionTimeout) this.first;
        if (timeout != null) {
            ((SessionController) this.second).handler.removeCallbacks(timeout);
        }

        if (((SessionController) this.second).host.config.isEnabled((String) null, Flags.CLEAR_ON_CANCEL)) {
            ((SessionController) this.second).host.prefs().sessionPending.set(false);
        }

    }

    /**
     * Locks generatefid.lock in the app's files directory, blocking while another process holds
     * it. The type 7 result must later be passed to closeLock. On failure, whatever was opened is
     * released and null is returned, so callers must cope with running unlocked.
     */
    public static CalvomexCrypto acquireLock(Context context) {
        FileChannel channel = null;
        FileLock lock = null;
        try {
            File file = new File(context.getFilesDir(), "generatefid.lock");
            channel = new RandomAccessFile(file, "rw").getChannel();
            lock = channel.lock();
            return new CalvomexCrypto(7, channel, lock);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            if (lock != null) {
                try {
                    lock.release();
                } catch (IOException ignored) {
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
    }

    /**
     * Returns the cached helper when its name equals name, with two nulls counting as equal.
     * Otherwise it builds a new type 6 helper and replaces the cache, so alternating between two
     * names rebuilds the keyset store on every switch.
     */
    public static CalvomexCrypto getInstance(Context context, String name) {
        CalvomexCrypto current = cryptoHelper;
        if (current != null) {
            String currentName = (String) current.first;
            if (currentName == name || currentName != null && currentName.equals(name)) {
                return cryptoHelper;
            }
        }
        cryptoHelper = new CalvomexCrypto(context, name);
        return cryptoHelper;
    }

    /**
     * Wraps the compiled pattern in a MultiFunction split strategy for a type 0 splitter; a
     * pattern whose matcher matches the empty string is refused with IllegalArgumentException.
     */
    public static CalvomexCrypto patternSplitter() {
        // Touches the platform support class before the pattern is compiled.
        int platformState = PlatformSupport.state;
        RegexPattern pattern = new RegexPattern(Pattern.compile(""));
        if (pattern.matcher("").delegate.matches()) {
            throw new IllegalArgumentException(Utils.format("The pattern may not match the empty string: %s", pattern));
        }
        return new CalvomexCrypto(new MultiFunction(pattern, 1));
    }

    /**
     * Handles a measurement upload result on the scheduler's worker thread. Status 200 or 204 with
     * no error counts as success; anything else records a failure and raises the retry count of
     * every sent row. The finally block always clears uploadInProgress and calls afterUpload.
     */
    @Override
    public final void onUploadComplete(String appId, int status, Throwable error, byte[] response, Map headers) {
        MeasurementService service = (MeasurementService) second;
        service.scheduler().checkOnWorkerThread();
        service.ensureInitialized();
        try {
            // A null body is treated as empty, so the success log reports a size of 0.
            if (response == null) {
                response = new byte[0];
            }
            ArrayList<Long> uploadIds = service.pendingUploadIds;
            Checks.notNull(uploadIds);
            // The sent ids are taken and cleared up front, so they are not kept for the next
            // upload whichever way this ends.
            service.pendingUploadIds = null;
            if ((status == 200 || status == 204) && error == null) {
                try {
                    service.prefs.lastUploadTime.set(System.currentTimeMillis());
                    service.prefs.lastFailedUploadTime.set(0L);
                    service.scheduleUpload();
                    service.log().verbose.logArgs(status, response.length, "Successful upload. Got network response. code, size");
                    MeasurementStore store = service.store;
                    MeasurementService.checkInitialized(store);
                    // All deletes share one transaction, committed only after every id is handled;
                    // endTransaction in the finally ends it without commit if anything threw.
                    store.beginTransaction();
                    try {
                        for (Long id : uploadIds) {
                            try {
                                MeasurementStore queueStore = service.store;
                                MeasurementService.checkInitialized(queueStore);
                                long rowId = id;
                                queueStore.checkOnWorkerThread();
                                queueStore.checkReady();
                                SQLiteDatabase database = queueStore.getDatabase();
                                String[] args = {String.valueOf(rowId)};
                                try {
                                    // Each id must remove exactly one queue row, so a missing row
                                    // counts as an error.
                                    if (database.delete("queue", "rowid=?", args) != 1) {
                                        throw new SQLiteException("Deleted fewer rows from queue than expected");
                                    }
                                } catch (SQLiteException e) {
                                    queueStore.host.log().error.logArg(e, "Failed to delete a bundle in a queue table");
                                    throw e;
                                }
                            } catch (SQLiteException e) {
                                // Ids in the retry list may already be gone from the queue.
                                ArrayList retryIds = service.retryIds;
                                // A failed delete is tolerated only for ids also in retryIds; any
                                // other failure aborts the whole transaction.
                                if (retryIds == null || !retryIds.contains(id)) {
                                    throw e;
                                }
                            }
                        }
                        MeasurementStore successStore = service.store;
                        MeasurementService.checkInitialized(successStore);
                        successStore.setTransactionSuccessful();
                    } finally {
                        MeasurementStore endStore = service.store;
                        MeasurementService.checkInitialized(endStore);
                        endStore.endTransaction();
                    }
                    service.retryIds = null;
                    NetworkMonitor network = service.network;
                    MeasurementService.checkInitialized(network);
                    // With a connection and more data waiting, the next upload starts at once;
                    // otherwise nextUploadTime is reset to -1 and the scheduler picks the time.
                    if (network.isConnected() && service.hasPendingData()) {
                        service.upload();
                    } else {
                        service.nextUploadTime = -1L;
                        service.scheduleUpload();
                    }
                    service.uploadDisabledAt = 0L;
                    return;
                } catch (SQLiteException e) {
                    service.log().error.logArg(e, "Database error while trying to delete uploaded bundles");
                    // A database error records the elapsed-realtime moment as uploadDisabledAt,
                    // and the rows stay queued.
                    service.uploadDisabledAt = SystemClock.elapsedRealtime();
                    service.log().verbose.logArg(service.uploadDisabledAt, "Disable upload, time");
                    return;
                }
            }
            service.log().verbose.logArgs(status, error, "Network upload failed. Will retry later. code, error");
            service.prefs.lastFailedUploadTime.set(System.currentTimeMillis());
            // Status 503 or 429 also records a backoff time, on top of the failure time.
            if (status == 503 || status == 429) {
                service.prefs.lastBackoffTime.set(System.currentTimeMillis());
            }
            MeasurementStore store = service.store;
            MeasurementService.checkInitialized(store);
            store.incrementRetryCounts(uploadIds);
            service.scheduleUpload();
        } finally {
            service.uploadInProgress = false;
            service.afterUpload();
        }
    }

    /**
     * Returns TRUE when the bundle's session id is 0 or unknown, and FALSE when the stored
     * session's status is 6. Otherwise it returns the negation of checkTransition from the stored
     * status to the bundle's status, which is read under a key built from "status" and the pack
     * name.
     */
    @Override
    public final Object call() {
        SessionRegistry registry = (SessionRegistry) this.first;
        Bundle bundle = (Bundle) second;
        int sessionId = bundle.getInt("session_id");
        if (sessionId != 0) {
            HashMap sessions = registry.sessions;
            Integer key = sessionId;
            if (sessions.containsKey(key)) {
                PackSession session = (PackSession) registry.sessions.get(key);
                if (session.state.status == 6) {
                    return Boolean.FALSE;
                }
                int status = bundle.getInt(KeyFormat.key("status", SessionRegistry.packName(bundle)));
                return !ViewBindings.checkTransition(session.state.status, status);
            }
        }
        return Boolean.TRUE;
    }

    /**
     * Decodes payload as URL-safe Base64 (flag 8), decrypts it with the primitive of the store's
     * current keyset and reads the result as UTF-8. It logs and returns null when the store failed
     * to build or any crypto or encoding error occurs. Both locks are on the same store object,
     * because second is final.
     */
    public final String decryptPayload(String payload) {
        KeysetStore store = (KeysetStore) second;
        if (store != null) {
            try {
                synchronized (store) {
                    KeysetStore current = (KeysetStore) second;
                    MultiFunction handle;
                    synchronized (current) {
                        handle = current.keysets.currentHandle();
                    }
                    Decrypter decrypter = (Decrypter) handle.primitive();
                    return new String(decrypter.decrypt(Base64.decode(payload, 8)), "UTF-8");
                }
            } catch (GeneralSecurityException | UnsupportedEncodingException e) {
                Log.e("CalvomexCryptoHelper", "Exception encountered while decrypting bytes:\n" + e.getMessage());
                return null;
            }
        }
        Log.e("CalvomexCryptoHelper", "KeysetManager failed to initialize - unable to decrypt payload");
        return null;
    }

    /**
     * Writes the public part of the current keyset through a StreamWriter into memory and returns
     * it as URL-safe Base64. It logs and returns null when the store is missing or writing fails.
     */
    public final String getPublicKey() {
        if ((KeysetStore) second == null) {
            Log.e("CalvomexCryptoHelper", "KeysetManager failed to initialize - unable to get Public key");
            return null;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        StreamWriter writer = new StreamWriter(stream, 4);
        try {
            synchronized ((KeysetStore) second) {
                KeysetStore current = (KeysetStore) second;
                MultiFunction handle;
                synchronized (current) {
                    handle = current.keysets.currentHandle();
                }
                handle.publicHandle().writeTo(writer);
            }
        } catch (GeneralSecurityException | IOException e) {
            Log.e("CalvomexCryptoHelper", "Exception encountered when attempting to get Public Key:\n" + e.getMessage());
            return null;
        }
        return Base64.encodeToString(stream.toByteArray(), 8);
    }

    /**
     * General constructor, used for the messaging continuations and the file lock; first and
     * second must match the types that role casts to.
     */
    public CalvomexCrypto(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    /**
     * Type 6: builds a keyset store kept in preferences and a keystore master key, both named
     * after name, created from the default hybrid template. A GeneralSecurityException or
     * IOException leaves second null, and decryptPayload and getPublicKey then log and return
     * null.
     */
    public CalvomexCrypto(Context context, String name) {
        type = 6;
        this.first = name;
        KeysetStore store;
        try {
            CryptoRegistry.register();
            KeysetStoreBuilder builder = new KeysetStoreBuilder();
            builder.withPreferences(context, String.format("com.google.firebase.auth.api.crypto.%s", name));
            builder.withTemplate(HybridTemplates.DEFAULT);
            String keyUri = String.format("android-keystore://calvomex_master_key_id.%s", name);
            if (!keyUri.startsWith("android-keystore://")) {
                throw new IllegalArgumentException("key URI must start with android-keystore://");
            }
            builder.masterKeyUri = keyUri;
            store = builder.build();
        } catch (GeneralSecurityException | IOException e) {
            Log.e("CalvomexCryptoHelper", "Exception encountered during crypto setup:\n" + e.getMessage());
            store = null;
        }
        second = store;
    }

    /**
     * Type 2: first stays null until a timeout is stored, which is why closeBatch checks it before
     * removing callbacks.
     */
    public CalvomexCrypto(SessionController controller) {
        type = 2;
        second = controller;
    }
}
