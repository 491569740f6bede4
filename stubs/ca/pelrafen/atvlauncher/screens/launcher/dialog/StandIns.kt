// Stand-ins for classes of the larger program that this project does not include.
package ca.pelrafen.atvlauncher.screens.launcher.dialog

import ca.pelrafen.atvlauncher.factory.StandInMemberInjector

class DialogCreateFolder__Factory : StandInMemberInjector()
class DialogPickWidget__Factory : StandInMemberInjector()
class b__Factory : StandInMemberInjector()
class d__Factory : StandInMemberInjector()
