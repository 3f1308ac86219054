package unnamed;

/**
 * Handed to LoginDataHelper by ShellApplication. No member of it is called in the tree.
 */
public class LoginDataMapper {
}
