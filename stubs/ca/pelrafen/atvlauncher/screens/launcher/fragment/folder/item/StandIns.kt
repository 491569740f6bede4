// Stand-ins for classes of the larger program that this project does not include.
package ca.pelrafen.atvlauncher.screens.launcher.fragment.folder.item

import ca.pelrafen.atvlauncher.factory.StandInFactory

class FolderItemAdapterFactory : StandInFactory()
class FolderItemFactory : StandInFactory()
class FolderItemViewFactory : StandInFactory()
