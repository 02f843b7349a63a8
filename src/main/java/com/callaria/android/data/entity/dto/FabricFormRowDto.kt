/*
 * Converts a loosely typed form-row payload into one of three catalog row models (text, select or
 * submit), chosen by the type string. Each branch checks only the fields its own model needs and
 * returns null when one is absent, so callers get either a complete row or nothing. An
 * unrecognized or missing type also yields null.
 */
package com.callaria.android.data.entity.dto

import app.catalog.FabricFormRow
import app.catalog.FabricFormRowSelection
import app.catalog.FabricFormRowSubmit
import app.catalog.FabricFormRowText
import com.callaria.android.data.entity.Mappable

data class FabricFormRowDto(
    val type: String?,
    val required: Boolean?,
    val name: String?,
    val options: List<FabricFormRowSelectionOptionDto>?,
    val placeholder: String?,
    val action: String?,
) : Mappable<FabricFormRow> {

    /**
     * Type strings are compared case-sensitively against these values, so "Text" falls through to
     * the null branch.
     */
    private companion object {
        private const val COMPONENT_TYPE_SUBMIT = "submit"
        private const val COMPONENT_TYPE_TEXT = "text"
        private const val COMPONENT_TYPE_SELECT = "select"
    }

    override fun map(): FabricFormRow? {
        val typeNotNull: String = type ?: return null

        return when (typeNotNull) {
            COMPONENT_TYPE_TEXT -> {
                val requiredNotNull: Boolean = required ?: return null
                val nameNotNull: String = name ?: return null
                FabricFormRowText(
                    type = typeNotNull,
                    required = requiredNotNull,
                    name = nameNotNull,
                    placeHolder = placeholder ?: ""
                )
            }
            COMPONENT_TYPE_SELECT -> {
                val requiredNotNull: Boolean = required ?: return null
                val nameNotNull: String = name ?: return null
                val optionsNotNull: List<FabricFormRowSelectionOptionDto> =
                    options ?: return null
                // A selection with an empty option list is rejected just like a missing one; the
                // options themselves are mapped without any filtering.
                if (optionsNotNull.isEmpty()) return null
                FabricFormRowSelection(
                    type = typeNotNull,
                    required = requiredNotNull,
                    name = nameNotNull,
                    options = optionsNotNull.map { it.map() }
                )
            }
            // Submit rows need only the action: required and name are ignored, and placeholder
            // doubles as the button title, empty when absent.
            COMPONENT_TYPE_SUBMIT -> {
                val actionNotNull: String = action ?: return null
                FabricFormRowSubmit(
                    type = typeNotNull,
                    title = placeholder ?: "",
                    action = actionNotNull
                )
            }
            else -> null
        }
    }

}
