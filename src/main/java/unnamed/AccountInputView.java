package unnamed;

/**
 * Marks the page of the enrol pager where the account number is entered.
 */
public interface AccountInputView {
}
