// Stand-ins for classes of the larger program that this project does not include.
package ca.pelrafen.atvlauncher.screens.b

import ca.pelrafen.atvlauncher.factory.StandInMemberInjector

class a__Factory : StandInMemberInjector()
class d__Factory : StandInMemberInjector()
