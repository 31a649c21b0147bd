/*
 * Stub server: a refused request, answered with its code and the message the app shows.
 */
package stub.server;

public class Refusal extends Exception {
    final String code;

    public Refusal(String code, String message) {
        super(message);
        this.code = code;
    }

    /** A refusal with the usual failure code. */
    public Refusal(String message) {
        this("500", message);
    }
}
