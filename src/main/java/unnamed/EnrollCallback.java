package unnamed;

/**
 * Result of the e-bill verification step: the chosen e-bill type and the verification token.
 */
public interface EnrollCallback {
    void onResult(int type, String token);
}
