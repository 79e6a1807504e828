/*
 * Records exceptions as JSON crash files in local storage and uploads them together when the app
 * is opened. handleException builds a record from the stack trace, a random crash ID, the library
 * version and some device context fields. It writes that record to its own ".piotrace" file and
 * stops writing once ten such files exist. When configuration is present and an app-open event
 * arrives, sendCrashLog reads every trace file, adds the device ID, model and rooted flag, and
 * passes one payload to the request manager; its success callback deletes the stored files.
 * Turning logging off also deletes them.
 */
package com.evdenor.manager;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FilenameFilter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The constructor registers the instance as a completion listener on the crash request manager and
 * as an event listener on the event manager, so uploads start from events and cleanup starts from
 * responses.
 */
final class PIOCrashLogManager implements PIOCompletionListener, PIOEventManager.PIOEventListener {
    /**
     * The match is case sensitive, so "x.PIOTRACE" is not counted. Counting, reading and deleting
     * all use this one filter, so it has to agree with the suffix that handleException writes.
     */
    private static final FilenameFilter STACK_TRACE_FILE_FILTER = new FilenameFilter() {
        @Override
        @PIOGenerated
        public boolean accept(File dir, String name) {
            return name.endsWith(".piotrace");
        }
    };

    /**
     * Created by the first getInstance call; later calls return this instance and ignore their
     * context argument.
     */
    private static PIOCrashLogManager INSTANCE;

    /**
     * Rebuilt by populateCrashLogData right before each record or upload, so values from an
     * earlier call never carry over.
     */
    private Map<String, String> mDeviceContext;
    private PIOCrashLogRequestManager mCrashLogRequestManager;
    private EvdeNorPersistenceManager mPersistenceManager;
    private List<PIOContextProviderListener> mContextProviders;
    /**
     * Holds the host context without keeping it alive. It is set in the constructor and passed to
     * every persistence-manager file call.
     */
    private static WeakReference<Context> weakContext;

    /**
     * Package level instance access only. No need to
     * add a public accessor.
     * @param context context from host app context
     */
    private PIOCrashLogManager(Context context) {
        mPersistenceManager = new EvdeNorPersistenceManager(context);
        // This must be set before registerContextProviders runs, because that method returns
        // without adding any provider while weakContext is null.
        weakContext = new WeakReference<Context>(context);
        mContextProviders = new CopyOnWriteArrayList<PIOContextProviderListener>();

        registerContextProviders();

        mCrashLogRequestManager = PIOCrashLogRequestManager.getInstance();
        // init has to come before registerCompletionListener, because the request manager creates
        // its listener list in init and ignores registrations made before that.
        mCrashLogRequestManager.init(context);
        mCrashLogRequestManager.registerCompletionListener(this);

        PIOEventManager.INSTANCE.registerEventListener(this);
    }

