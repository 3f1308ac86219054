package unnamed

/**
 * Resolves the class id stored at [index].
 * @param index for which we are going to resolve class id.
 * @return Returns class id based on index.
 */
internal fun StringTable.getClassId(index: Int): ClassIdentifier {
    val qualifiedName = getQualifiedClassName(index)
    // The local-class flag for the same index is passed along with the name.
    return ClassIdentifier.fromString(qualifiedName, isLocalClassName(index))
}

/**
 * Resolves the [String] stored at [index] into a name.
 * @param index of the string to resolve.
 * @return Returns the name built from the string at index.
 */
internal fun StringTable.getNameFromString(index: Int): NameKind {
    // The kind is chosen from the first character of the stored string.
    return NameKind.guessByFirstCharacter(getString(index))
}
