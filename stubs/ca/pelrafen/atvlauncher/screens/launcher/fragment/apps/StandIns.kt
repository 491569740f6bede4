// Stand-ins for classes of the larger program that this project does not include.
package ca.pelrafen.atvlauncher.screens.launcher.fragment.apps

import ca.pelrafen.atvlauncher.factory.StandInFactory

class AppsFragmentFactory : StandInFactory()
