// Stand-ins for classes of the larger program that this project does not include.
package ca.pelrafen.atvlauncher.sections

import ca.pelrafen.atvlauncher.factory.StandInFactory

class SectionManagerFactory : StandInFactory()
