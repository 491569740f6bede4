/*
 * Gives access to TileDao and SettingDao; LauncherApplication builds one instance and binds it
 * into its Toothpick scope.
 */
package ca.pelrafen.atvlauncher.room.database;

import androidx.room.RoomDatabase;

import ca.pelrafen.atvlauncher.room.dao.SettingDao;
import ca.pelrafen.atvlauncher.room.dao.TileDao;

/**
 * The launcher's Room database; Room.databaseBuilder instantiates LauncherDatabase_Impl for it.
 */
public abstract class LauncherDatabase extends RoomDatabase {

    public abstract TileDao getTileDao();

    public abstract SettingDao getSettingDao();
}
