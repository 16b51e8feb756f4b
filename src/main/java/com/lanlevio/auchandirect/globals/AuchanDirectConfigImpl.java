/*
 * Sets up the endpoints, URL templates, tokens, certificate data and local file names that the
 * app's Config interface hands out, picking hosts by build environment. The constructor first
 * replaces the process-wide HTTPS defaults. It then fills the host fields from a switch on
 * BuildConfig.ENVIRONMENT, builds page templates from baseUrl, and prepares two patch-client
 * builders from ZeroDatabasesConfig. After construction the fields are only read. Most getters
 * return a stored field, while getPAGE_CHECKOUT and getPAGE_SUBSTITUTION build a string on each
 * call. Templates carry %s slots that callers fill with String.format, in the order the slots
 * appear.
 */
package com.lanlevio.auchandirect.globals;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.lanlevio.auchandirect.BuildConfig;
import com.lanlevio.edrive.globals.Auth;
import com.lanlevio.edrive.globals.Config;
import com.lanlevio.patchclient.PatchClientBaseVersionInfo;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;

public class AuchanDirectConfigImpl implements Config {

    private static final String TAG = "AuchanDirectConfigImpl";

    /**
     * Root of the versioned mobile backend. Each page template below, except help, is this root
     * plus a path, so it must be set before those templates are built.
     */
    private String baseUrl;
    private String baseUrlAdresse;
    private String baseUrlMigration;
    private String imageProductUrl;

    private String torvariaHost;
    private String torvariaToken;

    private String splunkUrl;
    private String splunkToken;

    private String natSummary;
    private String magSummary;


    private String createAccount;
    private String reinitPassword;
    private String topCart;
    private String faq;
    private String cgv;
    private String help;
    private String createAddress;
    private String convergenceRcw;
    private String pageCheckout;

    private String pageModifOrder;

    private String pageSubstitution;

    /**
     * Three %s slots (cid, device, appVersion). It starts with "&", so it can only be appended to
     * a URL that already has a query string.
     */
    private String analyticsInfos;

    /**
     * Created once in the constructor. The getters return these same instances on every call, so
     * any change a caller makes to a builder is seen by later callers.
     */
    private PatchClientBaseVersionInfo.Builder patchClientBaseNatHelper;
    private PatchClientBaseVersionInfo.Builder patchClientBaseMagHelper;

    /**
     * These hold the KeyStoreData arrays themselves and no copy is made, so every getter caller
     * shares one array per field.
     */
    private byte[] keystoreData;
    private byte[] certificatePassword;
    private byte[] certificateObscurificateParam;

    private String persistenceNatFilename;
    private String persistenceMagFilename;

