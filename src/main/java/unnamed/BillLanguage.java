package unnamed;

/**
 * The two languages of the app and of its bills, with the code stored in the session and sent to
 * the server.
 */
public enum BillLanguage {
    ENGLISH("en"),
    MALAY("ms");

    private final String code;

    BillLanguage(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
