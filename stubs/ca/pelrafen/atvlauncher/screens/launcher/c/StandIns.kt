// Stand-ins for classes of the larger program that this project does not include.
package ca.pelrafen.atvlauncher.screens.launcher.c

import ca.pelrafen.atvlauncher.factory.StandInMemberInjector

class a__Factory : StandInMemberInjector()
class ab__Factory : StandInMemberInjector()
class ae__Factory : StandInMemberInjector()
class ai__Factory : StandInMemberInjector()
class am__Factory : StandInMemberInjector()
class ap__Factory : StandInMemberInjector()
class as__Factory : StandInMemberInjector()
class e__Factory : StandInMemberInjector()
class i__Factory : StandInMemberInjector()
class l__Factory : StandInMemberInjector()
class o__Factory : StandInMemberInjector()
class s__Factory : StandInMemberInjector()
class v__Factory : StandInMemberInjector()
class y__Factory : StandInMemberInjector()