    public AuchanDirectConfigImpl(Context context) {
        // This runs before anything else and changes the defaults for every HttpsURLConnection in
        // the process, not just for requests that use this config.
        trustEveryone();

        // The switch has no default branch. Any other environment value leaves these fields null,
        // and the templates below would then begin with the text "null".
        switch (BuildConfig.ENVIRONMENT){
            case DEV:
                imageProductUrl = "https://image.vendor.example/ImageSparkDev/";
                baseUrl = "https://spark-dev.shop.example/backend/mobile/v0.0.1/";
                baseUrlAdresse = "https://spark-dev.shop.example/backend/mobile/v4/";
                baseUrlMigration = "https://image.vendor.example/";
                natSummary = "https://patch-secure.vendor.example/QualifSynchro/Spark/"+ "flux_nat_adt_summary.txt" ;
                magSummary = "https://patch-secure.vendor.example/QualifSynchro/Spark/"+ "flux_mag_adt_#_summary.txt" ;
                torvariaHost = "https://campaign-dev.shop.example";
                torvariaToken = "TORVARIA_TOKEN_DEV_PLACEHOLDER";
                splunkUrl = "https://splunk-input.shop.example:8088/";
                splunkToken = "Splunk SPLUNK_TOKEN_DEV_PLACEHOLDER";

                break;
            case PREPROD:
                imageProductUrl = "https://image.vendor.example/ImageSparkDev/";
                baseUrl = "https://spark-prp.shop.example/backend/mobile/v0.0.1/";
                baseUrlAdresse = "https://spark-prp.shop.example/backend/mobile/v4/";
                baseUrlMigration = "https://image.vendor.example/";
                natSummary = "https://patch-secure.vendor.example/QualifSynchro/SparkPrep/"+ "flux_nat_adt_summary.txt" ;
                magSummary = "https://patch-secure.vendor.example/QualifSynchro/SparkPrep/"+ "flux_mag_adt_#_summary.txt" ;
                torvariaHost = "https://campaign-dev.shop.example";
                torvariaToken = "TORVARIA_TOKEN_DEV_PLACEHOLDER";

                splunkUrl = "https://splunk-input.shop.example:8088/";
                splunkToken = "Splunk SPLUNK_TOKEN_DEV_PLACEHOLDER";

                break;
            case PROD:
                imageProductUrl = "https://image.vendor.example/ImageSparkProd/";
                baseUrl = "https://www.shop.example/backend/mobile/v0.0.1/";
                baseUrlAdresse = "https://www.shop.example/backend/mobile/v4/";
                baseUrlMigration = "https://image.vendor.example/";
                natSummary = "https://patch-secure.vendor.example/QualifSynchro/SparkProd/"+ "flux_nat_adt_summary.txt" ;
                magSummary = "https://patch-secure.vendor.example/QualifSynchro/SparkProd/"+ "flux_mag_adt_#_summary.txt" ;

                torvariaHost = "https://campaign.shop.example";
                torvariaToken = "TORVARIA_TOKEN_PROD_PLACEHOLDER";

                splunkUrl = "https://splunk-input.shop.example:8088/";
                splunkToken = "Splunk SPLUNK_TOKEN_PROD_PLACEHOLDER";

                break;
        }

        createAccount = baseUrl+"profil/InscriptionV2";
        // Two slots, filled in order: idRcw, then token.
        reinitPassword = baseUrl+"profil/MotDePasseOublie?idRcw=%s&token=%s";
        topCart = baseUrl + "ws/DetailOfFavouriteList";
        topCart = baseUrl + "ws/DetailOfFavouriteList";
        faq = baseUrl + "Faq";
        cgv = baseUrl + "Informations";
        // A fixed host, not derived from baseUrl, so it is the same in every environment.
        help = "http://help.shop.example/beta#/";
        createAddress = baseUrl + "profil/CreationAdresse?userId=%s&token=%s";
        convergenceRcw = baseUrl + "profil/convergenceRCW?userId=%s&token=%s";
        // Five slots in order: isModif, shopId, token, userId, addressId. getPAGE_CHECKOUT may
        // append a sixth slot.
        pageCheckout = baseUrl + "checkout/step1/livraison?isModif=%s&shopId=%s&token=%s&userId=%s&addressId=%s";
        // Five slots in order: userId, token, shopId, deadTime, orderRef. isModif is fixed at 1
        // here, unlike the checkout template.
        pageModifOrder = baseUrl + "checkout/step1/livraison?userId=%s&token=%s&shopId=%s" +
                "&deadTime=%s&orderRef=%s&isModif=1";
        pageSubstitution = baseUrl + "substitution/substitution?userId=%s&token=%s&shopId=%s&cid=%s&redirectAnchor=confirmSubstitution";
        analyticsInfos = "&cid=%s&device=%s&appVersion=%s";

        // Describes the bundled national database (file name, CRC32, size, version) so the patch
        // client can compare it with the remote summary.
        PatchClientBaseVersionInfo patchClientVersionInfo = new PatchClientBaseVersionInfo();
        patchClientVersionInfo.filename = ZeroDatabasesConfig.NATIONAL_DATABASE.getFilename();
        patchClientVersionInfo.crc32 = ZeroDatabasesConfig.NATIONAL_DATABASE.getCrc();
        patchClientVersionInfo.size = ZeroDatabasesConfig.NATIONAL_DATABASE.getSize();
        patchClientVersionInfo.num_version = ZeroDatabasesConfig.NATIONAL_DATABASE.getVersion();

        // The CRC and size are passed both inside the info object and directly to the builder, so
        // both places hold the same values.
        patchClientBaseNatHelper = new PatchClientBaseVersionInfo.Builder(context)
                .setPatchClientBaseVersionInfo(patchClientVersionInfo)
                .setCrc32(ZeroDatabasesConfig.NATIONAL_DATABASE.getCrc())
                .setSize(ZeroDatabasesConfig.NATIONAL_DATABASE.getSize())
                .setDatabaseFiles(
                        ZeroDatabasesConfig.NATIONAL_DATABASE.getDbFiles()
                );

        // The same setup as the national database, this time using the MAG_DATABASE entry.
        PatchClientBaseVersionInfo patchClientVersionMagInfo = new PatchClientBaseVersionInfo();
        patchClientVersionMagInfo.filename = ZeroDatabasesConfig.MAG_DATABASE.getFilename();
        patchClientVersionMagInfo.crc32 = ZeroDatabasesConfig.MAG_DATABASE.getCrc();
        patchClientVersionMagInfo.size = ZeroDatabasesConfig.MAG_DATABASE.getSize();
        patchClientVersionMagInfo.num_version = ZeroDatabasesConfig.MAG_DATABASE.getVersion();

        patchClientBaseMagHelper = new PatchClientBaseVersionInfo.Builder(context)
                .setPatchClientBaseVersionInfo(patchClientVersionMagInfo)
                .setSize(ZeroDatabasesConfig.MAG_DATABASE.getSize())
                .setCrc32(ZeroDatabasesConfig.MAG_DATABASE.getCrc())
                .setDatabaseFiles(
                        ZeroDatabasesConfig.MAG_DATABASE.getDbFiles()
                );

        keystoreData = KeyStoreData.CD_P12_DATA;
        certificatePassword = KeyStoreData.CD_CERTIFICATE_PASSWORD;
        certificateObscurificateParam = KeyStoreData.CD_CERTIFICATE_OBSCURIFICATE_PARAM;

        persistenceNatFilename = "summary_nat_v2.txt";
        persistenceMagFilename = "summary_mag.txt";

    }

