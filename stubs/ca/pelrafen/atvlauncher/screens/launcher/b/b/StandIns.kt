// Stand-ins for classes of the larger program that this project does not include.
package ca.pelrafen.atvlauncher.screens.launcher.b.b

import ca.pelrafen.atvlauncher.factory.StandInMemberInjector

class b__Factory : StandInMemberInjector()
