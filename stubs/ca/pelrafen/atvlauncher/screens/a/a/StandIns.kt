// Stand-ins for classes of the larger program that this project does not include.
package ca.pelrafen.atvlauncher.screens.a.a

import ca.pelrafen.atvlauncher.factory.StandInMemberInjector

class a__Factory : StandInMemberInjector()
class ab__Factory : StandInMemberInjector()
class ae__Factory : StandInMemberInjector()
class e__Factory : StandInMemberInjector()
class h__Factory : StandInMemberInjector()
class l__Factory : StandInMemberInjector()
class p__Factory : StandInMemberInjector()
class t__Factory : StandInMemberInjector()
class x__Factory : StandInMemberInjector()