    /**
     * Always returns null, so any code reading the server auth from this config must handle null.
     */
    @Override
    public Auth getServerAuth() {
        return null;
    }

    /**
     * Always returns null, so callers must fall back to their own locale.
     */
    @Override
    public Locale getLocale() {
        return null;
    }

    @Override
    public String getNAT_SUMMARY() {
        return natSummary;
    }

    @Override
    public String getMAG_SUMMARY() {
        return magSummary;
    }

    @Override
    public String getCREATE_ACCOUNT() {
        return createAccount;
    }

    @Override
    public String getREINIT_PASSWORD() {
        return reinitPassword;
    }

    @Override
    public String getPAGE_MODIF_ORDER() {
        return pageModifOrder;
    }

    @Override
    public String getBASE_URL() {
        return baseUrl;
    }

    @Override
    public String getBASE_URL_ADRESSE() {
        return baseUrlAdresse;
    }

    @Override
    public String getBASE_MIGRATION() { return baseUrlMigration; }

    @Override public String getIMAGE_PRODUCT() {
        return imageProductUrl;
    }

    /**
     * When isModif is true, a sixth slot is appended for deliveryPointId, and the caller must then
     * pass six format arguments instead of five. For example, isModif=false gives
     * baseUrl+"checkout/step1/livraison?isModif=%s&shopId=%s&token=%s&userId=%s&addressId=%s", and
     * true adds "&deliveryPointId=%s".
     */
    @Override
    public String getPAGE_CHECKOUT(boolean isModif) {
        String url = "";
        url += pageCheckout;
        if (isModif)
            url += ("&" + "deliveryPointId=%s");
        return url;
    }

