package unnamed;

/**
 * Step actions of the enrol form sent to its activity: the code tells which step (11 account
 * check, 12 e-bill type), with the entered value and nickname.
 */
public interface EnrolListener {
    void onAction(int code, String value, String nickname);
}
