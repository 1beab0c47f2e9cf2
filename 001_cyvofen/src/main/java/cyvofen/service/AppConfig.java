/*
 * Keeps process-wide settings in static fields shared by every caller: paths, an update file name,
 * an app id, a task calendar flag and SQL statements grouped by category and version. setAppFolder
 * must run before readConfig, which loads config.properties from that folder, hands the server
 * index to XKBaseThriftSupport and stores the calendar flag.
 */
package cyvofen.service;

import android.util.Log;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import cyvofen.service.common.thrift.XKBaseThriftSupport;

public class AppConfig {

    private static String appFolder;

    private static String updateApkName;          //apk名字

    private static String cacheFolder;            //缓存

    private static String appId;

    private static boolean taskCalendarTimeVisible;

    public enum SQLType {
        COMMON, USER
    }

    /**
     * Per category, the outer list is indexed by version and each inner list keeps that version's
     * statements in the order addSql received them.
     */
    public final static Map<SQLType, List<List<String>>> SQL_MAP = new HashMap<SQLType, List<List<String>>>();

    public static String getAppFolder() {
        return appFolder;
    }

    public static void setAppFolder(String appFolder) {
        AppConfig.appFolder = appFolder;
    }

    public static String getUpdateApkName() {
        return updateApkName;
    }

    public static void setUpdateApkName(String updateApkName) {
        AppConfig.updateApkName = updateApkName;
    }

    public static String getCacheFolder() {
        return cacheFolder;
    }

    public static void setCacheFolder(String cacheFolder) {
        AppConfig.cacheFolder = cacheFolder;
    }

    public static String getAppId() {
        return appId;
    }

    public static void setAppId(String appId) {
        AppConfig.appId = appId;
    }


    /**
     * Adds to the version's list when that index already exists; otherwise a new list is appended
     * at the end, not at the requested index. Example: with lists 0 and 1, version 5 creates index
     * 2.
     */
    public static void addSql(SQLType sqlType, int version, String sql) {
        List<List<String>> versionSqlList = SQL_MAP.get(sqlType);
        if (versionSqlList == null) {
            versionSqlList = new ArrayList<List<String>>();
            SQL_MAP.put(sqlType, versionSqlList);
        }
        List<String> sqlList = null;
        if (version >= 0 && version < versionSqlList.size()) {
            sqlList = versionSqlList.get(version);
        }
        if (sqlList == null) {
            sqlList = new ArrayList<String>();
            versionSqlList.add(sqlList);
        }
        sqlList.add(sql);
    }


    public static void readConfig() {
        try {
            Properties prop = new Properties();
            FileInputStream in = new FileInputStream(appFolder + "/config.properties");
            try {
                prop.load(in);
            } finally {
                in.close();
            }
            // A missing server key gives 0; a non-numeric one throws before the calendar flag
            // line, leaving that flag unchanged.
            int serverAddressIndex = Integer.parseInt(prop.getProperty("server", "0"));
            Log.i(AppConfig.class.getName(), "serverAddressIndex is " + serverAddressIndex);
            XKBaseThriftSupport.setServerAddressIndex(serverAddressIndex);
            // True only for the text true in any letter case.
            taskCalendarTimeVisible = Boolean.valueOf(prop.getProperty("task.calendar.time.visible", "false"));
        } catch (FileNotFoundException e) {
            Log.e("XKBaseThriftSupport", "FileNotFoundException");
        } catch (IOException e) {
            Log.e("XKBaseThriftSupport", "IOException", e);
        } catch (NumberFormatException e) {
            Log.e("XKBaseThriftSupport", "NumberFormatException", e);
        } catch (Exception e) {
            Log.e("XKBaseThriftSupport", e.getClass().getSimpleName(), e);
        }
    }

    public static boolean isTaskCalendarTimeVisible() {
        return taskCalendarTimeVisible;
    }

    public static void setTaskCalendarTimeVisible(boolean taskCalendarTimeVisible) {
        AppConfig.taskCalendarTimeVisible = taskCalendarTimeVisible;
    }
}
