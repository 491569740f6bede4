// Stand-ins for classes of the larger program that this project does not include.
package ca.pelrafen.atvlauncher.screens.launcher.b.f

import ca.pelrafen.atvlauncher.factory.StandInMemberInjector

class a__Factory : StandInMemberInjector()
class d__Factory : StandInMemberInjector()
class f__Factory : StandInMemberInjector()
class h__Factory : StandInMemberInjector()
class m__Factory : StandInMemberInjector()
