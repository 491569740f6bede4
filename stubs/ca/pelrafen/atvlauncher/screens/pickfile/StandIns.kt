// Stand-ins for classes of the larger program that this project does not include.
package ca.pelrafen.atvlauncher.screens.pickfile

import ca.pelrafen.atvlauncher.factory.StandInFactory
import ca.pelrafen.atvlauncher.factory.StandInMemberInjector

class PickFileActivityFactory : StandInFactory()
class PickFileActivity__Factory : StandInMemberInjector()
