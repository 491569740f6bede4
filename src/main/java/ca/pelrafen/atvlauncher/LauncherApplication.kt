/*
 * Sets up dependency injection and the database when the process starts: Toothpick gets its
 * registries first, then the application scope receives one shared LauncherDatabase.
 */
package ca.pelrafen.atvlauncher

import android.app.Application

import androidx.room.Room

import ca.pelrafen.atvlauncher.factory.ClassInstanceProvider
import ca.pelrafen.atvlauncher.factory.ComponentFactory
import ca.pelrafen.atvlauncher.room.database.LauncherDatabase

import toothpick.Toothpick
import toothpick.config.Module
import toothpick.configuration.Configuration
import toothpick.registries.FactoryRegistryLocator
import toothpick.registries.MemberInjectorRegistryLocator

/**
 * Installs the injection registries and opens the launcher database, which the application's
 * scope provides.
 */
class LauncherApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // With reflection off, Toothpick finds factories and injectors only through the root
        // registries set next, so both must be set before any scope is opened.
        Toothpick.setConfiguration(Configuration.forProduction().disableReflection())
        FactoryRegistryLocator.setRootRegistry(ComponentFactory())
        MemberInjectorRegistryLocator.setRootRegistry(ClassInstanceProvider())

        val database = Room.databaseBuilder(this, LauncherDatabase::class.java, "launcher.db")
            .allowMainThreadQueries()
            .build()
        Toothpick.openScope(this).installModules(object : Module() {
            init {
                // toInstance binds this one object, so every injection of LauncherDatabase from
                // this scope gets the same database.
                bind(LauncherDatabase::class.java).toInstance(database)
            }
        })
    }

}
