// Stand-ins for classes of the larger program that this project does not include.
package ca.pelrafen.atvlauncher.screens.launcher.fragment.d.b

import ca.pelrafen.atvlauncher.factory.StandInMemberInjector

class k__Factory : StandInMemberInjector()
class n__Factory : StandInMemberInjector()
class q__Factory : StandInMemberInjector()
class u__Factory : StandInMemberInjector()
class y__Factory : StandInMemberInjector()
