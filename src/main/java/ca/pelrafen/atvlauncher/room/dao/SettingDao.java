package ca.pelrafen.atvlauncher.room.dao;

/**
 * DAO of the settings table; it has no queries yet.
 */
public interface SettingDao {
}
