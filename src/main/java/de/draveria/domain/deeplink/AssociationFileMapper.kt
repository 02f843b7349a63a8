package de.draveria.domain.deeplink

class AssociationFileMapper {
    fun toUrlPatterns(file: List<String>): List<String> {
        return file
            .filter { it.contains("NOT") }
            .map { it.replace("NOT ", "") }
            .map { it.replace("?", "[^/]") }
            .map { it.replace("*", ".*") }
    }
}