    /**
     * Init method to initialize CrashLog manager object.
     * @param context context from host app context
     * @return CrashLogManager instance
     */
    public static PIOCrashLogManager getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new PIOCrashLogManager(context);
        }
        return INSTANCE;
    }

    /**
     * Writes the exception stacktrace along with device details to a crash log file
     * @param exception crash exception
     * @param thread thread the exception occurred on
     */
    public void handleException(Exception exception, Thread thread) {
        // If crash logging is disabled, only log the exception message and return
        if (!isCrashLoggingEnabled()) {
            PIOLogger.d("PIOCLM hE Crash logging feature disabled.");
            PIOLogger.d("PIOCLM hE Exception: " + exception.getMessage());
            return;
        }
        if (weakContext == null) {
            PIOLogger.d("PIOCLM hE Call init first.");
            return;
        }
        // If file limit has been reached, do not write any more files
        if (getCrashLogFileCount() >= 10) {
            PIOLogger.v("PIOCLM hE Max file limit reached. Ignoring the exception.");
            // For example, with ten trace files already stored, an eleventh exception only goes to
            // standard error and no file is written.
            exception.printStackTrace();
            return;
        }

        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        exception.printStackTrace(pw);
        // The same UUID is used as the crashId field and as the file name, so each exception gets
        // its own file, such as "<uuid>.piotrace".
        String crashID = UUID.randomUUID().toString();
        String stacktrace = sw.toString();

        JSONObject crashReportJSON = new JSONObject();
        // Refreshes mDeviceContext from the providers before its keys are read below.
        populateCrashLogData();

        try {
            crashReportJSON.put("crashId", crashID);
            crashReportJSON.put("stackTrace", stacktrace);
            crashReportJSON.put("sdkVer", EvdeNorManager.getLibVersion());
            if (mDeviceContext != null) {
                if(mDeviceContext.containsKey("appVer"))
                    crashReportJSON.put("appVer", mDeviceContext.get("appVer"));
                if(mDeviceContext.containsKey("osVer"))
                    crashReportJSON.put("osVer", mDeviceContext.get("osVer"));
                if(mDeviceContext.containsKey("freeDiskSpace"))
                    crashReportJSON.put("freeDiskSpace", Integer.parseInt(mDeviceContext.get("freeDiskSpace")));
                if(mDeviceContext.containsKey("availableDiskSpace"))
                    crashReportJSON.put("availableDiskSpace", Integer.parseInt(mDeviceContext.get("availableDiskSpace")));
            }
        } catch (JSONException e) {
            // After a JSON error the partly filled object is still written to the file below.
            PIOLogger.v("PIOCLM hE " + e.getMessage());
        }

        // The ".piotrace" suffix here is what makes the file visible to STACK_TRACE_FILE_FILTER
        // for counting, upload and deletion.
        boolean result = mPersistenceManager.writeToFile(weakContext,crashID + ".piotrace",crashReportJSON.toString());
        PIOLogger.v("PIOCLM hE result: " + result);
    }

    private int getCrashLogFileCount() {
        String[] stackTraceFiles = mPersistenceManager.findFilesWithExtension(weakContext,STACK_TRACE_FILE_FILTER);
        // A null listing from the persistence manager counts as zero files.
        return stackTraceFiles != null ? stackTraceFiles.length : 0;
    }

    @PIOGenerated
    public void setCrashLoggingEnabled(boolean flag) {
        mPersistenceManager.putBoolean("crashLoggingEnabled", flag);
        // Disabling logging also removes files already stored, so none of them can be uploaded
        // later.
        if (!flag) {
            deleteCrashLogs();
        }
    }

    public boolean isCrashLoggingEnabled() {
        // Defaults to true when the flag has never been stored.
        return mPersistenceManager.getBoolean("crashLoggingEnabled", true);
    }

    @PIOGenerated
    private void deleteCrashLogs() {
        String[] stackTraceFiles = mPersistenceManager.findFilesWithExtension(weakContext,STACK_TRACE_FILE_FILTER);
        if (stackTraceFiles != null && stackTraceFiles.length > 0) {
            PIOLogger.d("PIOCLM dCL Found " + stackTraceFiles.length + " stacktrace(s)");
            for (String fileName : stackTraceFiles) {
                try {
                    if (weakContext != null) {
                        PIOLogger.d("PIOCLM dCL Delete file: " + fileName);
                        boolean result = mPersistenceManager.deleteFile(weakContext, fileName);
                        if (result) {
                            PIOLogger.v("PIOCLM dCL " + fileName + " deleted successfully");
                        } else {
                            PIOLogger.v("PIOCLM dCL Failed to delete file: " + fileName);
                        }
                    }
                } catch (Exception e) {
                    PIOLogger.v("PIOCLM dCL Failed to delete file: " + e.getMessage());
                }
            }
        }
    }

    @PIOGenerated
    private List<String> getStackTraces() {
        List<String> traces = new ArrayList<String>();
        String[] stackTraceFiles = mPersistenceManager.findFilesWithExtension(weakContext, STACK_TRACE_FILE_FILTER);
        if (stackTraceFiles == null)
            return traces;
        for (String fileName : stackTraceFiles) {
            String line = mPersistenceManager.readFromFile(weakContext, fileName);
            if (!TextUtils.isEmpty(line))
                traces.add(line);
            else
                PIOLogger.v("PIOCLM gST file: " + fileName
                        + " is empty");
        }
        return traces;
    }

    /**
     * Reuses one map: it is cleared or created, then each provider's CRASH_REPORT map is merged in
     * list order. Providers returning null are skipped, and a later provider overwrites duplicate
     * keys.
     */
    private void populateCrashLogData() {
        PIOLogger.v("PIOCLM pCLD");
        if (mDeviceContext != null) {
            mDeviceContext.clear();
        } else {
            mDeviceContext = new HashMap<String, String>();
        }
        PIOLogger.v("PIOCLM pCD dumping contexts..");
        for(PIOContextProviderListener provider : mContextProviders){
            Map<String,String> contextMap = provider.provideContext(PIOContextType.CRASH_REPORT);
            if(contextMap != null) {
                PIOCommonUtils.dumpMap(contextMap);
                mDeviceContext.putAll(contextMap);
            }
        }
    }

    @PIOGenerated
    private void registerContextProviders() {
        if ((weakContext == null)) {
            PIOLogger.w("PIOCLM rCP Context missing.. call init");
            return;
        }
        // The device profiler is the only provider ever added.
        mContextProviders.add(PIODeviceProfiler.INSTANCE);
    }

    @PIOGenerated
    private void sendCrashLog() {

        // When logging is disabled, nothing is read or sent and stored files are left untouched.
        if (!isCrashLoggingEnabled()) {
            PIOLogger.d("PIOCLM sCL Crash logging feature disabled");
            return;
        }

        JSONObject crashReportJSON = new JSONObject();
        populateCrashLogData();
        Map<String, String> context = mDeviceContext;
        if (context == null) {
            PIOLogger.v("PIOCLM sCL no context provided");
            return;
        }
        try {
            // parseBoolean gives false for a missing value or anything other than "true" in any
            // letter case. putOpt leaves out keys whose value is null.
            crashReportJSON.putOpt("jailbroken-rooted", Boolean.parseBoolean(context.get("jailbroken-rooted")));
            crashReportJSON.putOpt("deviceId", context.get("deviceId"));
            crashReportJSON.putOpt("model", context.get("model"));

            JSONArray logs = new JSONArray();
            List<String> crashLogs = getStackTraces();
            // With no trace files, the method returns before any request is made.
            if (crashLogs == null || crashLogs.isEmpty()) {
                PIOLogger.v("PIOCLM sCL No stacktraces found.");
                return;
            }
            for (String crashLog : crashLogs) {
                // Each file must contain one JSON object. A file that fails to parse jumps to the
                // catch below, so crashLogs is not added.
                JSONObject o = new JSONObject(crashLog);
                logs.put(o);
            }
            crashReportJSON.put("crashLogs", logs);
        } catch (JSONException e) {
            PIOLogger.v("PIOCLM sCL Error building JSON: " + e.getMessage());
        }
        // This line is also reached after a JSON error, so the upload can carry only the device
        // fields.
        mCrashLogRequestManager.sendCrashLog(crashReportJSON.toString());
    }

    @Override
    @PIOGenerated
    public void onEventTracked(PIOEvent event) {
        PIOLogger.v("PIOCLM oET " + event);
        PIOConfigurationManager mConfigurationManager = PIOConfigurationManager.INSTANCE;
        // Events are ignored until configuration is loaded. Only the three app-open event names
        // below start an upload.
        if (mConfigurationManager.isConfigured()) {
            if (event != null) {
                switch (event.getEventName()) {
                    case "$ExplicitAppOpen":
                    case "$PushAppOpen":
                    case "$DeepLinkAppOpen":
                        sendCrashLog();
                        break;
                }
            }
        }

    }

    @Override
    @PIOGenerated
    public void onFailure(String response) {
        // On failure the files stay on disk and are sent again at the next app-open event.
        PIOLogger.d("PIOCLM oF " + response);
    }

    @Override
    @PIOGenerated
    public void onSuccess(String response) {
        PIOLogger.d("PIOCLM oS " + response);
        // Runs after a 200 or 202 response and deletes every trace file currently present.
        deleteCrashLogs();
    }

}
