/*
 * Hosts the launcher screen. onCreate injects the database through a Toothpick scope opened under
 * the application, inflates the layout and adds one LauncherFragment that reads its tiles through
 * that database. Key presses go to the fragment first, and onDestroy closes the scope.
 */
package ca.pelrafen.atvlauncher.screens.launcher

import android.os.Bundle
import android.view.KeyEvent

import androidx.appcompat.app.AppCompatActivity

import ca.pelrafen.atvlauncher.room.database.LauncherDatabase
import ca.pelrafen.atvlauncher.screens.launcher.fragment.launcher.LauncherFragment

import com.ipearlauncher.pro.R

import toothpick.Toothpick

/**
 * The launcher screen: the status bar above the launcher fragment's tiles.
 */
class LauncherActivity : AppCompatActivity() {

    lateinit var database: LauncherDatabase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes before the fragment is added, because the fragment reads database from
        // this activity and that lateinit field throws if it is still unset.
        Toothpick.inject(this, Toothpick.openScopes(application, this))
        setContentView(R.layout.activity_launcher)
        // After a restore the fragment manager already brings the fragment back, so adding one
        // here would stack a second fragment in the container.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.launcher_fragment, LauncherFragment())
                .commitNow()
        }
    }

    override fun onDestroy() {
        Toothpick.closeScope(this)
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        val fragment = supportFragmentManager.findFragmentById(R.id.launcher_fragment) as LauncherFragment
        // The fragment gets the first say, and the default handling runs only when it returns
        // false, e.g. for BACK when the state is not FocusStates.
        return fragment.onKeyDown(keyCode) || super.onKeyDown(keyCode, event)
    }

}
