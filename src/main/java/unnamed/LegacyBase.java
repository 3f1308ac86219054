/*
 * Deprecated subclass of BaseOptions that adds no members of its own.
 */
package unnamed;

@Deprecated
public class LegacyBase extends BaseOptions {

}
