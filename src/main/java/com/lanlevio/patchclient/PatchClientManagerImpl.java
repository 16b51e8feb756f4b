/*
 * Runs database patch updates for two data sets, NAT and MAG, each as a PatchClientExecutor job on
 * a cached thread pool. A launch call checks connectivity, records the current MAG file name,
 * seeds progressMap with a zero entry per data set and starts the matching jobs. While running,
 * the executors call doProgress and doEnterModifyFile. Each finished job calls actionCompleted,
 * which counts jobs against the progressMap size. After the last one it closes the synchronized
 * database if its file changed, reopens it, saves the session and reports to the delegate, posting
 * an update-dialog event instead of success when the app is out of date.
 */
package com.lanlevio.patchclient;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.globals.Config;
import com.lanlevio.edrive.manager.appVersionInfo.AppVersionInfosManager;
import com.lanlevio.edrive.manager.appVersionInfo.model.AppVersionInfos;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.synchro.events.OnDisplayUpdateDialog;
import com.lanlevio.edrive.utils.NetworkUtils;
import com.lanlevio.edrive.utils.ProgressActionDelegate;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;

/**
 * Patchclient manager impl
 */
public class PatchClientManagerImpl implements PatchClientManager,
        PatchClientExecutor.PatchClientExecutorDelegate {


    public static final String TAG = PatchClientManagerImpl.class.getSimpleName();
    /**
     * Single shared instance from newInstance; arguments of later calls are ignored once it
     * exists.
     */
    private static PatchClientManagerImpl instance;

    /**
     * Folder holding the app's database files, where all patch paths are built.
     */
    private final File databaseDirectory;
    protected Context context;
    protected Config config;
    protected ProgressActionDelegate<String> delegate;

    private final ExecutorService executors = Executors.newCachedThreadPool();
    /**
     * Progress per data set, keyed by persistence file name; its size is also the number of jobs
     * actionCompleted waits for.
     */
    private final Map<String, Integer> progressMap = new HashMap<String, Integer>();

    AppVersionInfosManager appVersionInfosManager;
    /**
     * MAG file name captured at launch, compared after the run to detect that the job swapped the
     * file.
     */
    protected String previousMagDBFileName;
    private String versionName;
    /**
     * Set when an executor has already closed the database during this run.
     */
    private boolean synchroModifyFile = false;
    /**
     * Jobs finished in the current run; reset to 0 in synchronisationCompleted.
     */
    private int totalCompleted = 0;

    /**
     * Create new instance of {@link PatchClientManagerImpl}
     * @param context
     */
    public PatchClientManagerImpl(Context context, Config config, AppVersionInfosManager appVersionInfosManager) {
        this.context = context;
        this.config = config;
        this.appVersionInfosManager = appVersionInfosManager;
        // "test" only builds a path inside the databases folder; getParentFile yields the folder
        // itself.
        this.databaseDirectory = context.getDatabasePath("test").getParentFile();
        try {
            // If the package lookup fails, versionName stays null.
            this.versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        }
        catch (PackageManager.NameNotFoundException e) {
        }
    }

    /**
     * Get the shared instance of {@link PatchClientManagerImpl}, creating it on first call
     *
     * @return the shared instance
     */
    public static PatchClientManagerImpl newInstance(Context context, Config config, AppVersionInfosManager appVersionInfosManager) {
        if(instance == null) {
            instance = new PatchClientManagerImpl(context, config, appVersionInfosManager);
        }
        return instance;
    }

    @Override
    public void launchAllSynchronization(ProgressActionDelegate<String> delegate, DatabaseManager databaseManager, UserManager userManager) {
        // Kept in a shared field, so progress and results from running jobs reach the delegate of
        // the most recent launch.
        this.delegate = delegate;
        boolean connected = NetworkUtils.isConnected(context);
        // Without a connection only an error is reported; no job starts and no state changes.
        if (!connected) {
            if (delegate != null) {
                delegate.onError(new IOException("No internet connection"));
            }
            return;
        }
        // Captured before any job starts so actionCompleted has a baseline to compare against.
        this.previousMagDBFileName = getFile(config.getPERSISTENCE_MAG_FILENAME());
        // Both tags are seeded before either job starts, so a fast first job cannot finish against
        // a map of size 1 and end the run early.
        putTag(config.getPERSISTENCE_NAT_FILENAME(), 0);
        putTag(config.getPERSISTENCE_MAG_FILENAME(), 0);
        startSynchroNat(connected, databaseManager, userManager);
        startSynchroMag(connected, databaseManager, userManager);
    }

    @Override
    public void launchNatSynchronization(ProgressActionDelegate<String> delegate, DatabaseManager databaseManager, UserManager userManager){
        this.delegate = delegate;
        boolean connected = NetworkUtils.isConnected(context);
        if (!connected) {
            if (delegate != null) {
                delegate.onError(new IOException("No internet connection"));
            }
            return;
        }
        // Captured even though only NAT runs, so actionCompleted still has a baseline for its
        // comparison.
        this.previousMagDBFileName = getFile(config.getPERSISTENCE_MAG_FILENAME());
        putTag(config.getPERSISTENCE_NAT_FILENAME(), 0);
        // With a single tag in progressMap, actionCompleted finishes the run after this one job.
        startSynchroNat(connected, databaseManager, userManager);
    }

    @Override
    public String getFile(String fileName) {
        // Resolved natively from the database folder; actionCompleted skips its comparison when
        // the result is null.
        return PatchClientJni.getFile(databaseDirectory.getAbsolutePath(),
                fileName);
    }

    @Override
    public synchronized void doProgress(int step, int percent, String fileName) {
        // Percentages for names not seeded by putTag are not stored, but the average is still
        // reported; values above 100 are capped.
        if (progressMap.containsKey(fileName)) {
            progressMap.put(fileName, Math.min(percent, 100));
        }

        // Reports the mean of all entries, e.g. NAT at 40 and MAG at 100 gives (40+100)/2 = 70;
        // with an empty map 0.0/0 is NaN, which casts to 0.
        double overallProgress = 0;
        for (String s : progressMap.keySet()) {
            overallProgress += progressMap.get(s);
        }

        if (delegate != null) {
            delegate.onProgress((int) (overallProgress / progressMap.size()));
        }
    }

    @Override
    public synchronized void doEnterModifyFile(String localFilePath, DatabaseManager databaseManager) {
        // The flag tells actionCompleted the database is already closed, so it skips its own
        // file-name check.
        synchroModifyFile = true;
        databaseManager.closeSynchronizedDB();
    }

    @Override
    public String getDatabaseDirectoryPath() {
        return databaseDirectory.getAbsolutePath();
    }

    protected void startSynchroNat(final boolean isConnected, final DatabaseManager databaseManager, final UserManager userManager) {
        final String persistentInfoPathName = config.getPERSISTENCE_NAT_FILENAME();
        executors.execute(new Runnable() {

            @Override
            public void run() {
                // Both jobs use the same work folder path.
                String workPathName = databaseDirectory + "/" + "work";

                // The launch methods return early when offline, so they only pass true here and
                // the configured summary is used.
                final String summary = isConnected ? config.getNAT_SUMMARY() : "";
                String userAgent = getUserAgent(userManager);

                // update() runs synchronously on this pool thread, so actionCompleted runs only
                // after the patch run ends.
                new PatchClientExecutor(
                        config,
                        databaseDirectory.getAbsolutePath(),
                        workPathName,
                        persistentInfoPathName,
                        summary,
                        userAgent,
                        persistentInfoPathName,
                        PatchClientManagerImpl.this,
                        config.getPatchClientBaseNatHelper(), databaseManager).update();
                actionCompleted(databaseManager, userManager);
            }
        });
    }

    protected void startSynchroMag(final boolean isConnected, final DatabaseManager databaseManager, final UserManager userManager) {
        final String persistentInfoPathName = config.getPERSISTENCE_MAG_FILENAME();
        executors.execute(new Runnable() {

            @Override
            public void run() {
                String workPathName = databaseDirectory + "/" + "work";

                String summary = "";
                if (isConnected) {
                    // A non-zero shop ID replaces every "#" in the MAG summary template, e.g. shop
                    // 42 turns "a/#/b" into "a/42/b"; shop 0 leaves the summary empty.
                    int shopId = userManager.getUserSession().getShopID();
                    if (shopId != 0) {
                        String strShopId = String.format(Locale.ENGLISH,
                                "%d", shopId);
                        summary = config.getMAG_SUMMARY().replace(
                                "#", strShopId);
                    }
                }
                String userAgent = getUserAgent(userManager);
                new PatchClientExecutor(
                        config,
                        databaseDirectory.getAbsolutePath(),
                        workPathName,
                        persistentInfoPathName, summary,
                        userAgent, persistentInfoPathName, PatchClientManagerImpl.this,
                        config.getPatchClientBaseMagHelper(), databaseManager).update();
                actionCompleted(databaseManager, userManager);
            }
        });
    }

    /**
     * Synchronized because the two jobs finish on different pool threads and share the counter and
     * flags with doEnterModifyFile.
     */
    protected synchronized void actionCompleted(DatabaseManager databaseManager, UserManager userManager) {
        totalCompleted++;
        // With two seeded tags only the second call goes on to finish the run.
        if (totalCompleted == progressMap.size()) {
            if (synchroModifyFile) {
                synchroModifyFile = false;
            } else {
                // The database is closed only when both names are known and differ, so the reopen
                // below picks up the new file.
                String newMagDBFileName = getFile(config.getPERSISTENCE_MAG_FILENAME());
                if (newMagDBFileName != null
                        && previousMagDBFileName != null
                        && !newMagDBFileName.equals(previousMagDBFileName))
                    databaseManager.closeSynchronizedDB();
            }
            synchronisationCompleted(databaseManager, userManager);
        }
    }

    /**
     * Called with the lock held from actionCompleted; it resets the run state before reopening, so
     * the next launch starts from zero.
     */
    protected void synchronisationCompleted(DatabaseManager databaseManager, UserManager userManager) {
        totalCompleted = 0;
        progressMap.clear();
        previousMagDBFileName = "";
        synchroModifyFile = false;

        // Reopens after a close made either by an executor or by actionCompleted.
        databaseManager.reOpenSynchronizedDB();

        userManager.saveUserSession(userManager.getUserSession());

        if (delegate != null) {
            AppVersionInfos appVersionInfos = appVersionInfosManager
                    .getAppVersionInfos("android");

            // Without a published last version, success is reported directly.
            if (appVersionInfos.getLastVersion() != null) {
                String sVersion[] = versionName.split("\\.");
                if (sVersion.length >= 3) {
                    try {
                        int currentVersion = 0;
                        // Encodes x.y.z as x*1,000,000 + y*1000 + z, e.g. "2.3.15" becomes
                        // 2003015, then compares it with lastVersion parsed as an integer; the
                        // order holds while minor and patch stay below 1000.
                        currentVersion += (1000 * 1000)
                                * Integer.parseInt(sVersion[0]);
                        currentVersion += 1000 * Integer.parseInt(sVersion[1]);
                        currentVersion += Integer.parseInt(sVersion[2]);

                        if (currentVersion < Integer.parseInt(appVersionInfos
                                .getLastVersion())) {
                            // An outdated app posts the update-dialog event instead of calling
                            // onSuccess.
                            EventBus.getDefault().post(
                                    new OnDisplayUpdateDialog(appVersionInfos
                                            .getDisplayText()));
                        } else {
                            delegate.onProgress(100);
                            delegate.onSuccess("ok");
                        }
                    }
                    catch (Exception e) {
                        // Non-numeric version parts land here and are reported as an error.
                        Log.e("synchro", "" + e.getMessage());
                        delegate.onError(e);
                    }
                }
            } else {
                delegate.onProgress(100);
                delegate.onSuccess("ok");
            }
        }
    }

    protected synchronized void putTag(String tag, int progress) {
        progressMap.put(tag, progress);
    }

    private String getUserAgent(UserManager userManager) {
        // Builds "(<package><version> ; <release> ; <maker> ; <model> ; <network> ; <carrier> ;
        // <w>px/<h>px; <id hash>; <session id>)" and wraps it in a fixed prefix.
        String uaA = "" + context.getPackageName();
        String uaB = "";
        try {
            uaB = ""
                    + context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0)
                    .versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        String uaC = "(" + uaA + uaB + " ; " + Build.VERSION.RELEASE + " ; "
                + Build.MANUFACTURER + " ; " + Build.MODEL
                + " ; " + getConnectivityString(context) + " ; "
                + getCarrierString(context) + " ; "
                + getScreenSize(context) + "; " + getUniqueID(context) + "; ";

        // The session ID is appended only when a session exists; otherwise the text closes right
        // after the last "; ".
        if (userManager.getUserSession() != null) {
            uaC += userManager.getUserSession().getID();
        }

        uaC += ")";

        String ua = uaC;
        return String.format(Locale.ENGLISH, "eDrive PatchClient Android %s", ua);
    }


    private static String getCarrierString(Context ctx) {
        TelephonyManager telephony = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
        // A missing service or a null operator name both give the same fallback text.
        if (telephony == null) return "carrier unknown";
        String carrier = telephony.getNetworkOperatorName();
        if (carrier == null) return "carrier unknown";
        return carrier;
    }

    private static String getConnectivityString(Context ctx) {
        ConnectivityManager connectivity = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) return "connectivity error";
        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        // No active network gives "unknown", distinct from a missing connectivity service.
        if (activeNetwork == null) return "unknown";
        String network = activeNetwork.getTypeName();
        return network;
    }

    private static String getScreenSize(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // Default display size in pixels, e.g. "1080px/1920px".
        return display.getWidth() + "px" + "/" + display.getHeight() + "px";
    }

    private static String getUniqueID(Context context) {
        String hid;
        // ANDROID_ID is read only above API level 3; otherwise "unknown" is returned.
        if (Build.VERSION.SDK_INT > 3)
            hid = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        else
            hid = null;
        if (hid == null)
            return "unknown";
        // Sends a CRC32 of the ID's default-charset bytes instead of the raw ID, as unpadded hex,
        // so it may have fewer than 8 digits.
        CRC32 crc = new CRC32();
        crc.update(hid.getBytes());
        return "0x" + Long.toHexString(crc.getValue());
    }
}
