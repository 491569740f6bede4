// Stand-ins for classes of the larger program that this project does not include.
package ca.pelrafen.atvlauncher.screens.launcher.fragment.edit.state

import ca.pelrafen.atvlauncher.factory.StandInFactory

class ConfirmStateFactory : StandInFactory()
class IdleStateFactory : StandInFactory()
class MoveStateFactory : StandInFactory()
class RemoveStateFactory : StandInFactory()
class RenameStateFactory : StandInFactory()
class ResizeStateFactory : StandInFactory()
class SelectStateFactory : StandInFactory()
