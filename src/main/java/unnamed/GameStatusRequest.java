package unnamed;

/**
 * Body of ApiService.getGamificationPlayedUserDetails. Nothing in the app builds one yet, so no
 * field is known.
 */
public class GameStatusRequest {
}
