/*
 * A Result whose string data is the receipt; isValid is false for null or empty data, whatever the
 * code.
 */
package app.core;

/**
 * Answer of submitParams: valid when the server returned a receipt.
 */
public class ReceiptResult extends Result<String> {
    public ReceiptResult(int code, String receipt) {
        super(code, receipt);
    }

    public boolean isValid() {
        return getData() != null && getData().length() > 0;
    }
}
