// Stand-ins for classes of the larger program that this project does not include.
package ca.pelrafen.atvlauncher.factory

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

/** Base of the stand-in factories: creating an instance fails, naming the stand-in class. */
open class StandInFactory : Factory<Any> {
    /**
     * Always throws, unlike a Toothpick factory, which builds an instance.
     */
    override fun createInstance(scope: Scope?): Any =
        throw UnsupportedOperationException("${javaClass.name} is a stand-in and creates nothing")

    override fun getTargetScope(scope: Scope?): Scope? = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}

/** Base of the stand-in member injectors: injecting fails, naming the stand-in class. */
open class StandInMemberInjector : MemberInjector<Any> {
    /**
     * Always throws rather than injecting the target's members.
     */
    override fun inject(target: Any?, scope: Scope?): Unit =
        throw UnsupportedOperationException("${javaClass.name} is a stand-in and injects nothing")
}
