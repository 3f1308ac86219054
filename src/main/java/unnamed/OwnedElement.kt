/*
 * An element with a type, a source and named constant arguments, whose owner class comes from its
 * containing descriptor.
 */
package unnamed

interface OwnedElement {
    val ownerClass: ClassElement?
        get() = DescriptorUtils.getContainingDescriptor(this)?.let {
            // A special root yields no owner class.
            if(NameUtils.isSpecialRoot(it)) null else it
        }?.let {
            DescriptorUtils.toClassElement(it)
        }

    val type: TypeRef
    val sourceElement: SourceElement
    val arguments: Map<NameKind, ConstantValue<*>>
}
