// Stand-ins for classes of the larger program that this project does not include.
package ca.pelrafen.atvlauncher.widget.dialog

import ca.pelrafen.atvlauncher.factory.StandInMemberInjector

class c__Factory : StandInMemberInjector()
