// Stand-ins for classes of the larger program that this project does not include.
package ca.pelrafen.atvlauncher.screens.launcher.fragment.shortcuts

import ca.pelrafen.atvlauncher.factory.StandInFactory

class ShortcutsFragmentFactory : StandInFactory()
