/*
 * Stand-in for the dm7 barcode scanner's zbar Result (its native decoder can't load on this JVM):
 * the text read from one scanned code.
 */
package me.dm7.barcodescanner.zbar;

public class Result {

    private String contents;

    public Result() {
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }
}
