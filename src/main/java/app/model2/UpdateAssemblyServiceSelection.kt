/*
 * A PdpAction carrying one boolean, isSelected, for the assembly service choice.
 */
package app.model2

data class UpdateAssemblyServiceSelection(val isSelected: Boolean) : PdpAction()
