// Stand-ins for classes of the larger program that this project does not include.
package ca.pelrafen.atvlauncher.data

import ca.pelrafen.atvlauncher.factory.StandInFactory

class DataRepositoryFactory : StandInFactory()
