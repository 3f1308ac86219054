/*
 * Presents a reflected Java method parameter as a ValueParameter, holding its type, its raw
 * annotations, an optional name and a vararg flag, and hands annotation lookup to
 * ReflectAnnotations.
 */
package unnamed

import java.lang.annotation.Annotation

class ReflectJavaParameter(
    override val type: ReflectType,
    private val reflectAnnotations: Array<Annotation>,
    private val nameString: String?,
    private val vararg: Boolean,
) : ReflectElement(), ValueParameter {
    override fun findAnnotation(fqName: FqName): ReflectAnnotation? {
        return ReflectAnnotations.findAnnotation(reflectAnnotations, fqName)
    }

    override fun getAnnotations(): List<ReflectAnnotation> {
        return ReflectAnnotations.getAnnotations(reflectAnnotations)
    }

    /**
     * A null nameString gives a null name; otherwise the string is converted through
     * NameKind.fromString.
     */
    override fun getName(): NameKind? {
        return if (nameString == null) null else NameKind.fromString(nameString)
    }

    override fun isVararg(): Boolean {
        return vararg
    }

    override fun isFromSource(): Boolean {
        return false
    }

    /**
     * Produces text of the form "<class name>: vararg <name>: <type>", with the vararg prefix only
     * for vararg parameters.
     */
    override fun toString(): String {
        return ReflectJavaParameter::class.java.name + ": " +
                (if (isVararg()) "vararg " else "") + getName() + ": " + type
    }
}