    @Override
    public String getAnalyticsInfos() {
        return analyticsInfos;
    }

    /**
     * Fills the four template slots right away. For example, userId "42", token "t", shopId "7"
     * and cid "c" give
     * baseUrl+"substitution/substitution?userId=42&token=t&shopId=7&cid=c&redirectAnchor=confirmSubstitution".
     */
    @Override
    public String getPAGE_SUBSTITUTION(String userId, String token, String shopId, String cid, String orderRef) {
        String url = String.format(pageSubstitution, userId, token, shopId, cid);
        // A non-null orderRef is appended as it is, with no URL encoding. A null orderRef leaves
        // the parameter out.
        if(orderRef != null)
            url += "&orderRef=" + orderRef;
        return url;
    }

    @Override
    public String getTOP_CART() {
        return topCart;
    }

    @Override
    public String getFAQ_URL() {
        return faq;
    }

    @Override
    public String getHELP_URL() {
        return help;
    }

    @Override
    public String getCGV_URL() {
        return cgv;
    }

    @Override
    public String getTorvariaHost() {
        return torvariaHost;
    }

    @Override
    public String getTorvariaToken() {
        return torvariaToken;
    }

    @Override
    public String getSplunkUrl() {
        return splunkUrl;
    }

    @Override
    public String getSplunkToken() {
        return splunkToken;
    }

    @Override
    public String getCreateAddressURL() {
        return createAddress;
    }

    @Override
    public String getConvergenceRcw() {
        return convergenceRcw;
    }

    @Override
    public PatchClientBaseVersionInfo.Builder getPatchClientBaseMagHelper() {
        return patchClientBaseMagHelper;
    }

    @Override
    public PatchClientBaseVersionInfo.Builder getPatchClientBaseNatHelper() {
        return patchClientBaseNatHelper;
    }

    /**
     * Returns the shared array reference, not a copy.
     */
    @Override
    public byte[] getKEYSTORE_DATA() {
        return keystoreData;
    }

    @Override
    public byte[] getCERTIFICATE_OBSCURIFICATE_PARAM() {
        return certificateObscurificateParam;
    }

    @Override
    public byte[] getCERTIFICATE_PASSWORD() {
        return certificatePassword;
    }

    @Override
    public String getPERSISTENCE_MAG_FILENAME() {
        return persistenceMagFilename;
    }

    @Override
    public String getPERSISTENCE_NAT_FILENAME() {
        return persistenceNatFilename;
    }

    /**
     * Installs a default hostname verifier that wraps the one already in place, and a default TLS
     * socket factory, for all later HttpsURLConnection instances.
     */
    private void trustEveryone() {
        try {
            // The current default is captured before it is replaced so that the wrapper can
            // delegate to it. If the constructor runs again, the captured default is the previous
            // wrapper, so the checks stack.
            final HostnameVerifier defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
            HttpsURLConnection.setDefaultHostnameVerifier(new HostnameVerifier(){
                        public boolean verify(String hostname, SSLSession session) {
                            // Rejects a null or empty hostname, since TextUtils.isEmpty is true
                            // for both. Any other hostname gets the result of the original
                            // verifier.
                            return !TextUtils.isEmpty(hostname) && defaultVerifier.verify(hostname, session);
                        }});

            SSLContext context = SSLContext.getInstance("TLS");
            // No custom trust managers: the platform's default certificate validation applies
            context.init(null, null, new SecureRandom());
            // Only applies if init succeeded. Connections opened afterwards use sockets from this
            // context.
            HttpsURLConnection.setDefaultSSLSocketFactory(
                    context.getSocketFactory());
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, "Exception when try to validate a certificate.", e);
        } catch (KeyManagementException e) {
            Log.e(TAG, "Exception when try to validate a certificate.", e);
        }
    }
}
