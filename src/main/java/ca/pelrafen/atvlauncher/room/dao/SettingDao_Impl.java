/*
 * Keeps the database it is built with; SettingDao declares no methods, so nothing here queries it.
 */
package ca.pelrafen.atvlauncher.room.dao;

import androidx.room.RoomDatabase;

/**
 * Room-style implementation of SettingDao.
 */
public final class SettingDao_Impl implements SettingDao {
  private final RoomDatabase __db;

  public SettingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }
}
