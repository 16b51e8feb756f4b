/*
 * Declares the environment-specific values the app reads at run time. These are two patch-client
 * version builders, persistence file names, a locale, base and page URLs, raw byte arrays for a
 * keystore and its certificate, a server auth object, and host, token and URL strings for outside
 * services. The nested enum names three environment kinds.
 */
package com.lanlevio.edrive.globals;

import com.lanlevio.patchclient.PatchClientBaseVersionInfo;

import java.util.Locale;

/**
 * Global configuration.
 *
 */
public interface Config {
    /**
     * Environment default type.
     */
    enum Environment {
        DEV,
        PREPROD,
        PROD
    }

    PatchClientBaseVersionInfo.Builder getPatchClientBaseNatHelper();

    PatchClientBaseVersionInfo.Builder getPatchClientBaseMagHelper();

    String getPERSISTENCE_NAT_FILENAME();

    String getPERSISTENCE_MAG_FILENAME();

    Locale getLocale();

    String getBASE_URL();

    String getBASE_MIGRATION();

    String getBASE_URL_ADRESSE();

    String getIMAGE_PRODUCT();

    String getCGV_URL();

    String getHELP_URL();

    String getFAQ_URL();

    /**
     * The only URL accessor besides the substitution page that takes input; the returned checkout
     * page depends on the boolean flag passed in.
     */
    String getPAGE_CHECKOUT(boolean isRex);

    String getPAGE_MODIF_ORDER();

    String getCREATE_ACCOUNT();

    String getREINIT_PASSWORD();

    String getAnalyticsInfos();

    String getCreateAddressURL();

    String getNAT_SUMMARY();

    String getMAG_SUMMARY();

    /**
     * Returns a string built from the product, store and cart identifiers given, unlike the fixed
     * page getters.
     */
    String getPAGE_SUBSTITUTION(String productId, String sku, String ean, String magasinCode, String refPanier);

    String getTOP_CART();

    byte[] getKEYSTORE_DATA();

    byte[] getCERTIFICATE_PASSWORD();

    byte[] getCERTIFICATE_OBSCURIFICATE_PARAM();

    Auth getServerAuth();

    String getTorvariaHost();

    String getTorvariaToken();

    String getConvergenceRcw();

    String getSplunkUrl();

    String getSplunkToken();
}
