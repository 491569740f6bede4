// Stand-ins for classes of the larger program that this project does not include.
package ca.pelrafen.atvlauncher.d

import ca.pelrafen.atvlauncher.factory.StandInMemberInjector

class a__Factory : StandInMemberInjector()
