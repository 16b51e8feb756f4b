package com.lanlevio.auchandirect;

import com.lanlevio.edrive.globals.Config;

/**
 * Build settings that the Android build used to generate; here a plain source file.
 */
public final class BuildConfig {
    public static final Config.Environment ENVIRONMENT = Config.Environment.PROD;
}
