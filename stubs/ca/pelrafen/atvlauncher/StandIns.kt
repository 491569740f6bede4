// Stand-ins for classes of the larger program that this project does not include.
package ca.pelrafen.atvlauncher

import ca.pelrafen.atvlauncher.factory.StandInFactory

class LauncherSettingsFactory : StandInFactory()
