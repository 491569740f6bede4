/*
 * Checks the launcher's dependency wiring under Robolectric. The first test starts the launcher
 * and checks that separately built objects receive the same instances. The second test adds a
 * child registry to a ComponentFactory and to a ClassInstanceProvider. It then asserts that a
 * lookup for a class the parent does not answer reaches the child, and that a class no one knows
 * gives null.
 */
package ca.pelrafen.atvlauncher

import ca.pelrafen.atvlauncher.factory.ClassInstanceProvider
import ca.pelrafen.atvlauncher.factory.ComponentFactory
import ca.pelrafen.atvlauncher.screens.launcher.LauncherActivity__Factory
import ca.pelrafen.atvlauncher.screens.launcher.adapter.shortcut.ApplicationCardFocusedAdapter
import ca.pelrafen.atvlauncher.screens.launcher.fragment.edit.state.EditStateMachineFactory
import ca.pelrafen.atvlauncher.screens.launcher.fragment.launcher.LauncherFragment
import ca.pelrafen.atvlauncher.screens.launcher.widgets.edit.WidgetEditPresenter

import com.ipearlauncher.pro.R

import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.registries.FactoryRegistry
import toothpick.registries.MemberInjectorRegistry

@RunWith(RobolectricTestRunner::class)
class RegistriesTest {

    @Test
    fun launcherPartsAreInjectedFromTheirScopes() {
        val activity = LauncherFixture.start()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.launcher_fragment) as LauncherFragment
        // assertSame compares identity. The adapter and presenter are built fresh from the
        // activity, so passing means they are given the fragment's own state machine and not a new
        // one.
        assertSame(fragment.stateMachine, ApplicationCardFocusedAdapter(activity).stateMachine)
        assertSame(fragment.stateMachine, WidgetEditPresenter(activity).stateMachine)
        // The activity's database must be the very instance the fixture exposes, so data seeded
        // through the fixture is what the launcher reads.
        assertSame(LauncherFixture.database(), activity.database)
    }

    /**
     * The anonymous registries below return one fixed object for every type parameter T, so the
     * cast to Factory<T> or MemberInjector<T> cannot be checked.
     */
    @Suppress("UNCHECKED_CAST")
    @Test
    fun unknownClassFallsThroughToChildRegistry() {
        // Only the identity of this object matters; nothing is ever created from it.
        val factory = EditStateMachineFactory()
        val factories = ComponentFactory().apply {
            addChildRegistry(object : FactoryRegistry {
                // Answers only for the test class, which the parent registry has no entry for, so
                // getting this factory back proves the lookup went on to the child.
                override fun <T> getFactory(c: Class<T>) = (if (c == RegistriesTest::class.java) factory else null) as Factory<T>?
            })
        }
        assertSame(factory, factories.getFactory(RegistriesTest::class.java))
        assertNull(factories.getFactory(String::class.java))

        // Used only as a recognizable MemberInjector object and never asked to inject.
        val injector = LauncherActivity__Factory()
        val injectors = ClassInstanceProvider().apply {
            addChildRegistry(object : MemberInjectorRegistry {
                override fun <T> getMemberInjector(c: Class<T>) = (if (c == RegistriesTest::class.java) injector else null) as MemberInjector<T>?
            })
        }
        assertSame(injector, injectors.getMemberInjector(RegistriesTest::class.java))
        assertNull(injectors.getMemberInjector(String::class.java))
    }
}
