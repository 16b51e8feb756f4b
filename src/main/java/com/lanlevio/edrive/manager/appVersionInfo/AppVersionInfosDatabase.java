/*
 * Declares the AppVersionInfo table and its four TEXT columns. The DAO uses them to build its
 * SELECT and to find column positions in the result.
 */
package com.lanlevio.edrive.manager.appVersionInfo;

import com.lanlevio.sql.Column;
import com.lanlevio.sql.Table;

public class AppVersionInfosDatabase {
    public static final Table  TABLE =
            new Table("AppVersionInfo");

    /**
     * The only column the DAO filters on, with LIKE.
     */
    public static final Column APP_VERSION_INFOS_PLATFORM =
            new Column(TABLE, "platform", Column.Type.TEXT);

    public static final Column APP_VERSION_INFOS_OS_VERSION =
            new Column(TABLE, "osversion", Column.Type.TEXT);

    public static final Column APP_VERSION_INFOS_LAST_VERSION =
            new Column(TABLE, "lastversion", Column.Type.TEXT);

    public static final Column APP_VERSION_INFOS_DISPLAY_TEXT =
            new Column(TABLE, "display_text", Column.Type.TEXT);

}
