/*
 * Manages an OrmLite SQLite database that holds one table for a single entity class with String
 * ids. The table is created on first open, and on a version increase it is dropped and rebuilt,
 * which discards its rows. Reads and writes go through a lazily fetched RuntimeExceptionDao that
 * ensureDaos obtains before each operation. close clears it, so the next call fetches it again.
 * SQL failures caught here are printed, not rethrown.
 */
package com.obvaren.appcore.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;

import com.obvaren.appcore.utils.DebugLog;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.List;

public class GenericDataBaseHelper<T> extends OrmLiteSqliteOpenHelper {

    private Class<T> entityClass;
    private Dao<T, String> dao = null;
    private RuntimeExceptionDao<T, String> runtimeDao = null;

    public GenericDataBaseHelper(Context context, String databaseName, SQLiteDatabase.CursorFactory factory, int databaseVersion, Class<T> clazz) {
        super(context, databaseName, factory, databaseVersion);
        this.entityClass = clazz;
    }

    public GenericDataBaseHelper(Context context, String databaseName, int databaseVersion, Class<T> clazz) {
        this(context, databaseName, null, databaseVersion, clazz);
    }

    /**
     * Also run by onUpgrade after the drop; createTableIfNotExists keeps it from failing when the
     * table already exists.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, entityClass);
            dao = ensureDao();
            runtimeDao = ensureRuntimeDao();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // An equal or lower version leaves the table untouched; a higher one drops it, ignoring
        // drop errors, and recreates it empty.
        if (newVersion > oldVersion) {
            try {
                TableUtils.dropTable(connectionSource, entityClass, true);
                onCreate(sqLiteDatabase,connectionSource);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    private Dao<T, String> ensureDao() throws SQLException {
        if (dao == null) {
            dao = getDao(entityClass);
        }
        return dao;
    }

    private RuntimeExceptionDao<T, String> ensureRuntimeDao() {
        if (runtimeDao == null) {
            runtimeDao = getRuntimeExceptionDao(entityClass);
        }
        return runtimeDao;
    }

    /**
     * Runs an unfiltered query and returns its first row, or null when the table is empty or the
     * query fails; with no ordering, the database decides which row comes first.
     */
    public T queryFirst() {
        ensureDaos();
        T t = null;
        try {
            List<T> list = runtimeDao.queryBuilder().query();
            if (list != null && list.size() > 0) {
                t = list.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Returns true only when an existing row with the same id was updated, so inserting a new row
     * returns false; the first save of a record gives false.
     */
    public boolean saveOrUpdate(@NonNull T data) {
        ensureDaos();
        Dao.CreateOrUpdateStatus status = runtimeDao.createOrUpdate(data);
        if (status.isCreated()) {
            DebugLog.error("isCreated");
        }
        boolean isUpdated = status.isUpdated();
        if (isUpdated) {
            DebugLog.error("isUpdated");
        }
        return isUpdated;
    }

    /**
     * If fetching the checked DAO throws, the runtime DAO is not fetched and stays null.
     */
    private void ensureDaos() {
        try {
            ensureDao();
            ensureRuntimeDao();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void deleteAll() {
        ensureDaos();
        try {
            // Does nothing only when no DAO could be obtained.
            if (runtimeDao != null) {
                runtimeDao.deleteBuilder().delete();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dropping the DAO references makes the next operation fetch them again once the helper
     * reopens.
     */
    @Override
    public void close() {
        super.close();
        dao = null;
        runtimeDao = null;
    }
}
