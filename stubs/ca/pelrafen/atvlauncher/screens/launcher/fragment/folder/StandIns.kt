// Stand-ins for classes of the larger program that this project does not include.
package ca.pelrafen.atvlauncher.screens.launcher.fragment.folder

import ca.pelrafen.atvlauncher.factory.StandInFactory
import ca.pelrafen.atvlauncher.factory.StandInMemberInjector

class FolderDialogFragmentFactory : StandInFactory()
class FolderDialogFragment__Factory : StandInMemberInjector()
